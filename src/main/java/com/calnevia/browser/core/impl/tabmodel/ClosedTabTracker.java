/*
 * Hook for a closed tab; TabModelImpl answers it by deleting that tab's saved state file.
 */
package com.calnevia.browser.core.impl.tabmodel;

import app.tab.TabImpl;

public interface ClosedTabTracker {
    void recordClosedTab(TabImpl tab);
}
