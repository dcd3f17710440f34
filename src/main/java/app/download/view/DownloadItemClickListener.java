package app.download.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnevia.browser.downloadprovider.homedownloadview.DownloadView;

/**
 * Adapter row click hook. It forwards the adapter, the clicked view and the position to
 * DownloadView.handleItemClick.
 */
public final class DownloadItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final DownloadView downloadView;

    public DownloadItemClickListener(DownloadView downloadView) {
        this.downloadView = downloadView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        downloadView.handleItemClick(adapter, view, position);
    }
}
