/*
 * Slot bound to a SharedFlowImpl, where OooO00o is -1 while free. Claiming stores the flow's
 * OoooOo0() value and fails if the slot is already held. Freeing resets both fields and returns
 * OoooOOo's result for the old index.
 */
package kotlinx.coroutines.flow;

import kotlinx.coroutines.flow.internal.OooO0OO_2;

public final class oOO00O extends OooO0OO_2 {
    public long OooO00o = -1L;
    public kotlin.coroutines.OooO_2 OooO0O0;

    @Override
    public boolean OooO00o(Object obj) {
        return OooO0OO((SharedFlowImpl) obj);
    }

    @Override
    public kotlin.coroutines.OooO_2[] OooO0O0(Object obj) {
        return OooO0Oo((SharedFlowImpl) obj);
    }

    public boolean OooO0OO(SharedFlowImpl sharedFlowImpl) {
        if (this.OooO00o >= 0) {
            return false;
        }
        this.OooO00o = sharedFlowImpl.OoooOo0();
        return true;
    }

    public kotlin.coroutines.OooO_2[] OooO0Oo(SharedFlowImpl sharedFlowImpl) {
        long index = this.OooO00o;
        this.OooO00o = -1L;
        this.OooO0O0 = null;
        return sharedFlowImpl.OoooOOo(index);
    }
}
