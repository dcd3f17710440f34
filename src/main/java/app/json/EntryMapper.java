package app.json;

import java.util.Map;

import app.functions.OnOpenClickListener;

/**
 * Casts its argument to Map.Entry, then converts it with EntryConverter.
 */
public final class EntryMapper implements OnOpenClickListener {
    public EntryMapper() {
    }

    @Override
    public final Object invoke(Object o) {
        return EntryConverter.convert((Map.Entry) o);
    }
}
