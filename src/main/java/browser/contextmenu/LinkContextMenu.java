/*
 * Builds and shows the long-press menu for a link or image. Item definitions come from a PopupMenu
 * that is inflated once and cached. show filters that menu by the LinkContextInfo flags, copies
 * the visible titles and IDs into parallel lists, and displays them as a Material dialog list. A
 * tap returns through MenuClickListener, is mapped back to its menu ID, and is dispatched to
 * ContextMenuActions or to an ImageShareTask.
 */
package browser.contextmenu;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

import app.res.ContextMenuIds;
import app.res.MenuResources;

public class LinkContextMenu {
    public final Activity activity;
    public final ContextMenuActions actions;
    public final LinkContextInfo linkInfo;
    public Menu menu;
    public long lastTouchTime;

    public LinkContextMenu(Activity activity, LinkContextInfo linkInfo, ContextMenuActions actions) {
        this.activity = activity;
        this.linkInfo = linkInfo;
        this.actions = actions;

    }

    public static void onItemClicked(LinkContextMenu contextMenu, ArrayList<Integer> itemIds, DialogInterface dialog, int which) {
        contextMenu.onMenuItemSelected(itemIds, dialog, which);
    }

    /**
     * Removes backslashes, double quotes and newlines, then trims. Null or empty input gives an
     * empty string, and a\"b followed by a newline becomes ab.
     */
    public static String stripUnsafeChars(String data) {
        String result = "";
        if (!TextUtils.isEmpty(data)) {
            result = data.replace("\\", "").replace("\"", "").replace("\n", "").trim();
        }
        return result;
    }

    /**
     * which is the dialog row index. itemIds holds each row's menu ID in the same order, so row 0
     * maps to the first visible item. menu must already be set, which show does before any dialog
     * exists.
     */
    public final void onMenuItemSelected(ArrayList<Integer> itemIds, DialogInterface dialog, int which) {
        int pos = itemIds.get(which);
        int i = 0;
        int itemID;
        Menu menu1 = menu;
        final int size = menu1.size();
        for (i = 0; i < size; i++) {
            MenuItem item = menu1.getItem(i);
            itemID = item.getItemId();
            if (itemID == pos) {
                handleMenuItem(item, linkInfo);
            }
        }
    }

    /**
     * Always returns true, and an ID that matches no branch is ignored. Link text is copied
     * through copyLink, and both image branches pass the page URL as the title argument.
     */
    public final boolean handleMenuItem(MenuItem item, LinkContextInfo linkInfo) {
        int id = item.getItemId();

        if (id == ContextMenuIds.contextmenu_open_in_new_tab) {
            actions.openInNewTab(linkInfo.getLinkUrl());
        } else if (id == ContextMenuIds.contextmenu_open_in_background) {
            actions.openInBackground(linkInfo.getLinkUrl());
        } else if (id == ContextMenuIds.contextmenu_open_image) {
            actions.openImage(linkInfo.getImageUrl(), linkInfo.getPageUrl());
        } else if (id == ContextMenuIds.contextmenu_copy_link_address) {
            actions.copyLink(linkInfo.getLinkUrl());
        } else if (id == ContextMenuIds.contextmenu_copy_link_text) {
            actions.copyLink(linkInfo.getLinkText());
        } else if (id == ContextMenuIds.contextmenu_save_image) {
            actions.saveImage(linkInfo.getImageUrl(), linkInfo.getPageUrl());
        } else if (id == ContextMenuIds.contextmenu_share_image) {
            ImageShareTask imageShareTask = new ImageShareTask(activity, linkInfo.getImageUrl());
            imageShareTask.downloadAndShare();
        }
        return true;
    }

    public final void updateMenuVisibility(Menu menu, boolean isChild) {
        final LinkContextInfo linkInfo1 = this.linkInfo;
        boolean isImage = linkInfo1.isImage();
        boolean hasLink = linkInfo1.hasLinkUrl();
        // Link items show only when a link URL exists, and image items only for type-1 targets.
        // Copy link text is also hidden when the text is empty or the target is an image.
        menu.setGroupVisible(ContextMenuIds.contextmenu_group_anchor, hasLink);
        menu.setGroupVisible(ContextMenuIds.contextmenu_group_image, isImage);
        if (TextUtils.isEmpty(this.linkInfo.getLinkText()) || this.linkInfo.isImage()) {
            menu.findItem(ContextMenuIds.contextmenu_copy_link_text).setVisible(false);
        }
    }

    public void show(View view, boolean isChild, long startTime, long endTime, boolean isShowMore) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        lastTouchTime = endTime;
        // The menu is inflated once per instance and reused, so visibility is recomputed on each
        // show rather than rebuilt.
        if (menu == null) {
            PopupMenu popupMenu = new PopupMenu(activity, view);
            popupMenu.inflate(MenuResources.pure_context_menu);
            menu = popupMenu.getMenu();
        }
        updateMenuVisibility(menu, isShowMore);
        int size = menu.size();
        ArrayList<CharSequence> items = new ArrayList<CharSequence>();
        ArrayList<Integer> itemIds = new ArrayList<Integer>();
        for (int i = 0; i < size; i++) {
            Menu menu1 = this.menu;
            MenuItem item = menu1.getItem(i);
            // Each title is added together with its ID, which keeps the two lists index-aligned
            // for onMenuItemSelected.
            if (item.isVisible()) {
                items.add(item.getTitle());
                itemIds.add(item.getItemId());
            }
        }

        int[] ids = new int[itemIds.size()];
        final int idSize = itemIds.size();
        for (int i = 0; i < idSize; i++) {
            ids[i] = itemIds.get(i);
        }
        try {
            String altText = linkInfo.getAltText();
            // The title prefers the alt text and falls back to the link URL. If both are empty
            // after stripping, no title is set.
            String title = TextUtils.isEmpty(altText) ? linkInfo.getLinkUrl() : altText;
            title = stripUnsafeChars(title);
            title = stripUnsafeChars(title);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity)
                    .setItems(items.toArray(new CharSequence[0]), new MenuClickListener(this, itemIds));
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
