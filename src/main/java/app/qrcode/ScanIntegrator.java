/*
 * Builds the scan intent, launches the scanner activity for a result, and turns the returned
 * intent back into a ScanResult. Callers set options through the chained setters and addExtra,
 * then call initiateScan. That call passes through createIntent and attachExtras to
 * startScanActivity with request code 49374. The activity's result handler must hand its result to
 * parseActivityResult with the same code. The static format lists give the names that can be put
 * in desiredFormats.
 */
package app.qrcode;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.calnevia.browser.qrcode.QRCodeActivity;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScanIntegrator {

    public static final Collection productFormats = createUnmodifiableList(
            "UPC_A", "UPC_E", "EAN_8", "EAN_13", "RSS_14");
    public static final Collection oneDFormats = createUnmodifiableList(
            "UPC_A", "UPC_E", "EAN_8", "EAN_13", "CODE_39", "CODE_93", "CODE_128", "ITF", "RSS_14",
            "RSS_EXPANDED");

    public static final Collection qrFormats = Collections.singleton("QR_CODE");

    public static final Collection dataMatrixFormats = Collections.singleton("DATA_MATRIX");

    /**
     * Left null; a null format set means createIntent adds no SCAN_FORMATS extra.
     */
    public static final Collection allFormats = null;

    public static List createUnmodifiableList(String... elements) {
        return Collections.unmodifiableList(Arrays.asList(elements));
    }

    public final Activity activity;
    public Fragment fragment;
    public Fragment supportFragment;
    /**
     * Keyed by extra name, so adding the same key again replaces the earlier value.
     */
    public final Map extras;
    public Class targetClass;
    public Collection desiredFormats;

    public ScanIntegrator(Activity activity) {
        extras = new HashMap(3);
        this.activity = activity;
    }

    /**
     * Returns null when the request code is not the scan code, so callers can tell other results
     * apart. A non-OK result gives an empty ScanResult with every field null. A missing
     * orientation is read as Integer.MIN_VALUE and turned into null.
     */
    public static ScanResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 49374) {
            if (resultCode == Activity.RESULT_OK) {
                String contents = intent.getStringExtra("SCAN_RESULT");
                String formatName = intent.getStringExtra("SCAN_RESULT_FORMAT");
                byte[] rawBytes = intent.getByteArrayExtra("SCAN_RESULT_BYTES");
                int intentOrientation = intent.getIntExtra("SCAN_RESULT_ORIENTATION", Integer.MIN_VALUE);
                Integer orientation = intentOrientation == Integer.MIN_VALUE ? null : intentOrientation;
                String errorCorrectionLevel = intent.getStringExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL");
                String barcodeImagePath = intent.getStringExtra("SCAN_RESULT_IMAGE_PATH");
                return new ScanResult(contents,
                        formatName,
                        rawBytes,
                        orientation,
                        errorCorrectionLevel,
                        barcodeImagePath);
            } else {
                return new ScanResult();
            }
        } else {
            return null;
        }
    }

    public ScanIntegrator setTargetClass(Class active) {
        targetClass = active;
        return this;
    }

    public final ScanIntegrator addExtra(String key, Object value) {
        extras.put(key, value);
        return this;
    }

    /**
     * Each value is put under the Intent overload for its boxed type, and any other type is stored
     * as its toString text. Values must therefore be non-null.
     */
    public final void attachExtras(Intent intent) {
        for (Object o : extras.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (Long) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value instanceof Double) {
                intent.putExtra(key, (Double) value);
            } else if (value instanceof Float) {
                intent.putExtra(key, (Float) value);
            } else if (value instanceof Bundle) {
                intent.putExtra(key, (Bundle) value);
            } else {
                intent.putExtra(key, value.toString());
            }
        }
    }

    public Intent createIntent() {
        Intent intent = new Intent(activity, getTargetClass());
        intent.setAction("com.google.zxing.client.android.SCAN");

        // Joins the format names with commas and no spaces; for example, QR_CODE followed by
        // DATA_MATRIX gives "QR_CODE,DATA_MATRIX".
        if (desiredFormats != null) {
            StringBuilder joinedString = new StringBuilder();
            for (Object desiredFormat : desiredFormats) {
                String format = (String) desiredFormat;
                if (joinedString.length() > 0) {
                    joinedString.append(',');
                }
                joinedString.append(format);
            }
            intent.putExtra("SCAN_FORMATS", joinedString.toString());
        }
        attachExtras(intent);
        return intent;
    }

    /**
     * Falls back to QRCodeActivity on first use and caches it, so a class set later with
     * setTargetClass still takes effect.
     */
    public Class getTargetClass() {
        if (targetClass == null) {
            targetClass = getDefaultActivityClass();
        }
        return targetClass;
    }

    public final void initiateScan() {
        Intent intent = createIntent();
        startScanActivity(intent, 49374);
    }

    public Class getDefaultActivityClass() {
        return QRCodeActivity.class;
    }

    /**
     * Stored as a Boolean, so attachExtras writes it as a boolean extra.
     */
    public ScanIntegrator setOrientationLocked(boolean locked) {
        addExtra("SCAN_ORIENTATION_LOCKED", locked);
        return this;
    }

    /**
     * A fragment set here takes precedence over the support fragment, and either takes precedence
     * over the activity, so the result comes back to whichever one started the scan.
     */
    public void startScanActivity(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
