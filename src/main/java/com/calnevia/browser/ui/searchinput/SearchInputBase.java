/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.calnevia.browser.ui.searchinput;

public abstract class SearchInputBase {
}
