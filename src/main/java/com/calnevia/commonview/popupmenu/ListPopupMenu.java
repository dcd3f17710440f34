/*
 * Shows a menu's visible items in a modal ListPopupWindow tied to an anchor view and reports
 * clicks to one listener. A constructor fixes the menu, the anchor and the row size. show() then
 * builds the window, sizes it against the activity's visible frame and fills it through
 * PopupMenuAdapter. If enabled, it plays each row's enter animation once, after the first layout.
 * dismiss has no effect until show() has run. updateHeight, centerHorizontally and
 * playEnterAnimations all use the window that show() creates, so they must come after it.
 */
package com.calnevia.commonview.popupmenu;

import androidx.core.content.ContextCompat;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

import ui.popup.PopupMenuAdapter;
import res.AnimStyles;
import res.DimenIds;
import res.DrawableIds;
import res.MenuIds;

public class ListPopupMenu implements AdapterView.OnItemClickListener, View.OnKeyListener {

    public enum Theme {
        LIGHT,
        DARK
    }

    public final Context appContext;
    public final Activity activity;
    public final View anchorView;
    public final Menu menu;
    public final int popupWidth;
    /**
     * updateHeight uses row height plus verticalOffset as the per-row step. Both constructors set
     * verticalOffset to 0.
     */
    public final int popupHeight;
    public final int verticalOffset;

    public PopupMenuAdapter adapter;
    public OnMenuItemClickListener itemClickListener;
    public ListPopupWindow popupWindow;
    /**
     * A value of -1 keeps the window's default animation. Any other value is passed to
     * setAnimationStyle.
     */
    public int animationStyle;
    public boolean animateItems;
    public ListPopupMenu(Activity activity, View anchor, int menuRes) {
        this.animationStyle = AnimStyles.ListPopupMenuAnim;
        this.animateItems = true;
        appContext = activity.getApplicationContext();
        this.activity = activity;
        anchorView = anchor;
        // The PopupMenu only inflates menuRes into a Menu and is never shown.
        PopupMenu popup = new PopupMenu(appContext, anchor);
        popup.inflate(menuRes);
        menu = popup.getMenu();
        popupWidth = appContext.getResources().getDimensionPixelSize(
                DimenIds.list_popup_menu_width);
        popupHeight = appContext.getResources().getDimensionPixelSize(
                DimenIds.list_popup_menu_height);
        verticalOffset = 0;
    }

    public ListPopupMenu(Activity activity, View anchor, Menu menu) {
        this.animationStyle = AnimStyles.ListPopupMenuAnim;
        this.animateItems = true;
        appContext = activity.getApplicationContext();
        this.activity = activity;
        anchorView = anchor;
        this.menu = menu;
        popupWidth = appContext.getResources().getDimensionPixelSize(
                DimenIds.list_popup_menu_width);
        popupHeight = appContext.getResources().getDimensionPixelSize(
                DimenIds.list_popup_menu_height);
        verticalOffset = 0;
    }


    public void show() {
        // Each call makes a new window and replaces the reference held in popupWindow.
        popupWindow = new ListPopupWindow(activity, null, android.R.attr.popupMenuStyle);
        popupWindow.setModal(true);
        popupWindow.setAnchorView(anchorView);
        popupWindow.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
        popupWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(activity, DrawableIds.bg_popup_menu));
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }

        Rect targetRect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(targetRect);
        // When the visible frame has negative left and top, the whole decor view, measured from
        // its origin, is used instead.
        if (targetRect.left < 0 && targetRect.top < 0) {
            targetRect.left = 0;
            targetRect.top = 0;
            targetRect.right = activity.getWindow().getDecorView().getWidth();
            targetRect.bottom = activity.getWindow().getDecorView().getHeight();
        }


        int adjustedWidth = popupWidth;
        Rect backgroundPadding = new Rect();
        // Background padding is added on both sides so the list itself stays popupWidth wide. For
        // example, 200 px with 8 px of padding on each side gives 216.
        popupWindow.getBackground().getPadding(backgroundPadding);
        adjustedWidth += backgroundPadding.left + backgroundPadding.right;

        popupWindow.setWidth(adjustedWidth);
        int menuSize = menu.size();
        // Hidden items are left out, so the position passed to the click listener indexes this
        // list, not the full menu.
        List<MenuItem> visibleItems = new ArrayList<>();
        for (int i = 0; i < menuSize; i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                visibleItems.add(item);
            }
        }

        updateHeight(visibleItems.size(), targetRect, backgroundPadding);
        centerHorizontally(targetRect, backgroundPadding);

        adapter = new PopupMenuAdapter(activity, this, visibleItems);
        popupWindow.setAdapter(adapter);
        popupWindow.setOnItemClickListener(this);
        popupWindow.show();

        // The list view exists only once the window is shown, so these calls must follow show().
        popupWindow.getListView().setItemsCanFocus(true);
        popupWindow.getListView().setOnKeyListener(this);

        if (animateItems) {
            popupWindow.getListView().addOnLayoutChangeListener(
                    new View.OnLayoutChangeListener() {

                        @Override
                        public void onLayoutChange(View v, int left, int top, int right,
                                                   int bottom,
                                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {

                            // The listener removes itself first, so the enter animations play
                            // once, on the first layout, and not on later relayouts.
                            getPopupWindow(ListPopupMenu.this).getListView().removeOnLayoutChangeListener(this);
                            onLayoutFinished(ListPopupMenu.this);

                        }
                    });
        }
    }

    public static ListPopupWindow getPopupWindow(ListPopupMenu menu) {
        return menu.popupWindow;
    }

    public static void onLayoutFinished(ListPopupMenu menu) {
        menu.playEnterAnimations();
    }

    public void dismiss() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    public void setAnimateItems(boolean animateItems) {
        this.animateItems = animateItems;
    }

    public final void updateHeight(int itemsCount, Rect targetRect, Rect backgroundPadding) {
        int spaceAboveAnchor;
        int spaceBelowAnchor;

        int[] location = new int[2];

        anchorView.getLocationOnScreen(location);

        int anchorY = location[1] - targetRect.top;
        int anchorHeight = anchorView.getHeight();

        spaceAboveAnchor = anchorY;
        spaceBelowAnchor = targetRect.height() - anchorY - anchorHeight;

        // The rows go in the larger of the two gaps above and below the anchor, less the bottom
        // padding. maxPopupHeight counts how many whole rows fit there.
        int availableHeight = Math.max(spaceAboveAnchor, spaceBelowAnchor) - backgroundPadding.bottom;
        int maxPopupHeight = availableHeight / (popupHeight + verticalOffset);

        // A fixed height is set only when the items overflow, and it shows half a row to hint at
        // scrolling. Example with 48 px rows and no padding: 200 px fits 4 rows, or 192 px. Then
        // 192 + 24 = 216 is not below 200, so the height is 192 - 48 + 24 = 168, three and a half
        // rows. With 230 px available, the height is 216, four and a half rows.
        if (maxPopupHeight < itemsCount) {
            int height = maxPopupHeight * (popupHeight + verticalOffset);
            int itemHeight = (int) (0.5f * popupHeight);
            int max = height + itemHeight;
            int maxHeightWithBottomPadding = height - popupHeight + itemHeight + backgroundPadding.top
                    + backgroundPadding.bottom;
            height = max < availableHeight ? max + backgroundPadding.top +
                    backgroundPadding.bottom : maxHeightWithBottomPadding;

            popupWindow.setHeight(height);
        } else {
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public final void centerHorizontally(Rect targetRect, Rect backgroundPadding) {
        // The offset is half of the frame's right edge minus the window width, for example (1080 -
        // 600) / 2 = 240.
        popupWindow.setHorizontalOffset((targetRect.right - popupWindow.getWidth()) / 2);
    }

    public final void playEnterAnimations() {
        AnimatorSet set = new AnimatorSet();
        ViewGroup mListContainer = (ViewGroup) popupWindow.getListView();
        AnimatorSet.Builder builder = null;
        for (int i = 0; i < mListContainer.getChildCount(); i++) {
            // Each row's Animator is read from a view tag under this id. Rows without one are
            // skipped, and all that are found start together. If none are found, the empty set
            // starts and does nothing.
            Animator anim = (Animator) (mListContainer.getChildAt(i).getTag(MenuIds.menu_item_enter_anim_id));
            if (anim != null) {
                if (builder == null) {
                    builder = set.play(anim);
                } else {
                    builder.with(anim);
                }
            }
        }
        set.start();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (itemClickListener != null) {
            itemClickListener.onMenuItemClick(view, position, id);
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Returning false leaves every key event to the list's normal handling.
        return false;
    }

    public static interface OnMenuItemClickListener {
        public void onMenuItemClick(View view, int position, long id);
    }
}
