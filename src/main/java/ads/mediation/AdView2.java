/*
 * Base type for an ad: subclasses supply the view, readiness, show and destroy steps, and the
 * loadTime and loading/loaded fields are shared state they may set.
 */
package ads.mediation;

import android.os.SystemClock;
import android.view.View;

public abstract class AdView2 {
	public long loadTime;
	public boolean loading, loaded;
	
	public abstract void destroy();
	public abstract View getView();
	public abstract boolean isReady();
	public abstract void show();
	
	/**
	 * Compares against elapsedRealtime, so loadTime must come from the same clock; with loadTime 0
	 * the ad counts as expired once uptime exceeds 3000000 ms.
	 */
	public boolean isExpired() {
		return SystemClock.elapsedRealtime() - loadTime > 3000000L;
	}
	
	public boolean isLoading() {
		return loading;
	}
}
