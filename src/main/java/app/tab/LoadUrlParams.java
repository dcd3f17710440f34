package app.tab;

import java.util.HashMap;

/**
 * Parameters passed around for loadUrl.
 */
public class LoadUrlParams {
    public String url;
    /**
     * Null until set. Tab.loadUrlWithParams puts a DNT entry into this same map, so a caller's map
     * is modified in place.
     */
    public HashMap headers;

    /**
     * Creates an instance with a specified url.
     * @param url Url of the request.
     */
    public LoadUrlParams(String url) {
        this.url = url;
    }

    /**
     * Returns the stored map itself, not a copy.
     */
    public HashMap getHeaders() {
        return this.headers;
    }

    public String getUrl() {
        return this.url;
    }

    public void setHeaders(HashMap headers) {
        this.headers = headers;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
