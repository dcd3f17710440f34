/*
 * Calls reload() on the held KWebPage each time a swipe-to-refresh gesture fires.
 */
package com.calnevia.browser.core.impl.view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final KWebPage webPage;

    public PageRefreshListener(KWebPage kWebPage) {
        this.webPage = kWebPage;
    }

    @Override
    public final void onRefresh() {
        this.webPage.reload();
    }
}
