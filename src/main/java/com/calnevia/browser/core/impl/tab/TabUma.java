package com.calnevia.browser.core.impl.tab;

public final class TabUma {
    /**
     * How a tab came to exist: restored from disk, or opened live in the background or foreground.
     */
    public enum TabCreationState {
        FROZEN_ON_RESTORE,
        LIVE_IN_BACKGROUND,
        LIVE_IN_FOREGROUND
    }
}
