/*
 * Declares an empty abstract base type with no members.
 */
package app.toolbar.progress;

public abstract class ProgressBarBase {
}
