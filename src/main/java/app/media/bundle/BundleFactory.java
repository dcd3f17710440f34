/*
 * Stateless g_2.a implementation that builds a g_2 from a Bundle by delegating to ax.OooO0O0.
 */
package app.media.bundle;

import android.os.Bundle;

import com.applovin.exoplayer2.ax;
import com.applovin.exoplayer2.g_2;

public final class BundleFactory implements g_2.a
{
	public static final BundleFactory INSTANCE = new BundleFactory();

	@Override
	public final g_2 fromBundle(Bundle bundle)
	{
		return ax.OooO0O0(bundle);
	}
}
