/*
 * An empty abstract class that declares no fields, methods or behaviour.
 */
package downloader.res;

public abstract class DownloadResourcesA {
}
