/*
 * Empty abstract class with no members or behavior of its own.
 */
package app.download.view;

public abstract class DownloadViewBase {
}
