/*
 * Stateless g_2.a implementation whose fromBundle passes the Bundle to aq.OooO00o and returns that
 * result unchanged.
 */
package app.media.bundle;

import android.os.Bundle;

import com.applovin.exoplayer2.aq;
import com.applovin.exoplayer2.g_2;

public final class ExtraBundleFactory implements g_2.a
{
	public static final ExtraBundleFactory INSTANCE = new ExtraBundleFactory();

	@Override
	public final g_2 fromBundle(Bundle bundle)
	{
		return aq.OooO00o(bundle);
	}
}
