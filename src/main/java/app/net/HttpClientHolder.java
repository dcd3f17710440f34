/*
 * Eagerly builds one shared OkHttpClient with a 15-second connect timeout and hands it out through
 * a static holder, leaving other timeouts at OkHttp's builder defaults.
 */
package app.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientHolder
{
    /**
     * Created at class load; the field is public and not final, so getInstance returns whatever
     * holder is assigned at the time.
     */
    public static HttpClientHolder instance = new HttpClientHolder();
    
    public final OkHttpClient client;
    
    public HttpClientHolder()
    {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS);
        
        client = builder.build();
        
    }
    
    public static HttpClientHolder getInstance()
    {
        return instance;
        
    }
    
    public OkHttpClient getClient()
    {
        return client;
    }
}
