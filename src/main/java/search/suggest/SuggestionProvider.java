package search.suggest;

/**
 * Asynchronous suggestion source. In the providers shown, cancel stops the pending request and
 * drops the callback.
 */
public interface SuggestionProvider {
    void suggest(String query, SuggestionCallback listener);
    void cancel();
}
