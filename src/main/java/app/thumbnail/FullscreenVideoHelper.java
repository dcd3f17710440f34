/*
 * Shows a WebView's fullscreen custom view, such as a video, inside a container that is found on
 * the decor view by its tag. The view is wrapped in a GestureOverlay, which turns vertical swipes
 * into brightness changes on the left half and volume changes on the right half, with a shared
 * circular indicator. showCustomView attaches the view, enters immersive fullscreen, and hooks a
 * VideoView if it is the focused child so that playback completion exits. hideCustomView undoes
 * these steps and hands brightness back to the system. setFullscreen saves the decor's UI flags on
 * entry and restores them on exit, so the two calls pair.
 */
package app.thumbnail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.calnevia.commonview.progressbar.CircleProgressBar;

import app.res.DrawableResources;

import app.util2.DensityUtils;

public class FullscreenVideoHelper {
	public final Activity activity;
	/**
	 * Cache for getDefaultPoster; stays null until a decode succeeds.
	 */
	public     Bitmap defaultPoster = null;
	public View customView = null;
	public WebChromeClient.CustomViewCallback customViewCallback = null;
	public FrameLayout container;
	public FrameLayout.LayoutParams fullParams;
	/**
	 * Created on the first showCustomView and reused for every later custom view.
	 */
	public GestureOverlay gestureOverlay = null;
	public       VideoView videoView;
	public boolean fullscreen   = false;
	/**
	 * Decor system-UI flags captured by setFullscreen(true) and written back by
	 * setFullscreen(false).
	 */
	public       int    savedSystemUiVisibility;
	/**
	 * A black layer that holds the custom view and one indicator. It watches touches without
	 * consuming them and hides the indicator when a touch ends. The start and last values are -1
	 * between gestures. The first scroll of a gesture captures the current level, and every later
	 * scroll sets the level to start plus the total swipe, not an accumulated sum.
	 */
	public static class GestureOverlay extends FrameLayout {
		public CircleProgressBar brightnessIndicator;
		public CircleProgressBar volumeIndicator;
		public int maxVolume;
		public int screenWidth;
		public GestureDetector gestureDetector;
		public Window window;
		public AudioManager audioManager;
		public float startVolume = -1.0f;
		public float lastVolume = -1.0f;
		public float lastBrightness = -1.0f;
		public float startBrightness = -1.0f;

		/**
		 * Casts the context to Activity to reach its window. maxVolume is read once here for the
		 * music stream.
		 */
		public GestureOverlay(Context context) {
			super(context);
			setBackgroundColor(Color.BLACK);
			initIndicators();
			try {
				screenWidth = DensityUtils.getScreenWidth(context);
				gestureDetector = new GestureDetector(context, new GestureListener());
				window = ((Activity) context).getWindow();
				audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
				maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Progress is the fraction of the maximum, so 7 of 15 shows about 0.47. The icon switches
		 * to mute at 0 and back to the volume icon when leaving 0.
		 */
		public final void updateVolumeIndicator(float lastValue, float newValue) {
			volumeIndicator.setProgress(newValue / maxVolume);
			if (newValue == 0) {
				volumeIndicator.setBackground(DrawableResources.ic_volume_mute);
			} else if (lastValue == 0) {
				volumeIndicator.setBackground(DrawableResources.ic_volume);
			}
		}

		/**
		 * The brightness test uses 0.01 because an active brightness gesture always clamps
		 * startBrightness to at least 0.01. The volume test uses 0 because a volume of 0 is valid.
		 * Resetting to -1 makes the next gesture re-read the current levels.
		 */
		public final void hideIndicators() {
			if (startBrightness >= 0.01f) {
				startBrightness = -1.0f;
				lastBrightness = -1.0f;
				brightnessIndicator.setVisibility(View.GONE);
			}
			if (startVolume >= 0) {
				startVolume = -1.0f;
				lastVolume = startVolume;
				volumeIndicator.setVisibility(View.GONE);
			}
		}

		/**
		 * percent is the upward swipe as a fraction of the overlay height. The first call takes
		 * the window override if it is set (0 or more), else the system brightness from
		 * DensityUtils divided by 255, clamped to [0.01, 1]. For example, a start of 0.5 plus a
		 * swipe of 0.3 gives 0.8, and a swipe of 0.7 clamps to 1.0. The window is written only
		 * when the value changes.
		 */
		public final void changeBrightness(float percent) {
			try {
				if (startBrightness < 0) {
					final float currentBrightness = window.getAttributes().screenBrightness;
					startBrightness = currentBrightness < 0 ? (DensityUtils.getScreenBrightness(getContext()) / 255.0f) : currentBrightness;
					startBrightness = Math.min(Math.max(startBrightness, 0.01f), 1.0f);
					brightnessIndicator.setVisibility(View.VISIBLE);
					brightnessIndicator.setBackground(DrawableResources.ic_brightness);
					brightnessIndicator.setProgress(startBrightness);
					lastBrightness = startBrightness;
				}
				float newBrightness = Math.min(Math.max(startBrightness + percent, 0.01f), 1.0f);
				if (newBrightness != lastBrightness) {
					final WindowManager.LayoutParams winParams = window.getAttributes();
					winParams.screenBrightness = newBrightness;
					window.setAttributes(winParams);
					brightnessIndicator.setProgress(newBrightness);
					lastBrightness = newBrightness;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Scales percent by maxVolume. With a maximum of 15 and a start of 5, a swipe of 0.4 gives
		 * 11. A swipe of 0.1 gives 6.5, which is truncated to 6 for the stream while the indicator
		 * shows 6.5/15. Flags 0 sets the volume without showing the system volume UI.
		 */
		public final void changeVolume(float percent) {
			try {
				if (startVolume < 0) {
					startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
					lastVolume = startVolume;
					volumeIndicator.setVisibility(View.VISIBLE);
					// Passing 0 as the last value makes the icon refresh to volume or mute, since
					// the shared indicator may still show the brightness icon.
					updateVolumeIndicator(0, startVolume);
				}
				float newVolume = Math.min(Math.max(startVolume + (percent * maxVolume), 0), maxVolume);
				if (newVolume != lastVolume) {
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) newVolume, 0);
					updateVolumeIndicator(lastVolume, newVolume);
					lastVolume = newVolume;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * The oval runs from 6.5dp to 75dp (0.3 × 250); at density 2 that is 13px to 150px. The
		 * indicator is centered and starts hidden.
		 */
		public final void initIndicators() {
			Context context = getContext();
			CircleProgressBar indicator = new CircleProgressBar(context);
			indicator.setBackground(DrawableResources.ic_volume);
			float margin = 6.5f * getResources().getDisplayMetrics().density;
			float size = 0.3f * 250.0f * getResources().getDisplayMetrics().density;
			indicator.setOvalBound(new RectF(margin, margin, size, size));
			FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			indicatorParams.gravity = Gravity.CENTER;
			addView(indicator, indicatorParams);
			indicator.setVisibility(GONE);

			// One indicator serves both brightness and volume
			brightnessIndicator = indicator;
			volumeIndicator = indicator;
		}

		/**
		 * A screenBrightness of -1 removes the window override, so system brightness applies
		 * again.
		 */
		public void restoreBrightness() {
			try {
				WindowManager.LayoutParams lp = window.getAttributes();
				lp.screenBrightness = -1;
				window.setAttributes(lp);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Feeds every touch to the gesture detector but returns the default result, so the custom
		 * view's own controls still receive touches.
		 */
		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) {
			gestureDetector.onTouchEvent(ev);
			if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
				hideIndicators();
			}
			return super.onInterceptTouchEvent(ev);
		}

		/**
		 * Uses the total displacement from the down event e1 rather than the per-step distances,
		 * which matches the start-based adjustments. An upward swipe gives a positive fraction,
		 * and only moves that are mostly vertical count.
		 */
		public class GestureListener extends GestureDetector.SimpleOnGestureListener {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				float oldX = e1.getX(), oldY = e1.getY();
				float newX = e2.getX(), newY = e2.getY(), newRawY = e2.getRawY();
				// Vertical swipes: right half adjusts volume, left half brightness
				if (Math.abs(newX - oldX) < Math.abs(newY - oldY)) {
					if (oldX > screenWidth / 2) {
						changeVolume((oldY - newY) / getHeight());
					} else {
						changeBrightness((oldY - newY) / getHeight());
					}
				}
				return super.onScroll(e1, e2, distanceX, distanceY);
			}
		}
	}

	/**
	 * fullParams fill the parent and are reused for both the overlay in the container and the
	 * custom view inside the overlay.
	 */
	public FullscreenVideoHelper(final Activity activity) {
		this.activity = activity;
		View decorView = activity.getWindow().getDecorView();
		container = decorView.findViewWithTag("full_video_screen_container");
		fullParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	/**
	 * Lazily decodes the default video poster.
	 */
	public Bitmap getDefaultPoster() {
		// After an OutOfMemoryError it returns null without caching, so the next call tries the
		// decode again.
		if (defaultPoster == null) {
			try {
				defaultPoster = BitmapFactory.decodeResource(activity.getResources(), DrawableResources.ic_default_video_poster);
			} catch (OutOfMemoryError e) {
				// No poster :(
				return null;
			}
		}
		return defaultPoster;
	}

	/**
	 * Supplies no loading view.
	 */
	public View getLoadingView() {
		return null;
	}

	/**
	 * Does nothing unless a custom view is showing in fullscreen. setFullscreen(false) runs while
	 * customView is still set, so the view is reset to SYSTEM_UI_FLAG_VISIBLE. Next the overlay is
	 * removed, the WebView is notified, the view is detached, and brightness is handed back. Last,
	 * the VideoView listeners are dropped so a later completion cannot call in.
	 */
	public void hideCustomView() {
		try {
			if (customView == null || !fullscreen) {
				return;
			}
			try {
				customView.setKeepScreenOn(false);
			} catch (SecurityException ignored) {
			}
			setFullscreen(false);
			container.removeView(gestureOverlay);
			customViewCallback.onCustomViewHidden();
			gestureOverlay.removeView(customView);
			gestureOverlay.setVisibility(View.GONE);
			gestureOverlay.restoreBrightness();
			customView = null;
			if (videoView != null) {
				videoView.setOnErrorListener(null);
				videoView.setOnCompletionListener(null);
				videoView = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * While one view is showing, a new request with a callback is refused by telling that callback
	 * the view is hidden. The view is inserted at index 0 so the indicator added in initIndicators
	 * stays drawn above it.
	 */
	public void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
		try {
			if (customView != null && callback != null) {
				callback.onCustomViewHidden();
				return;
			}
			try {
				view.setKeepScreenOn(true);
			} catch (SecurityException ignored) {
			}
			if (gestureOverlay == null)
				gestureOverlay = new GestureOverlay(activity);
			gestureOverlay.setVisibility(View.VISIBLE);
			gestureOverlay.bringToFront();
			gestureOverlay.addView(view, 0, fullParams);
			container.addView(gestureOverlay, fullParams);
			setFullscreen(true);
			customView = view;
			customViewCallback = callback;
			// Only a FrameLayout whose focused child is a VideoView gets listeners; for other
			// views, playback ending does not exit fullscreen.
			if (view instanceof FrameLayout && ((FrameLayout) view).getFocusedChild() instanceof VideoView)
			{
				videoView = (VideoView) ((FrameLayout) view).getFocusedChild();
				videoView.setOnErrorListener(new VideoPlayerListener());
				videoView.setOnCompletionListener(new VideoPlayerListener());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Completion exits fullscreen. onError returns false, meaning unhandled, so MediaPlayer then
	 * calls the completion listener and an error also exits fullscreen.
	 */
	public class VideoPlayerListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
		@Override
		public void onCompletion(MediaPlayer mediaPlayer) {
			hideCustomView();
		}

		@Override
		public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
			return false;
		}
	}

	/**
	 * When enabling, it stores the current decor flags, then ORs the fullscreen and immersive
	 * flags into both the window params and the decor. When disabling, it clears those window
	 * flags and restores the stored decor flags.
	 */
	public final void setFullscreen(boolean enabled) {
		fullscreen = enabled;
		Window win = activity.getWindow();
		View decor = win.getDecorView();
		WindowManager.LayoutParams winParams = win.getAttributes();
		if (enabled) {
			savedSystemUiVisibility = decor.getSystemUiVisibility();
			winParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			winParams.systemUiVisibility |=
					View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
					View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
			decor.setSystemUiVisibility(savedSystemUiVisibility |
					View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
					View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		} else {
			winParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
			winParams.systemUiVisibility &= ~(
					View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
					View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
			decor.setSystemUiVisibility(savedSystemUiVisibility);
			if (customView != null)
				customView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		}
		// The changed params take effect only once they are written back to the window.
		win.setAttributes(winParams);
	}
}
