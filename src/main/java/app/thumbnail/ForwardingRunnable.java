/*
 * Wraps a UrlCacheWriter so that running it calls the static UrlCacheWriter.executeSave on that
 * writer.
 */
package app.thumbnail;

public final class ForwardingRunnable
    implements Runnable
{
    public final UrlCacheWriter host;

    public ForwardingRunnable(final UrlCacheWriter source)
    {
        this.host = source;
    }

    @Override
    public final void run()
    {
        UrlCacheWriter.executeSave(host);
    }
}
