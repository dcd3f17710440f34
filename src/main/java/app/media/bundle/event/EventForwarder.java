/*
 * Keeps a b.a callback together with a j and an m, and on each invoke passes all three, plus the
 * event, to a.OooOOO.
 */
package app.media.bundle.event;

import com.applovin.exoplayer2.a.a;
import com.applovin.exoplayer2.a.b;
import com.applovin.exoplayer2.h.j;
import com.applovin.exoplayer2.h.m;
import com.applovin.exoplayer2.l.p;

public final class EventForwarder implements p.a
{
	public final b.a callback;
	public final j chunkSource;
	public final m dataSource;

	public EventForwarder(b.a callback, j chunkSource, m dataSource)
	{
		this.callback = callback;
		this.chunkSource = chunkSource;
		this.dataSource = dataSource;
	}

	@Override
	public final void invoke(Object event)
	{
		// The cast throws ClassCastException if the event is not a b.
		a.OooOOO(callback, chunkSource, dataSource, (b) event);
	}
}
