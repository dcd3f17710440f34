/*
 * Static helpers that check runtime permissions and send the user to system settings pages. The
 * check methods either return a result or ask the system for the permission. The lack dialogs put
 * the app name into a hint, and their positive button opens the app details page through
 * PermissionSettingsListener or a lambda; both paths end in openAppSettings.
 * openNotificationSettings tries the notification settings page first and falls back to the app
 * details page if that launch throws. Each startActivity call is wrapped in a catch that only
 * prints the exception.
 */
package app.permission;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.util2.AppInfoUtils;
import res.ResIds;

public abstract class PermissionUtils {

    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 授权回调中，是否全部授权
     * @param grantResults 权限请求结果集
     */
    public static boolean allGranted(int[] grantResults) {
        // A null array makes the loop throw; the empty catch swallows that, so both null and empty
        // arrays report true.
        try {
            for (int result : grantResults) {
                // Only PERMISSION_DENIED counts as a failure; any other value is treated as
                // granted.
                if (result == PackageManager.PERMISSION_DENIED) {
                    return false;
                }
            }
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * 是否有权限被拒绝
     * @param context  Context
     * @param requestedPermissions 请求的权限
     */
    public static boolean hasDenied(Context context, String... requestedPermissions) {
        // Stops at the first permission reported as denied; if no permissions are passed, it
        // returns false.
        boolean hasDenied = false;
        for (String perm : requestedPermissions) {
            // 检查权限是否被拒绝
            if (ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_DENIED) {
                hasDenied = true; // 有权限被拒绝了
                break;
            }
        }
        return hasDenied;
    }

    public static boolean checkStoragePermission(Context context) {
        // Android 13+ 不需要外部存储权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return true;

        // When the permission is missing and context is an Activity, a request is sent with code
        // 2, but the method still returns false at once. The caller learns the outcome later
        // through the request callback with that code.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }
            return false;
        }
        return true;
    }

    public static void showStorageLackDialog(Activity activity) {
        try {
            // The app name fills both format arguments of the hint string.
            String appName = AppInfoUtils.getAppName(activity.getApplicationContext());
            String hint = String.format(activity.getResources().getString(ResIds.permission_storage_lack_hint),
                    appName, appName);

            // Because setCancelable is false, the back key and outside taps cannot close the
            // dialog; only the two buttons do.
            new MaterialAlertDialogBuilder(activity)
                    .setTitle(ResIds.permission_attention)
                    .setMessage(hint)
                    .setPositiveButton(ResIds.settings, new PermissionSettingsListener(activity))
                    .setNegativeButton(ResIds.cancel, null)
                    .setCancelable(false)
                    .show();
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The dialog and the button index are ignored, so any click opens the app settings.
     */
    public static void onSettingsClick(Activity activity, DialogInterface dialogInterface, int i) {
        PermissionUtils.openAppSettings(activity);
    }

    public static void checkNotificationPermission(Activity activity) {
        // Android 13 以前通知未开启时直接打开通知设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13+, a granted permission returns at once. A denied one is requested
            // again, with code 100, only when a rationale should be shown. If no rationale is due
            // (for example on the first ask or after a permanent denial), the code falls through
            // to the settings page.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_DENIED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.POST_NOTIFICATIONS},
                            100);
                    return;
                }
            } else {
                return;
            }
        } else {
            boolean enabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
            // Below Android 13 there is no runtime permission, so the settings page opens only
            // when notifications are turned off.
            if (enabled) return;
        }

        openNotificationSettings(activity);
    }

    /** 跳转到系统通知设置界面 */
    public static void openNotificationSettings(Context context) {
        try {
            // Opens the notification page on Android 8+; older versions open the app details page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS); // 应用通知页面
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                // 指定应用某个下载通知渠道id
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, "file_download");
                // 兼容部分手机
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
                context.startActivity(intent);
            } else {
                // Below Android 8, openAppSettings handles its own failures, so the outer catch is
                // not reached from this branch.
                openAppSettings(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback targets the same app details page as openAppSettings, built with
            // Uri.fromParts instead of a parsed string. If it also fails, the error is only
            // printed.
            try {
                Intent intent = new Intent();
                //下面这种方案是直接跳转到当前应用的设置界面
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void showCameraLackDialog(Activity activity) {
        try {
            String appName = AppInfoUtils.getAppName(activity.getApplicationContext());
            String hint = String.format(activity.getResources().getString(ResIds.permission_camera_lack_hint),
                    appName, appName);

            new MaterialAlertDialogBuilder(activity)
                    .setTitle(ResIds.permission_attention)
                    .setMessage(hint)
                    .setPositiveButton(ResIds.settings,
                            (dialog, which) -> PermissionUtils.openAppSettings(activity))
                    .setNegativeButton(ResIds.cancel, null)
                    .setCancelable(false)
                    .show();
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void openAppSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Produces "package:<package name>", the data form that the app details settings
            // action expects.
            Uri uri = Uri.parse("package:" + context.getPackageName());
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
