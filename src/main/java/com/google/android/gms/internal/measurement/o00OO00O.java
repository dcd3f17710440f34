/*
 * Converts a stored value to a Boolean: Boolean values pass through, strings matching zzjg.OooO0OO
 * or zzjg.OooO0Oo become TRUE or FALSE, and anything else yields null.
 */
package com.google.android.gms.internal.measurement;

public final class o00OO00O extends zzkm {
    /**
     * The fourth argument is not read; super always receives true and null.
     */
    public o00OO00O(zzkg owner, String name, Boolean defaultValue, boolean ignored) {
        super(owner, name, defaultValue, true, null);
    }

    @Override
    public final Object OooO00o(Object obj) {
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        if (obj instanceof String) {
            String str = (String) obj;
            if (zzjg.OooO0OO.matcher(str).matches()) {
                return Boolean.TRUE;
            }
            if (zzjg.OooO0Oo.matcher(str).matches()) {
                return Boolean.FALSE;
            }
        }
        String name = this.OooO0O0;
        String valueString = obj.toString();
        StringBuilder sb = new StringBuilder(name.length() + 28 + valueString.length());
        return null;
    }
}
