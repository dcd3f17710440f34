package app.scope;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * A simple comparator for {@link com.google.android.gms.common.api.Scope} objects that sorts them
 * by scope URI.
 */
public final class ScopeComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Scope firstScope = (Scope) first;
        Scope secondScope = (Scope) second;
        // Case-sensitive String order of scope URIs; a non-Scope argument throws
        // ClassCastException.
        return firstScope.getScopeUri().compareTo(secondScope.getScopeUri());
    }
}
