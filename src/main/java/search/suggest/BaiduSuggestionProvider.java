/*
 * Fetches search suggestions for a query from the Baidu suggestion endpoint, or from the
 * configured suggestion host, and hands them to a SuggestionCallback. suggest stores the callback
 * in a field and enqueues an OkHttp call. The response handler strips the wrapper around the JSON,
 * reads its "s" array and posts delivery through HandlerUtils.post2. cancel aborts the stored call
 * and clears the callback, so results that arrive later are dropped.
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
import org.json.JSONObject;

public class BaiduSuggestionProvider implements SuggestionProvider {

    /**
     * Read at delivery time, not when the request was made, so the latest suggest or cancel
     * decides who receives results.
     */
    public SuggestionCallback callback;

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
            // A query of "a b" is encoded as a+b, giving host/su?wd=a+b.
            String url = String.format("%s/su?wd=%s", SuggestionProvider.resolveHost("https://suggestion.baidu.com"),
                    URLEncoder.encode(query, "utf-8"));
            call = HttpClientHolder.getInstance().getClient().newCall(new Request.Builder().url(url).build());
            call.enqueue(new okhttp3.Callback() {
                // Network failures deliver nothing, so the callback is never called.
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {

                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) {
                    // A call cancelled after its response arrived is closed without parsing.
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
                            // the JSON payload sits between the first opening and the last closing parenthesis
                            int start = body.indexOf("(");
                            int end = body.lastIndexOf(")");
                            // For the body cb({"s":["ab","abc"]}), start is 2 and end is the final
                            // index, so the text between them parses to an object whose "s" holds
                            // two strings.
                            if (start >= 0
                                    && end >= 0
                                    && end > start) {
                                JSONObject jsonObj = new JSONObject(body.substring(start + 1, end));
                                JSONArray jsonArray = jsonObj.getJSONArray("s");
                                final int length = jsonArray.length();
                                // An empty "s" array delivers nothing at all.
                                if (length > 0) {
                                    final ArrayList<SuggestionItem> results = new ArrayList<>(length);
                                    for (int i = 0; i < length; i++) {
                                        results.add(new SuggestionItem(jsonArray.getString(i), null, 3));
                                    }
                                    HandlerUtils.post2(() -> deliver(query, results));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Skips delivery when cancel cleared the callback before the posted task ran.
                public final void deliver(String query, ArrayList<SuggestionItem> results) {
                    if (BaiduSuggestionProvider.this.callback != null) {
                        BaiduSuggestionProvider.this.callback.onResult(query, results);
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
