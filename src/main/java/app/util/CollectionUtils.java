/*
 * Builds a HashSet from varargs, presized to the argument count, so duplicate arguments collapse
 * into one entry.
 */
package app.util;

import java.util.Collections;
import java.util.HashSet;

public abstract class CollectionUtils {
    public static HashSet setOf(Object... objArr) {
        HashSet hashSet = new HashSet(objArr.length);
        Collections.addAll(hashSet, objArr);
        return hashSet;
    }
}
