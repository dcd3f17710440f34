/*
 * Static helpers for a protocol-buffer style serializer. One group writes repeated fields by
 * handing a list, field number and packed flag to an o0OOo000 writer. Another computes byte sizes
 * of lists and message fields from per-value sizes supplied by zzlm, applying zigzag encoding for
 * signed variants and using fieldNumber << 3 as the tag. OooO0Oo merges the unknown-field sets
 * held in zzmf.zzc, and OooO0o0 adds one numeric entry to such a set.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

public abstract class oo0oO0 {
    /**
     * Single o0OO0o00 created once at class load and returned by OooO00o(); OooO0o0 takes its
     * schema as a parameter rather than reading this field.
     */
    public static final o0OO0o00 OooO00o;

    static {
        o0oOo0O0 provider = o0oOo0O0.OooO0OO;
        OooO00o = new o0OO0o();
    }

    /**
     * Each list writer here returns early on a null or empty list, so nothing reaches the writer
     * for such a field; otherwise the field number, list and packed flag pass unchanged to one
     * writer method.
     */
    public static void OooO(int fieldNumber, List doubleList, o0OOo000 writer, boolean isPacked) {
        if (doubleList == null || doubleList.isEmpty()) {
            return;
        }
        writer.OooO(fieldNumber, doubleList, isPacked);
    }

    public static o0OO0o00 OooO00o() {
        return OooO00o;
    }

    /**
     * Null-safe equality: two nulls or the same reference give true, null against non-null gives
     * false, and otherwise the first argument's equals decides.
     */
    public static boolean OooO0O0(Object message1, Object message2) {
        return message1 == message2 || (message1 != null && message1.equals(message2));
    }

    public static void OooO0OO(o0O000_2 target, Object targetMessage, Object sourceMessage) {
        if (!((zzmc) sourceMessage).zzb.OooO00o.isEmpty()) {
            zzmc targetExtendable = (zzmc) targetMessage;
            throw null;
        }
    }

    /**
     * Merges the source's unknown fields into the target's zzc and does nothing when the source
     * equals zzoj.OooO00o().
     */
    public static void OooO0Oo(o0OO0o00 schema, Object targetMessage, Object sourceMessage) {
        zzoj targetFields = ((zzmf) targetMessage).zzc;
        zzoj sourceFields = ((zzmf) sourceMessage).zzc;
        if (zzoj.OooO00o().equals(sourceFields)) {
            return;
        }
        // OooOO0o is never called on a target equal to zzoj.OooO00o(); the value built by
        // zzoj.OooO0OO is stored instead.
        if (zzoj.OooO00o().equals(targetFields)) {
            targetFields = zzoj.OooO0OO(targetFields, sourceFields);
        } else {
            targetFields.OooOO0o(sourceFields);
        }
        ((zzmf) targetMessage).zzc = targetFields;
    }

    public static void OooO0o(int fieldNumber, List floatList, o0OOo000 writer, boolean isPacked) {
        if (floatList == null || floatList.isEmpty()) {
            return;
        }
        writer.OooOOO0(fieldNumber, floatList, isPacked);
    }

    /**
     * Records fieldValue under key fieldNumber << 3 (field 5 gives 40), widened to long so -1
     * stays -1. When no set is passed, it creates one from schema.OooO00o(message), so callers
     * must keep the returned object.
     */
    public static Object OooO0o0(Object message, int fieldNumber, int fieldValue, Object unknownFields, o0OO0o00 schema) {
        if (unknownFields == null) {
            unknownFields = schema.OooO00o(message);
        }
        ((zzoj) unknownFields).OooOO0O(fieldNumber << 3, (long) fieldValue);
        return unknownFields;
    }

    public static void OooO0oO(int fieldNumber, List fixed64List, o0OOo000 writer, boolean isPacked) {
        if (fixed64List == null || fixed64List.isEmpty()) {
            return;
        }
        writer.OooOOOO(fieldNumber, fixed64List, isPacked);
    }

    public static void OooO0oo(int fieldNumber, List fixed32List, o0OOo000 writer, boolean isPacked) {
        if (fixed32List == null || fixed32List.isEmpty()) {
            return;
        }
        writer.OooOO0(fieldNumber, fixed32List, isPacked);
    }

    public static void OooOO0(int fieldNumber, List int64List, o0OOo000 writer, boolean isPacked) {
        if (int64List == null || int64List.isEmpty()) {
            return;
        }
        writer.OooOo0o(fieldNumber, int64List, isPacked);
    }

    public static void OooOO0O(int fieldNumber, List uint64List, o0OOo000 writer, boolean isPacked) {
        if (uint64List == null || uint64List.isEmpty()) {
            return;
        }
        writer.OooO0o0(fieldNumber, uint64List, isPacked);
    }

    public static void OooOO0o(int fieldNumber, List boolList, o0OOo000 writer, boolean isPacked) {
        if (boolList == null || boolList.isEmpty()) {
            return;
        }
        writer.OooOoO(fieldNumber, boolList, isPacked);
    }

    public static void OooOOO(int fieldNumber, List uint32List, o0OOo000 writer, boolean isPacked) {
        if (uint32List == null || uint32List.isEmpty()) {
            return;
        }
        writer.OooOoo0(fieldNumber, uint32List, isPacked);
    }

    public static void OooOOO0(int fieldNumber, List sint32List, o0OOo000 writer, boolean isPacked) {
        if (sint32List == null || sint32List.isEmpty()) {
            return;
        }
        writer.Oooo0(fieldNumber, sint32List, isPacked);
    }

    public static void OooOOOO(int fieldNumber, List stringList, o0OOo000 writer, boolean isPacked) {
        if (stringList == null || stringList.isEmpty()) {
            return;
        }
        writer.OooO0OO(fieldNumber, stringList, isPacked);
    }

    public static void OooOOOo(int fieldNumber, List bytesList, o0OOo000 writer, boolean isPacked) {
        if (bytesList == null || bytesList.isEmpty()) {
            return;
        }
        writer.Oooo000(fieldNumber, bytesList, isPacked);
    }

    public static void OooOOo(int fieldNumber, List enumList, o0OOo000 writer, boolean isPacked) {
        if (enumList == null || enumList.isEmpty()) {
            return;
        }
        writer.OooOOo0(fieldNumber, enumList, isPacked);
    }

    public static void OooOOo0(int fieldNumber, List fixed32List, o0OOo000 writer, boolean isPacked) {
        if (fixed32List == null || fixed32List.isEmpty()) {
            return;
        }
        writer.OooOO0o(fieldNumber, fixed32List, isPacked);
    }

    public static void OooOOoo(int fieldNumber, List fixed64List, o0OOo000 writer, boolean isPacked) {
        if (fixed64List == null || fixed64List.isEmpty()) {
            return;
        }
        writer.OooOOOo(fieldNumber, fixed64List, isPacked);
    }

    /**
     * Sums zzlm.OooO00o over the int elements; an empty list gives 0. An o0OoO00O_2 is read
     * through zzf(i) without Integer unboxing, and any other list must hold Integer elements or
     * the cast fails.
     */
    public static int OooOo(List value) {
        int size = value.size();
        if (size == 0) {
            return 0;
        }
        int dataSize = 0;
        if (value instanceof o0OoO00O_2) {
            o0OoO00O_2 primitiveList = (o0OoO00O_2) value;
            for (int i = 0; i < size; i++) {
                dataSize += zzlm.OooO00o(primitiveList.zzf(i));
            }
        } else {
            for (int i2 = 0; i2 < size; i2++) {
                dataSize += zzlm.OooO00o(((Integer) value.get(i2)).intValue());
            }
        }
        return dataSize;
    }

    /**
     * Same sum for long elements using zzlm.OooO00o(long), reading o0oO0Ooo_2 lists through
     * OooO0oO(i); OooOo00 below returns exactly the same result.
     */
    public static int OooOo0(List value) {
        int size = value.size();
        if (size == 0) {
            return 0;
        }
        int dataSize = 0;
        if (value instanceof o0oO0Ooo_2) {
            o0oO0Ooo_2 primitiveList = (o0oO0Ooo_2) value;
            for (int i = 0; i < size; i++) {
                dataSize += zzlm.OooO00o(primitiveList.OooO0oO(i));
            }
        } else {
            for (int i2 = 0; i2 < size; i2++) {
                dataSize += zzlm.OooO00o(((Long) value.get(i2)).longValue());
            }
        }
        return dataSize;
    }

    public static int OooOo00(List value) {
        int size = value.size();
        if (size == 0) {
            return 0;
        }
        int dataSize = 0;
        if (value instanceof o0oO0Ooo_2) {
            o0oO0Ooo_2 primitiveList = (o0oO0Ooo_2) value;
            for (int i = 0; i < size; i++) {
                dataSize += zzlm.OooO00o(primitiveList.OooO0oO(i));
            }
        } else {
            for (int i2 = 0; i2 < size; i2++) {
                dataSize += zzlm.OooO00o(((Long) value.get(i2)).longValue());
            }
        }
        return dataSize;
    }

    /**
     * Zigzag-encodes each long before sizing: (x >> 63) ^ (x + x) maps 0, -1, 1, -2 to 0, 1, 2, 3,
     * so small negatives get small codes instead of their all-ones two's complement pattern.
     */
    public static int OooOo0O(List value) {
        int size = value.size();
        if (size == 0) {
            return 0;
        }
        int dataSize = 0;
        if (value instanceof o0oO0Ooo_2) {
            o0oO0Ooo_2 primitiveList = (o0oO0Ooo_2) value;
            for (int i = 0; i < size; i++) {
                long x = primitiveList.OooO0oO(i);
                dataSize += zzlm.OooO00o((x >> 63) ^ (x + x));
            }
        } else {
            for (int i2 = 0; i2 < size; i2++) {
                long x2 = ((Long) value.get(i2)).longValue();
                dataSize += zzlm.OooO00o((x2 >> 63) ^ (x2 + x2));
            }
        }
        return dataSize;
    }

    /**
     * Same int sum as OooOo.
     */
    public static int OooOo0o(List value) {
        int size = value.size();
        if (size == 0) {
            return 0;
        }
        int dataSize = 0;
        if (value instanceof o0OoO00O_2) {
            o0OoO00O_2 primitiveList = (o0OoO00O_2) value;
            for (int i = 0; i < size; i++) {
                dataSize += zzlm.OooO00o(primitiveList.zzf(i));
            }
        } else {
            for (int i2 = 0; i2 < size; i2++) {
                dataSize += zzlm.OooO00o(((Integer) value.get(i2)).intValue());
            }
        }
        return dataSize;
    }

    /**
     * Zigzag for ints, sized with zzlm.Oooo00O: x = -3 gives (-1) ^ (-6) = 5, and x = 3 gives 0 ^
     * 6 = 6.
     */
    public static int OooOoO(List value) {
        int size = value.size();
        if (size == 0) {
            return 0;
        }
        int dataSize = 0;
        if (value instanceof o0OoO00O_2) {
            o0OoO00O_2 primitiveList = (o0OoO00O_2) value;
            for (int i = 0; i < size; i++) {
                int x = primitiveList.zzf(i);
                dataSize += zzlm.Oooo00O((x >> 31) ^ (x + x));
            }
        } else {
            for (int i2 = 0; i2 < size; i2++) {
                int x2 = ((Integer) value.get(i2)).intValue();
                dataSize += zzlm.Oooo00O((x2 >> 31) ^ (x2 + x2));
            }
        }
        return dataSize;
    }

    /**
     * Sizes each int as it stands with zzlm.Oooo00O, with no zigzag step, unlike OooOoO.
     */
    public static int OooOoO0(List value) {
        int size = value.size();
        if (size == 0) {
            return 0;
        }
        int dataSize = 0;
        if (value instanceof o0OoO00O_2) {
            o0OoO00O_2 primitiveList = (o0OoO00O_2) value;
            for (int i = 0; i < size; i++) {
                dataSize += zzlm.Oooo00O(primitiveList.zzf(i));
            }
        } else {
            for (int i2 = 0; i2 < size; i2++) {
                dataSize += zzlm.Oooo00O(((Integer) value.get(i2)).intValue());
            }
        }
        return dataSize;
    }

    /**
     * Fixed-width data size without tags: four bytes per element, so three elements give 12;
     * OooOoo below uses eight bytes, giving 24.
     */
    public static int OooOoOO(List value) {
        return value.size() * 4;
    }

    public static int OooOoo(List value) {
        return value.size() * 8;
    }

    /**
     * Each element carries its own tag here, so the size is tag plus four bytes per element; with
     * tag size t and three elements the result is 3 * (t + 4).
     */
    public static int OooOoo0(int fieldNumber, List value, boolean numericId) {
        int size = value.size();
        if (size == 0) {
            return 0;
        }
        return (zzlm.Oooo00O(fieldNumber << 3) + 4) * size;
    }

    /**
     * Same as OooOoo0 but with eight data bytes per element.
     */
    public static int OooOooO(int fieldNumber, List value, boolean numericId) {
        int size = value.size();
        if (size == 0) {
            return 0;
        }
        return (zzlm.Oooo00O(fieldNumber << 3) + 8) * size;
    }

    /**
     * Size of one message field, tag included. A zzmw adds its OooO0O0() length plus the size of
     * that length, so length 10 gives tagSize + zzlm.Oooo00O(10) + 10; any other value must be a
     * zznm, sized by zzlm.OooO0Oo with the schema.
     */
    public static int OooOooo(int fieldNumber, Object value, o0OO000 schema) {
        int tagSize = zzlm.Oooo00O(fieldNumber << 3);
        if (value instanceof zzmw) {
            zzmw lazyValue = (zzmw) value;
            int serializedSize = lazyValue.OooO0O0();
            return tagSize + zzlm.Oooo00O(serializedSize) + serializedSize;
        }
        zznm message = (zznm) value;
        return tagSize + zzlm.OooO0Oo(message, schema);
    }
}
