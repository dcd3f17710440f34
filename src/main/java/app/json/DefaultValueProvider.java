/*
 * A stateless zero-argument function. Each invoke returns a fresh call to
 * JsonValueFactory.provideDefaultValue.
 */
package app.json;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    public DefaultValueProvider() {
    }

    @Override
    public final Object invoke() {
        return JsonValueFactory.provideDefaultValue();
    }
}
