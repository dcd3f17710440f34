/*
 * Connects WebView file-upload requests to Android pickers and capture apps. showFileChooser
 * answers through an array callback and showLegacyFileChooser through a single-Uri callback. Each
 * reads the accept type and any capture hint, then launches a capture intent, a GET_CONTENT
 * picker, or a system chooser offering both, always with request code 0x0B. onActivityResult takes
 * the Uri from the returned data or from the camera output that imageCaptureIntent prepared in
 * cameraFilePath and cameraUri. It hands that Uri to the pending callback and clears it. While a
 * callback of either kind is pending, new requests of that kind return at once.
 */
package app.thumbnail;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.core.content.FileProvider;

import java.io.File;

import app.res.ResourceStrings;

import app.util2.DownloadNotificationBase;
import app.util2.FileProviderAuthority;

public class FileChooser {
	public final Activity activity;
	public FileChooser(Activity contextActivity) {
		activity = contextActivity;
	}
	/**
	 * Pending single-Uri callback from showLegacyFileChooser; cleared once onActivityResult
	 * answers it.
	 */
	public ValueCallback uriCallback;
	/**
	 * Pending array callback from showFileChooser; while it is non-null, further showFileChooser
	 * calls are ignored.
	 */
	public ValueCallback uriArrayCallback;
	/**
	 * Path of the file a capture may write to; each request resets it, and imageCaptureIntent sets
	 * it, including through createDefaultChooserIntent.
	 */
	public String cameraFilePath;
	public Uri cameraUri = null;
	/**
	 * Set only when launchChooser falls back to the default chooser; onActivityResult clears it.
	 */
	public boolean fallbackPending;
	public boolean resultDelivered;
	public void showFileChooser(final ValueCallback filePathCallback, final WebChromeClient.FileChooserParams fileChooserParams) {
		if (uriArrayCallback != null)
			return;
		if (fileChooserParams == null)
			return;
		uriArrayCallback = filePathCallback;
		String acceptType = fileChooserParams.getAcceptTypes()[0];
		String fileType = "";
		
		if (fileChooserParams.getAcceptTypes().length == 2 && "capture".equals(fileChooserParams.getAcceptTypes()[0])) {
			fileType = fileChooserParams.getAcceptTypes()[1];
			if ("camera".equals(fileType))
				acceptType = "image/*";
			else if ("camcorder".equals(fileType))
				acceptType = "video/*";
			else if ("microphone".equals(fileType))
				acceptType = "audio/*";
		}
		// Cleared so that onActivityResult falls back to a camera file only if this request built
		// one.
		cameraFilePath = null;
		switch (acceptType) {
			case "image/*":
				if (fileType.equals("camera")) {
					launchChooser(imageCaptureIntent());
					return;
				} else if (fileType.equals("filesystem")) {
					launchChooser(createGetContentIntent("image/*"));
					return;
				}
				// The capture intent is listed as an extra option, and the typed GET_CONTENT
				// picker becomes the chooser's main target through EXTRA_INTENT.
				Intent chooserIntent = createChooserIntent(imageCaptureIntent());
				chooserIntent.putExtra(Intent.EXTRA_INTENT, createGetContentIntent("image/*"));
				launchChooser(chooserIntent);
				return;
			case "video/*":
				if (fileType.equals("camcorder")) {
					launchChooser(videoCaptureIntent());
					return;
				} else if (fileType.equals("filesystem")) {
					launchChooser(createGetContentIntent("video/*"));
					return;
				}
				Intent videoChooserIntent = createChooserIntent(videoCaptureIntent());
				videoChooserIntent.putExtra(Intent.EXTRA_INTENT, createGetContentIntent("video/*"));
				launchChooser(videoChooserIntent);
				return;
			case "audio/*":
				if (fileType.equals("microphone")) {
					launchChooser(audioCaptureIntent());
					return;
				} else if (fileType.equals("filesystem")) {
					launchChooser(createGetContentIntent("audio/*"));
					return;
				}
				Intent audioChooserIntent = createChooserIntent(audioCaptureIntent());
				audioChooserIntent.putExtra(Intent.EXTRA_INTENT, createGetContentIntent("audio/*"));
				launchChooser(audioChooserIntent);
				return;
			
			default:
				launchChooser(createDefaultChooserIntent());
		}
	}
	public boolean isResultDelivered() {
		return resultDelivered;
	}
	/**
	 * Resolves the Uri in order. First it takes data.getData() on RESULT_OK. If that is empty and
	 * a camera path exists, it uses cameraUri on Android R and later (the MediaStore row) or the
	 * FileProvider Uri for the file, but only when data is non-null and the result is OK. If the
	 * result is OK with no data at all, it uses cameraUri and sends a media-scan broadcast for it.
	 * A cancelled result leaves the Uri null.
	 */
	public void onActivityResult(int resultCode, Intent data) {
		// While fallbackPending is set, a cancelled result clears the flag and is still answered
		// below.
		if (resultCode == Activity.RESULT_CANCELED && fallbackPending) {
			fallbackPending = false;
		}
		try {
			Uri uri = null;
			if (data != null && resultCode == Activity.RESULT_OK)
				uri = data.getData();
			if (uri == null && cameraFilePath != null) {
				File file = new File(cameraFilePath);
				Uri fileUri = FileProvider.getUriForFile(activity, FileProviderAuthority.getAuthority(activity), file);
				if (data != null && resultCode == Activity.RESULT_OK)
					uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? cameraUri : fileUri;
			}
			if (uri == null && data == null && resultCode == Activity.RESULT_OK) {
				try {
					uri = cameraUri;
					activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			//单文件
			if (uriCallback != null) {
				// The legacy callback gets the bare Uri, which may be null, and is cleared so a
				// new legacy request can start.
				uriCallback.onReceiveValue(uri );
				uriCallback = null;
				
			} else if (uriArrayCallback != null) {
				//多文件上传
				if (uri != null)
					uriArrayCallback.onReceiveValue(new Uri[]{uri});
				else
					uriArrayCallback.onReceiveValue(new Uri[]{});
				uriArrayCallback = null;
			}
			// Reported by isResultDelivered; set only after a callback path has completed without
			// throwing.
			resultDelivered = true;
			fallbackPending = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	public void showLegacyFileChooser(final ValueCallback filePathCallback, String acceptType) {
		if (uriCallback != null)
			return;
		uriCallback = filePathCallback;
		String fileType = "";
		String[] singleType = acceptType.split(";");
		String type = singleType[0];
		for (String s : singleType) {
			String[] split2 = s.split("=");
			if (split2.length == 2 && "capture".equals(split2[0])) {
				fileType = split2[1];
			}
		}
		cameraFilePath = null;
		switch (type) {
			case "image/*":
				if (fileType.equals("camera")) {
					launchChooser(imageCaptureIntent());
					return;
				} else if (fileType.equals("filesystem")) {
					launchChooser(createGetContentIntent("image/*"));
					return;
				}
				Intent chooserIntent = createChooserIntent(imageCaptureIntent());
				chooserIntent.putExtra(Intent.EXTRA_INTENT, createGetContentIntent("image/*"));
				launchChooser(chooserIntent);
				return;
			case "video/*":
				if (fileType.equals("camcorder")) {
					launchChooser(videoCaptureIntent());
					return;
				} else if (fileType.equals("filesystem")) {
					launchChooser(createGetContentIntent("video/*"));
					return;
				}
				Intent videoChooserIntent = createChooserIntent(videoCaptureIntent());
				videoChooserIntent.putExtra(Intent.EXTRA_INTENT, createGetContentIntent("video/*"));
				launchChooser(videoChooserIntent);
				return;
			case "audio/*":
				if (fileType.equals("microphone")) {
					launchChooser(audioCaptureIntent());
					return;
				} else if (fileType.equals("filesystem")) {
					launchChooser(createGetContentIntent("audio/*"));
					return;
				}
				Intent audioChooserIntent = createChooserIntent(audioCaptureIntent());
				audioChooserIntent.putExtra(Intent.EXTRA_INTENT, createGetContentIntent("audio/*"));
				launchChooser(audioChooserIntent);
				return;
			case "*/*":
			default:
				launchChooser(createDefaultChooserIntent());
		}
	}
	
	/**
	 * Prepares the camera output location before the camera starts, so onActivityResult can find
	 * the photo later. Below Android N a plain file Uri is used, and from N up a FileProvider
	 * content Uri is used. From Android R on, an image row is inserted into MediaStore under
	 * Pictures/browser-photos, and that content Uri becomes the output instead.
	 */
	public final Intent imageCaptureIntent() {
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		try {
			// The file path sits under the app's external files directory, in
			// camera/browser-photos/<millis>.jpg.
			String dir = activity.getExternalFilesDir("camera") + "/browser-photos/";
			DownloadNotificationBase.createDir(dir);
			cameraFilePath = dir + System.currentTimeMillis() + ".jpg";
			int currentapiVersion = Build.VERSION.SDK_INT;
			if (currentapiVersion >= Build.VERSION_CODES.R) {
				String fileName = System.currentTimeMillis() + ".jpg";
				final ContentValues contentValues = new ContentValues();
				contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "browser-photos");
				contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
				contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
				contentValues.put(MediaStore.Images.Media.TITLE, fileName);
				cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
			} else {
				File file = new File(cameraFilePath);
				cameraUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(activity, FileProviderAuthority.getAuthority(activity), file) : Uri.fromFile(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// EXTRA_OUTPUT tells the capture app where to write the full image, which is why the
		// result may come back without a data Uri.
		takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
		return takePictureIntent;
	}
	
	public final Intent videoCaptureIntent() {
		return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
	}
	
	public final Intent audioCaptureIntent() {
		return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
	}
	
	/**
	 * EXTRA_INITIAL_INTENTS lists extra options next to the chooser's main target, which callers
	 * supply as EXTRA_INTENT.
	 */
	public final Intent createChooserIntent(Intent ... intents) {
		Intent chooser = new Intent(Intent.ACTION_CHOOSER);
		chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
		chooser.putExtra(Intent.EXTRA_TITLE, activity.getResources().getString(ResourceStrings.choose_upload));
		return chooser;
	}
	/**
	 * Building this chooser calls imageCaptureIntent, so it also sets cameraFilePath and cameraUri
	 * as a side effect.
	 */
	public final Intent createDefaultChooserIntent() {
		final Intent intentGet = new Intent(Intent.ACTION_GET_CONTENT);
		intentGet.addCategory(Intent.CATEGORY_OPENABLE);
		intentGet.setType("*/*");
		final Intent chooserIntent = createChooserIntent(imageCaptureIntent(), videoCaptureIntent());
		chooserIntent.putExtra(Intent.EXTRA_INTENT, intentGet);
		return chooserIntent;
	}
	
	public final Intent createGetContentIntent(String mimeType) {
		final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType(mimeType);
		return intent;
	}
	
	/**
	 * If no activity handles the intent, fallbackPending is set and the default chooser is tried
	 * with the same request code. If that also has no handler, nothing is launched.
	 */
	public final void launchChooser(Intent chooserIntent) {
		try {
			activity.startActivityForResult(chooserIntent, 0x0B);
		} catch (ActivityNotFoundException e) {
			try {
				fallbackPending = true;
				activity.startActivityForResult(createDefaultChooserIntent(), 0x0B);
			} catch (ActivityNotFoundException fallbackError1) {
			
			}
		}
	}
}
