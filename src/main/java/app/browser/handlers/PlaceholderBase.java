/*
 * Abstract class with no members; it declares nothing to inherit or call.
 */
package app.browser.handlers;

public abstract class PlaceholderBase {
}
