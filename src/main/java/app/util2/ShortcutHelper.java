/*
 * Adds a launcher shortcut that opens a URL in the app, and draws an icon for it. addShortcut uses
 * ShortcutManager pin requests on API 26 and later, and the older launcher install broadcast below
 * that. createShortcutIcon builds either a colour-backed asset image or a coloured square with a
 * letter. Both methods swallow failures, so a shortcut may silently not appear.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

public abstract class ShortcutHelper {
    /**
     * str is the short label, which is also passed to ShortcutUtils.createBuilder. str2 is the URL
     * the shortcut opens, and bitmap is its icon.
     */
    public static void addShortcut(Context context, String str, String str2, Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService("shortcut");
                // When pinning is unsupported, the method returns without trying the broadcast
                // path, so nothing is added.
                if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
                    Intent intent = new Intent();
                    intent.setClassName(context, "com.calnevia.browser.MainActivity");
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(str2));
                    ShortcutPrep.prepare();
                    shortcutManager.requestPinShortcut(ShortcutUtils.createBuilder(context, str).setIcon(Icon.createWithBitmap(bitmap)).setShortLabel(str).setIntent(intent).build(), null);
                    return;
                }
                return;
            } catch (Exception e) {
                return;
            }
        }
        try {
            Intent intent2 = new Intent("android.intent.action.MAIN");
            intent2.setAction(BrowserIntents.action);
            intent2.setData(Uri.parse(str2));
            // Setting "duplicate" to false tells the older launcher not to add a second shortcut
            // with the same name. Errors on this path are ignored.
            Intent intent3 = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            intent3.putExtra("duplicate", false);
            intent3.putExtra("android.intent.extra.shortcut.NAME", str);
            intent3.putExtra("android.intent.extra.shortcut.ICON", bitmap);
            intent3.putExtra("android.intent.extra.shortcut.INTENT", intent2);
            context.sendBroadcast(intent3);
        } catch (Exception e2) {
        }
    }

    /**
     * str is a colour string for Color.parseColor, str2 is an optional asset path, and str3
     * supplies the character that is drawn. A bad colour or an empty str3 throws, which is caught
     * and gives null.
     */
    public static Bitmap createShortcutIcon(Context context, String str, String str2, String str3) {
        Bitmap bitmap = null;
        try {
            int iParseColor = Color.parseColor(str);
            if (!TextUtils.isEmpty(str2)) {
                bitmap = ResourceUtils.loadAssetBitmap(context, str2);
            }
            if (bitmap != null) {
                Paint paint = new Paint();
                paint.setColor(iParseColor);
                // The copy matches the asset's size and config. Filling it with the colour first
                // lets the colour show through transparent parts of the asset.
                Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                Canvas canvas = new Canvas(bitmapCreateBitmap);
                canvas.drawRect(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight(), paint);
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
                return bitmapCreateBitmap;
            }
            // Without an asset, draws a 40dp RGB_565 square with no alpha, and a white
            // anti-aliased letter three quarters of the side high.
            int size = DensityUtils.dpToPx(context, 40.0f);
            Bitmap bitmapCreateBitmap2 = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
            bitmapCreateBitmap2.eraseColor(iParseColor);
            RectF rectF = new RectF();
            rectF.top = 0.0f;
            rectF.right = size;
            rectF.bottom = size;
            Canvas canvas2 = new Canvas(bitmapCreateBitmap2);
            Paint paint2 = new Paint(1);
            paint2.setStrokeWidth(3.0f);
            paint2.setTextSize((size * 3) / 4);
            paint2.setColor(-1);
            paint2.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetricsInt fontMetricsInt = paint2.getFontMetricsInt();
            // The baseline (side - fm.bottom - fm.top) / 2 centres the glyph box vertically, then
            // moves up 3px. For example, a side of 120 with top -95 and bottom 25 gives (120 - 25
            // + 95) / 2 - 3 = 92.
            canvas2.drawText(str3.charAt(0) + "", rectF.centerX(), (int) ((((rectF.bottom + rectF.top) - fontMetricsInt.bottom) - fontMetricsInt.top) / 2.0f - 3.0f), paint2);
            return bitmapCreateBitmap2;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The source bitmap is only needed while drawing the icon
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }
}
