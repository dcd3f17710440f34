/*
 * Keeps one Handler on the main Looper, made when the class loads, and sends all posting and
 * main-thread checks through it.
 */
package app.modules.common.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler 工具，提供投递任务到主线程的方法
 */
public class MainThread {

    public static final Object lock = new Object();

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 空方法
     */
    public static void prepare() {

    }

    /**
     * 获取主线程 Handler
     */
    public static Handler getHandler() {
        synchronized (lock) {
            return mainHandler;
        }
    }

    /**
     * 执行于主线程
     */
    public static void post2(Runnable task) {
        getHandler().post(task);
    }


    /**
     * 延时执行
     */
    public static void postDelayed2(Runnable task, long delay) {
        getHandler().postDelayed(task, delay);
    }

    // 当前线程是否为主线程
    public static boolean isMainThread() {
        // On a thread with no Looper, myLooper() returns null, so this gives false.
        return getHandler().getLooper() == Looper.myLooper();
    }
}
