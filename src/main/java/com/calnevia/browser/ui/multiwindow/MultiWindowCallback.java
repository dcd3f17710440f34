/*
 * Events the tab switcher reports upward: navigation, new or incognito tab, selecting or closing a
 * tab by position, and canceling close-all.
 */
package com.calnevia.browser.ui.multiwindow;

public interface MultiWindowCallback {

    void onForward();

    void onBackward();

    void onNewTab();

    void onIncognito();

    void onTabSelected(int position);

    void onTabClosed(int position);

    void onCloseAllCanceled();
}
