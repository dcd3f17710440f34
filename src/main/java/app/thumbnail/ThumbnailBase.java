/*
 * Declares an empty abstract class with no members or behavior.
 */
package app.thumbnail;

public abstract class ThumbnailBase {
}
