/*
 * Formats an int as an unsigned base-10 string, so -1 gives 4294967295.
 */
package kotlinx.serialization.json.internal;

public abstract class OooOo00 {
    public static String OooO00o(int i) {
        String unsignedString;
        unsignedString = Integer.toUnsignedString(i, 10);
        return unsignedString;
    }
}
