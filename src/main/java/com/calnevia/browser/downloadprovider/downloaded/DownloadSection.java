/*
 * A header row of type 0 in the downloads list. DownloadAdapter shows its title in the section
 * layout.
 */
package com.calnevia.browser.downloadprovider.downloaded;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DownloadSection implements MultiItemEntity {

    final static int TYPE_SECTION = 0;

    public String title;

    public DownloadSection(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return TYPE_SECTION;
    }

}
