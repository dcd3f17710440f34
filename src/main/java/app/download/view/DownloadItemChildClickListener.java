package app.download.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnevia.browser.downloadprovider.homedownloadview.DownloadView;

/**
 * Adapter child-view click hook. It forwards the adapter, the clicked child view and the row
 * position to DownloadView.handleItemChildClick.
 */
public final class DownloadItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final DownloadView downloadView;

    public DownloadItemChildClickListener(DownloadView downloadView) {
        this.downloadView = downloadView;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        downloadView.handleItemChildClick(adapter, view, position);
    }
}
