/*
 * Combines a coroutine scope with an outbound channel and exposes that channel.
 */
package async.core.channels;

import async.core.Scope;

public interface SendableChannel<E> extends Scope, OutboundChannel<E> {
  OutboundChannel<E> getChannel();
}
