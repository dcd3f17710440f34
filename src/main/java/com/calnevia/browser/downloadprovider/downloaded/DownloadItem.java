/*
 * Wraps one DownloadInfo as a list row of type 1. DownloadAdapter maps that type to the download
 * layout and binds the row through getInfo.
 */
package com.calnevia.browser.downloadprovider.downloaded;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.calnevia.tools.downloader.db.DownloadInfo;

public class DownloadItem implements MultiItemEntity {

    /**
     * Must differ from DownloadSection.TYPE_SECTION, because the adapter picks a layout by this
     * value.
     */
    final static int TYPE_ITEM =  1;

    public final DownloadInfo info;

    public DownloadItem(DownloadInfo item) {
        this.info = item;
    }

    public DownloadInfo getInfo() {
        return info;
    }

    @Override
    public int getItemType() {
        return TYPE_ITEM;
    }
}
