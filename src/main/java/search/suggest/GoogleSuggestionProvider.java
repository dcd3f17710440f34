/*
 * Fetches search suggestions for a query from Google's completion endpoint, or the configured
 * suggestion host, and passes them to a SuggestionCallback. suggest keeps the callback and the
 * OkHttp call in fields. The response handler reads the second element of the returned JSON array
 * as the suggestion strings and posts delivery through HandlerUtils.post2. cancel aborts the call
 * and clears the callback, which silences any delivery still pending.
 */
package search.suggest;

import com.calnevia.browser.ui.searchinput.SuggestionItem;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import app.net.HttpClientHolder;

import app.util2.HandlerUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;

public class GoogleSuggestionProvider implements SuggestionProvider {

    public SuggestionCallback callback;

    /**
     * Replaced on every suggest call; cancel only aborts the most recent one.
     */
    public okhttp3.Call call;

    @Override
    public void cancel() {
        if (call != null) {
            call.cancel();
            call = null;
        }
        callback = null;
    }

    @Override
    public void suggest(final String query, SuggestionCallback callback) {
        try {
            this.callback = callback;
            String url = String.format("%s/complete/search?client=android&q=%s", SuggestionProvider.resolveHost("https://www.google.com"),
                    URLEncoder.encode(query, "utf-8"));
            call = HttpClientHolder.getInstance().getClient().newCall(new Request.Builder().url(url).build());
            call.enqueue(new okhttp3.Callback() {
                // Failures produce no callback.
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {

                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) {
                    if (call.isCanceled()) {
                        response.close();
                        return;
                    }
                    if (!response.isSuccessful()) {
                        response.close();
                        return;
                    }
                    try {
                        String body = response.body().string();
                        if (body != null && body.length() > 0) {
                            // For ["ab",["abc","abd"]], index 1 yields two strings, each becoming
                            // a SuggestionItem of type 4.
                            JSONArray jsonArray = new JSONArray(body);
                            final ArrayList<SuggestionItem> result = new ArrayList<>();
                            JSONArray answers = jsonArray.getJSONArray(1);
                            final int length = answers.length();
                            for (int i = 0; i < length; i++) {
                                result.add(new SuggestionItem(answers.getString(i), null, 4));
                            }
                            // Unlike the Baidu provider, an empty answer array still delivers an
                            // empty list.
                            HandlerUtils.post2(() -> deliver(query, result));
                        }
                    } catch (Exception e) {
                        // Malformed JSON, a missing index 1 or a non-string entry ends here with
                        // nothing delivered.
                        e.printStackTrace();
                    }
                }

                // Reads the field at delivery time, so a cancel before the posted task runs drops
                // the result.
                private void deliver(String query, ArrayList<SuggestionItem> results) {
                    if (GoogleSuggestionProvider.this.callback != null) {
                        GoogleSuggestionProvider.this.callback.onResult(query, results);
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
