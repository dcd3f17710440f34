/*
 * Wraps the system ClipboardManager to clear it, read its first text item, or copy plain text,
 * with an optional toast. Every method catches all exceptions and ignores them. readClipboard
 * falls back to an empty string, so callers cannot tell an empty clipboard from a failed read.
 */
package app.util2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import app.res.ResIds;

/**
 * 剪贴板操作辅助类
 */
abstract public class ClipboardUtils
{
    
    /**
     * 清除剪贴板
     */
    public static void clearClipboard(Context context, boolean showToast)
    {
        try
        {
            final ClipboardManager manager = (ClipboardManager) context.getSystemService(Context
                    .CLIPBOARD_SERVICE);
            // Clearing is done by replacing the primary clip with a plain-text clip whose label
            // and text are both empty.
            ClipData clipData = ClipData.newPlainText("", "");
            manager.setPrimaryClip(clipData);
            if (showToast)
            {
                Toast.makeText(context.getApplicationContext(), ResIds.clipboard_cleared, Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e)
        {
        }
    }
    
    public static String readClipboard(Context context)
    {
        try
        {
            final ClipboardManager manager = (ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The manager may be null when the service is unavailable, and hasPrimaryClip avoids
            // fetching a clip when nothing was copied.
            if (manager != null && manager.hasPrimaryClip())
            {
                ClipData clipData = manager.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0)
                {
                    // Only the first item is read, and further items of a multi-item clip are
                    // ignored.
                    final ClipData.Item item = clipData.getItemAt(0);
                    CharSequence text = item.getText();
                    // getText is null for a first item that holds no text, such as a URI clip; the
                    // length call then throws, and the catch leads to the empty result.
                    if (text.length() > 0)
                    {
                        return text.toString();
                    }
                }
            }
        }
        catch (Exception e)
        {
        }
        return "";
    }
    
    /**
     * 复制文本到剪贴板
     */
    public static void copyText(Context context, String text, boolean
            showToast)
    {
        try
        {
            final ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text is also used as the clip's label.
            ClipData clipData = ClipData.newPlainText(text, text);
            manager.setPrimaryClip(clipData);
            if (showToast)
            {
                // Unlike clearClipboard, this toast goes through ToastUtils with the caller's
                // context rather than the application context.
                ToastUtils.showToast(context, ResIds.copy_to_clipboard_success_message, Toast.LENGTH_SHORT);
            }
        }
        catch (Exception e)
        {
        }
    }
    
}
