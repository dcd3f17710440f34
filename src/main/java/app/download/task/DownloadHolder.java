/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.download.task;

public abstract class DownloadHolder {
}
