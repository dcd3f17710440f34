/*
 * Exposes an empty static hook that ShortcutHelper calls before it requests a pinned shortcut.
 */
package app.util2;

public abstract class ShortcutPrep {
    public static void prepare() {
    }
}
