package app.json;

import app.functions.Provider;

/**
 * Each invoke delegates to JsonValueFactory.provideName.
 */
public final class NameProvider implements Provider {
    public NameProvider() {
    }

    @Override
    public final Object invoke() {
        return JsonValueFactory.provideName();
    }
}
