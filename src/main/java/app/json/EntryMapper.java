/*
 * A stateless one-argument function. It casts its input to Map.Entry and returns
 * EntryConverter.convert's result; other input types throw ClassCastException.
 */
package app.json;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class EntryMapper implements Function1 {
    public EntryMapper() {
    }

    @Override
    public final Object invoke(Object o) {
        return EntryConverter.convert((Map.Entry) o);
    }
}
