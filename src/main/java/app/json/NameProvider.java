/*
 * A stateless zero-argument function. Each invoke returns a fresh call to
 * JsonValueFactory.provideName.
 */
package app.json;

import kotlin.jvm.functions.Function0;

public final class NameProvider implements Function0 {
    public NameProvider() {
    }

    @Override
    public final Object invoke() {
        return JsonValueFactory.provideName();
    }
}
