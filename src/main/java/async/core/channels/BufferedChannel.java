/*
 * Couples a coroutine to an inner duplex channel, exposing itself as the outbound side and closing
 * that channel when the coroutine completes or is cancelled.
 */
package async.core.channels;

import async.core.ExceptionHandlers;

import kotlin.coroutines.CoroutineContext;

import runtime.Unit;

public final class BufferedChannel<E> extends ChannelCoroutineBase<E> implements SendableChannel<E> {
   public BufferedChannel(CoroutineContext context, DuplexChannel<E> channel) {
      super(context, channel, true, true);
   }

   @Override
   public OutboundChannel<E> getChannel() {
      this.ensureReady();
      return this;
   }

   @Override
   public boolean isActive() {
      return super.isActive();
   }

   @Override
   public void onCancelled(Throwable cause, boolean handled) {
      // The cause reaches the context's exception handler only when closing the inner channel with
      // it returns false and the cancellation was not already handled.
      if (!this.getInnerChannel().close(cause) && !handled) {
         ExceptionHandlers.handle(this.getContext(), cause);
      }

   }

   @Override
   public void onCompleted(Unit value) {
      OutboundChannel.Defaults.closeDefault(this.getInnerChannel(), null, 1, null);
   }
}
