/*
 * A coroutine exception handler that, on API 26 and 27 only, looks up Thread's hidden static
 * getUncaughtExceptionPreHandler by reflection. If that returns an UncaughtExceptionHandler, the
 * exception is passed to it. The Method lookup runs once and is cached in a volatile field. On
 * other API levels, or when no handler is found, the exception is dropped here.
 */
package app.exception;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * 在 Android 8.0 / 8.1 上把协程中的异常交给线程的 UncaughtExceptionPreHandler 处理
 */
public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Holds this object as a sentinel while no lookup has been done. After the lookup it holds the
     * Method or null. Two threads calling at first use may each do the lookup and store their own
     * result.
     */
    private volatile Object _preHandler;

    public PreHandlerExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
        this._preHandler = this;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable th) {
        if (26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 28) {
            Method findPreHandler = findPreHandler();
            Object invoke;
            try {
                // The method is static, so the receiver is null, and it takes no arguments.
                // Checked reflection failures are thrown again unchecked, not swallowed.
                invoke = findPreHandler != null ? findPreHandler.invoke(null, null) : null;
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw PreHandlerExceptionHandler.<RuntimeException>rethrow(e);
            }
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = invoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) invoke : null;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
            }
        }
    }

    //查找一次并缓存，_preHandler 仍为自身时表示尚未查找
    public final Method findPreHandler() {
        Method method;
        Object preHandler = this._preHandler;
        if (preHandler != this) {
            return (Method) preHandler;
        }
        try {
            method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
            // Only a public static method is accepted. Otherwise null is cached, and later calls
            // skip reporting with no new lookup.
            if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                method = null;
            }
        } catch (Throwable unused) {
            method = null;
        }
        this._preHandler = method;
        return method;
    }

    //不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
