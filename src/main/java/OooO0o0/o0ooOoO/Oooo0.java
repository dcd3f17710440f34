/*
 * Static int helpers for max and min, step -1 progressions and ranges that stop one before their
 * bound.
 */
package OooO0o0.o0ooOoO;

public class Oooo0 extends Oooo000 {
    public static final int OooO00o(int a, int b) {
        return a < b ? b : a;
    }

    public static final int OooO0O0(int a, int b) {
        return a > b ? b : a;
    }

    public static final OooOO0O OooO0OO(int $this$downTo, int to) {
        return OooOO0O.OooO0oO.OooO00o($this$downTo, to, -1);
    }

    public static final OooOOO OooO0Oo(int $this$until, int to) {
        // At Integer.MIN_VALUE, to - 1 would wrap to Integer.MAX_VALUE, so that case takes
        // OooOOO.OooO.OooO00o(); otherwise until(3, 7) yields OooOOO(3, 6).
        return to <= Integer.MIN_VALUE ? OooOOO.OooO.OooO00o() : new OooOOO($this$until, to - 1);
    }
}
