package app.serial.descriptor;

import app.functions.OnOpenClickListener;

/**
 * Casts its argument to DescriptorBuilder, so any other type throws ClassCastException.
 */
public final class ReadMapper implements OnOpenClickListener {
    public ReadMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return SearchSuggestion.map((DescriptorBuilder) obj);
    }
}
