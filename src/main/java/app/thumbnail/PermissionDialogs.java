package app.thumbnail;

import android.Manifest;
import android.app.Activity;
import android.webkit.PermissionRequest;

import androidx.core.app.ActivityCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.res.ResourceStrings;

import app.permission.PermissionUtils;

import pure.video.downloader.videodownloader.R;

/**
 * Video- and audio-capture resources each get a dialog whose answer grants or denies the request.
 */
public abstract class PermissionDialogs {
	public static void showCapturePermissionDialog(Activity activity, PermissionRequest request) {
		try {
			String[] paras = request.getResources();
			for (String resource : paras) {
				// The requesting origin's host fills the format placeholder of the message.
				final Object[] objArray = new Object[]{request.getOrigin().getHost()};
				if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
					String str = String.format(activity.getString(ResourceStrings.permission_camera), objArray);
					ask(activity, str, Manifest.permission.CAMERA,
							() -> request.grant(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE}), request::deny);
				} else if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
					String str = String.format(activity.getString(R.string.permission_microphone), objArray);
					ask(activity, str, Manifest.permission.RECORD_AUDIO,
							() -> request.grant(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE}), request::deny);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asks whether the page may use the resource. On allow the runtime permission is requested only
	 * if denied, and the page is answered without waiting for that answer.
	 */
	public static void ask(Activity activity, String message, String permission, Runnable allow, Runnable deny) {
		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity)
				.setTitle(ResourceStrings.permission_attention)
				.setMessage(message)
				.setPositiveButton(ResourceStrings.allow, (dialog, which) -> {
					if (PermissionUtils.hasDenied(activity.getApplicationContext(), permission)) {
						ActivityCompat.requestPermissions(activity, new String[]{permission}, 4);
					}
					allow.run();
				})
				.setNegativeButton(ResourceStrings.deny, (dialog, which) -> deny.run());
		builder.show();
	}
}
