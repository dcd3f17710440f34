/*
 * Static helpers that start or resume a coroutine through its dispatcher. Any throwable raised
 * while starting is handed to the completion continuation as a failure, and then thrown again to
 * the caller. startCoroutineSafely and resumeSafely both resume with Unit through
 * resumeCancellableWith, so a cancelled job is not run. Both send failures through
 * resumeWithException.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public abstract class CoroutineResumer{

    //以失败结果恢复 completion，然后重新抛出该异常
    public static void resumeWithException(Continuation<?> completion, Throwable exception) {
        Result.Companion companion = Result.Companion;
        completion.resumeWith(Result.constructor_impl(ResultKt.createFailure(exception)));
        // rethrow never returns. Its RuntimeException return type only lets this be written as a
        // throw statement, so the compiler accepts it without a throws clause even for checked
        // exceptions.
        throw CoroutineResumer.<RuntimeException>rethrow(exception);
    }


    //创建协程并以可取消方式启动，启动失败时交给 completion
    public static void startCoroutineSafely(Function2 creator, Object receiver, Continuation completion) {
        try {
            // First the coroutine is built from creator, receiver and completion without a
            // dispatcher. intercepted then wraps it with the dispatcher from completion's context,
            // so the first step runs on that dispatcher.
            Continuation continuation = IntrinsicsKt__IntrinsicsJvmKt.intercepted(IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted(creator, receiver, completion));
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(continuation, Result.constructor_impl(Unit.INSTANCE));
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }


    /**
     * Does the same as startCoroutineSafely, but for an existing continuation. Failures in
     * interception or dispatch also resume completion and then propagate.
     */
    public static void resumeSafely(Continuation<?> task, Continuation completion) {
        try {
            Continuation continuation = IntrinsicsKt__IntrinsicsJvmKt.intercepted(task);
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(continuation, Result.constructor_impl(Unit.INSTANCE));
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    //不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable T is unchecked and erased, so the original throwable is
        // thrown unchanged whatever its type.
        throw (T) thrown;
    }

}
