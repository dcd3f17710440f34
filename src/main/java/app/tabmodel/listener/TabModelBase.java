/*
 * Declares an empty abstract base type with no members or behavior.
 */
package app.tabmodel.listener;

public abstract class TabModelBase {
}
