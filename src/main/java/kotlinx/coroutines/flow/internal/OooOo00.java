/*
 * A flow that OooO0Oo fuses with a coroutine context, buffer capacity and overflow policy. The
 * nested helper fills in defaults before delegating, and it rejects any non-null superCall.
 */
package kotlinx.coroutines.flow.internal;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.OooO0o_2;

public interface OooOo00 extends OooO0o_2 {
    abstract class OooO00o_2 {
        public static OooO0o_2 OooO00o(OooOo00 flow, CoroutineContext context, int capacity, BufferOverflow bufferOverflow, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
            }
            // Each set mask bit replaces one argument: 1 the context, 2 the capacity (-3), 4 the
            // overflow (SUSPEND). Mask 5 therefore keeps only the given capacity.
            if ((mask & 1) != 0) {
                context = EmptyCoroutineContext.INSTANCE;
            }
            if ((mask & 2) != 0) {
                capacity = -3;
            }
            if ((mask & 4) != 0) {
                bufferOverflow = BufferOverflow.SUSPEND;
            }
            return flow.OooO0Oo(context, capacity, bufferOverflow);
        }
    }

    OooO0o_2 OooO0Oo(CoroutineContext context, int capacity, BufferOverflow bufferOverflow);
}
