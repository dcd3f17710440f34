/*
 * Runs the base Dispatcher's dispatch for calls made on the main thread; calls from other threads
 * are wrapped in a Runnable and handed to HandlerUtils.post2.
 */
package app.core;

import app.dispatch.Dispatcher;
import app.util2.HandlerUtils;

public class MainThreadDispatcher extends Dispatcher {

    public static MainThreadDispatcher instance = new MainThreadDispatcher();

    public static MainThreadDispatcher getInstance() {
        return instance;
    }

    public MainThreadDispatcher() {
    }

    @Override
    public void dispatch(final Object object) {
        // Always hand the value to the base dispatcher on the main thread.
        if (HandlerUtils.isMainThread()) {
            super.dispatch(object);
        } else {
            HandlerUtils.post2(
                new Runnable() {
                    @Override
                    public void run() {
                        // Qualified super is needed here: inside the anonymous Runnable, plain
                        // super means Object, while this form calls Dispatcher's dispatch and not
                        // this override.
                        MainThreadDispatcher.super.dispatch(object);
                    }
                });
        }
    }
}
