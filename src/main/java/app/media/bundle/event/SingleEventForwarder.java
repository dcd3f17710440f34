/*
 * Holds one b.a callback and passes it, with each event cast to b, to a.OooOOO0.
 */
package app.media.bundle.event;

import com.applovin.exoplayer2.a.a;
import com.applovin.exoplayer2.a.b;
import com.applovin.exoplayer2.l.p;

public final class SingleEventForwarder implements p.a
{
	public final b.a callback;

	public SingleEventForwarder(b.a callback)
	{
		this.callback = callback;
	}

	@Override
	public final void invoke(Object event)
	{
		a.OooOOO0(callback, (b) event);
	}
}
