/*
 * Runnable that carries the id extracted by PlaylistParser.enqueueFetch, a title and the page URL
 * onto the executor, then passes all three to fetchMetadata.
 */
package app.parser;

public final class FetchTask implements Runnable {
    public final String path;
    public final String title;
    public final String url;

    public FetchTask(String path, String title, String url) {
        this.path = path;
        this.title = title;
        this.url = url;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlaylistParser.fetchMetadata(this.path, this.title, this.url);
    }
}
