package app.thumbnail;

import android.Manifest;
import android.app.Activity;
import android.webkit.PermissionRequest;

import androidx.core.app.ActivityCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.res.ResourceStrings;

import app.permission.PermissionUtils;

/**
 * Only video-capture resources get a dialog. Audio-capture requests are neither granted nor denied
 * here.
 */
public abstract class PermissionDialogs {
	public static void showCapturePermissionDialog(Activity activity, PermissionRequest request) {
		try {
			String[] paras = request.getResources();
			for (String resource : paras) {
				if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
					// The requesting origin's host fills the format placeholder of the camera
					// message.
					final Object[] objArray = new Object[]{request.getOrigin().getHost()};
					String str = String.format(activity.getString(ResourceStrings.permission_camera), objArray);
					MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity)
							.setTitle(ResourceStrings.permission_attention)
							.setMessage(str)
							.setPositiveButton(ResourceStrings.allow, (dialog, which) -> {
								// The runtime CAMERA permission is requested only if denied, and
								// the web request is granted without waiting for that answer.
								if (PermissionUtils.hasDenied(activity.getApplicationContext(), Manifest.permission.CAMERA)) {
									ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 4);
								}
								request.grant(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE});
							})
							.setNegativeButton(ResourceStrings.deny, (dialog, which) -> request.deny());
					builder.show();
				} else if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
				
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
