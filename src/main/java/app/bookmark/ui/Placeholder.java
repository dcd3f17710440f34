/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.bookmark.ui;

public abstract class Placeholder {
}
