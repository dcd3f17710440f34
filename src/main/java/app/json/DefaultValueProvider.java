package app.json;

import app.functions.Provider;

/**
 * Each invoke delegates to JsonValueFactory.provideDefaultValue.
 */
public final class DefaultValueProvider implements Provider {
    public DefaultValueProvider() {
    }

    @Override
    public final Object invoke() {
        return JsonValueFactory.provideDefaultValue();
    }
}
