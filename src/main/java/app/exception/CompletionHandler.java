/*
 * Adapts a one-argument Kotlin function to a call on HandlerDispatcher.onBlockCancelled. It passes
 * along the dispatcher and runnable it was built with, and the argument cast to Throwable. A
 * non-Throwable argument fails with ClassCastException.
 */
package app.exception;

import kotlin.jvm.functions.Function1;

public final class CompletionHandler implements Function1 {
    public final HandlerDispatcher owner;
    public final Runnable block;

    public CompletionHandler(HandlerDispatcher dispatcher, Runnable runnable) {
        this.owner = dispatcher;
        this.block = runnable;
    }

    @Override
    public final Object invoke(Object obj) {
        return HandlerDispatcher.onBlockCancelled(this.owner, this.block, (Throwable) obj);
    }
}
