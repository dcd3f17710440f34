/*
 * Builds one OkHttp client with 30-second read, write and connect timeouts, restricted to
 * HTTP/1.1, and hands it out through a lazily created shared instance; the constructor stays
 * public, so each direct construction yields a separate client.
 */
package app.download.task;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class HttpClientHolder {

    private static HttpClientHolder instance;
    private final OkHttpClient client;

    public HttpClientHolder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        client = builder.build();
    }

    public static HttpClientHolder getInstance() {
        if (instance == null) {
            instance = new HttpClientHolder();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
