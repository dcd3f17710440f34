/*
 * A stateless one-argument function. It casts its input to DescriptorBuilder and returns
 * SearchSuggestion.map's result; other types throw ClassCastException.
 */
package app.serial.descriptor;

import kotlin.jvm.functions.Function1;

public final class ReadMapper implements Function1 {
    public ReadMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return SearchSuggestion.map((DescriptorBuilder) obj);
    }
}
