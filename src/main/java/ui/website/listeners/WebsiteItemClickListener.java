/*
 * Forwards each item click to WebsiteView.dispatchItemChildClick, passing the view captured at
 * construction along with the adapter, clicked view and position.
 */
package ui.website.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnevia.browser.ui.homeview.website.WebsiteView;

public final class WebsiteItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final WebsiteView view;

    public WebsiteItemClickListener(WebsiteView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        WebsiteView.dispatchItemChildClick(view, adapter, v, position);
    }
}
