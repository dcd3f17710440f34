package app.thumbnail;

import android.Manifest;
import android.app.Activity;
import android.webkit.PermissionRequest;

import java.util.ArrayList;
import java.util.List;

import androidx.core.app.ActivityCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.res.ResourceStrings;

import app.permission.PermissionUtils;

import pure.video.downloader.videodownloader.R;

/**
 * Video- and audio-capture resources each get a dialog; once all are answered the allowed ones are granted, or the request is denied.
 */
public abstract class PermissionDialogs {
	public static void showCapturePermissionDialog(Activity activity, PermissionRequest request) {
		try {
			String[] paras = request.getResources();
			final List<String> granted = new ArrayList<>();
			final int[] pending = {0};
			for (String resource : paras) {
				if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource) || PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
					pending[0]++;
				}
			}
			for (String resource : paras) {
				// The requesting origin's host fills the format placeholder of the message.
				final Object[] objArray = new Object[]{request.getOrigin().getHost()};
				if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
					String str = String.format(activity.getString(ResourceStrings.permission_camera), objArray);
					ask(activity, str, Manifest.permission.CAMERA,
							() -> {
								granted.add(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
								answer(request, granted, pending);
							}, () -> answer(request, granted, pending));
				} else if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
					String str = String.format(activity.getString(R.string.permission_microphone), objArray);
					ask(activity, str, Manifest.permission.RECORD_AUDIO,
							() -> {
								granted.add(PermissionRequest.RESOURCE_AUDIO_CAPTURE);
								answer(request, granted, pending);
							}, () -> answer(request, granted, pending));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void answer(PermissionRequest request, List<String> granted, int[] pending) {
		if (--pending[0] > 0) {
			return;
		}
		if (granted.isEmpty()) {
			request.deny();
		} else {
			request.grant(granted.toArray(new String[0]));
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
