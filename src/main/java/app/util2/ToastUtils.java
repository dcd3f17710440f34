/*
 * Shows toasts from a resource id or from text. On API 25 and below, showToast reaches the Toast's
 * internal TN object by reflection and replaces its Handler with SafeHandler. SafeHandler forwards
 * each message to the original handler but discards exceptions thrown while dispatching it. The
 * reflected Field objects are cached in static fields once found.
 */
package app.util2;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.reflect.Field;

public abstract class ToastUtils {

    public static class SafeHandler extends Handler {
        public Handler wrapped;

        /**
         * The implicit Handler() super constructor binds to the calling thread's Looper, so this
         * object can only be created on a thread with a looper. Here that is the thread that calls
         * showToast.
         */
        public SafeHandler(Handler handler) {
            this.wrapped = handler;
        }

        @Override // android.os.Handler
        public void dispatchMessage(Message message) {
            try {
                super.dispatchMessage(message);
            } catch (Exception e) {
            }
        }

        @Override // android.os.Handler
        public void handleMessage(Message message) {
            this.wrapped.handleMessage(message);
        }
    }

    public static Field toastTnField = null;
    public static Field handlerField = null;

    /**
     * If the lookup failed, a field stays null and the resulting exception is caught, so the toast
     * is shown unhooked.
     */
    public static void hookToastHandler(Toast toast) {
        try {
            initReflection();
            Object tn = toastTnField.get(toast);
            Handler handler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new SafeHandler(handler));
        } catch (Exception e) {
        }
    }

    public static void initReflection() {
        // Repeats the lookup on later calls until both fields are found.
        if (toastTnField == null || handlerField == null) {
            try {
                toastTnField = Toast.class.getDeclaredField("mTN");
                toastTnField.setAccessible(true);
                handlerField = toastTnField.getType().getDeclaredField("mHandler");
                handlerField.setAccessible(true);
            } catch (Exception e) {
            }
        }
    }

    public static void showToast(Context context, int i, int i2) {
        try {
            if (Build.VERSION.SDK_INT <= 25) {
                Toast toastMakeText = Toast.makeText(context, i, i2);
                hookToastHandler(toastMakeText);
                toastMakeText.show();
            } else {
                // Newer versions skip the hook and build the toast from the application context.
                Toast.makeText(context.getApplicationContext(), i, i2).show();
            }
        } catch (Exception e) {
        }
    }

    public static void showToast(Context context, CharSequence charSequence, int i) {
        try {
            if (Build.VERSION.SDK_INT <= 25) {
                Toast toastMakeText = Toast.makeText(context, charSequence, i);
                hookToastHandler(toastMakeText);
                toastMakeText.show();
            } else {
                Toast.makeText(context.getApplicationContext(), charSequence, i).show();
            }
        } catch (Exception e) {
        }
    }
}
