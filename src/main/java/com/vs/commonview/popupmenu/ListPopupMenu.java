/*
 * Shows a menu as a modal dropdown list anchored to a view, sized to the free screen space and
 * centered horizontally. Either constructor fixes the menu, anchor and row size. show() then
 * builds a fresh ListPopupWindow each call, keeps only visible items, sets width and height from
 * the background padding and the room around the anchor, and hands the items to an adapter. After
 * the list's first layout, animators tagged on its rows play together. Row clicks go to an
 * optional ItemClickListener, and dismiss() closes the current window if it is showing.
 */
package com.vs.commonview.popupmenu;

import lib.commonui.view.Drawables;
import lib.commonui.view.Ids;
import lib.commonui.view.Styles;
import lib.commonui.view.popupmenu.ListPopupMenuAdapter;
import compat.core.content.ColorUtils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

public class ListPopupMenu implements AdapterView.OnItemClickListener, View.OnKeyListener {

    public final Context context;

    public final Activity activity;
    public final View anchorView;
    public final Menu menu;

    public final int itemWidth;
    public final int itemHeight;
    public final int spacing;

    public ListPopupWindow popupWindow;
    public ListPopupMenuAdapter adapter;

    public ItemClickListener itemClickListener;

    /**
     * -1 keeps the window's default animation, because show() applies only other values.
     */
    public int animStyle = Styles.ListPopupMenuAnim;
    /**
     * Read only in show(), so it must be set before show() to take effect.
     */
    public boolean animateItems = true;

    public enum Theme {
        LIGHT, DARK
    }

    public ListPopupMenu(Activity activity, View anchorView, int menuResId) {
        // The application context supplies resources and menu inflation; the Activity itself is
        // used for the window, the background drawable, the adapter and the decor view.
        this.context = activity.getApplicationContext();

        this.activity = activity;
        this.anchorView = anchorView;

        // use PopupMenu to inflate the menu resource into a Menu object
        PopupMenu popupMenu = new PopupMenu(this.context, anchorView);
        popupMenu.inflate(menuResId);
        menu = popupMenu.getMenu();

        itemWidth = context.getResources().getDimensionPixelSize(lib.commonui.view.Dimens.list_popup_menu_width);
        itemHeight = context.getResources().getDimensionPixelSize(lib.commonui.view.Dimens.list_popup_menu_height);
        // With spacing fixed at 0, the row pitch used in updateHeight equals itemHeight.
        spacing = 0;
    }

    public ListPopupMenu(Activity activity, View anchorView, Menu menu) {
        this.context = activity.getApplicationContext();

        this.activity = activity;
        this.anchorView = anchorView;
        this.menu = menu;

        itemWidth = context.getResources().getDimensionPixelSize(lib.commonui.view.Dimens.list_popup_menu_width);
        itemHeight = context.getResources().getDimensionPixelSize(lib.commonui.view.Dimens.list_popup_menu_height);
        spacing = 0;
    }

    public void show() {
        popupWindow = new ListPopupWindow(activity, null, android.R.attr.popupMenuStyle);
        popupWindow.setModal(true);
        popupWindow.setAnchorView(anchorView);
        popupWindow.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);

        Drawable bg = ColorUtils.getDrawable(activity,Drawables.bg_popup_menu);
        popupWindow.setBackgroundDrawable(bg);

        if (animStyle != -1) {
            popupWindow.setAnimationStyle(animStyle);
        }

        Rect displayFrame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(displayFrame);
        // A frame with both left and top negative is treated as unusable, so the decor view's own
        // size is used instead.
        if (displayFrame.left < 0 && displayFrame.top < 0) {
            displayFrame.left = 0;
            displayFrame.top = 0;
            displayFrame.right = activity.getWindow().getDecorView().getWidth();
            displayFrame.bottom = activity.getWindow().getDecorView().getHeight();
        }

        // Adding the background's horizontal padding keeps the list content exactly itemWidth
        // wide; for example 560 plus 20 on each side gives a window width of 600.
        int width = itemWidth;
        Rect bgPaddings = new Rect();
        popupWindow.getBackground().getPadding(bgPaddings);
        width += bgPaddings.left + bgPaddings.right;

        popupWindow.setWidth(width);

        // Hidden items are skipped, so both the height calculation and the adapter count only
        // visible rows.
        int menuSize = menu.size();
        List<MenuItem> listMenu = new ArrayList<>();
        for (int i = 0; i < menuSize; i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                listMenu.add(item);
            }
        }
        // Width is already set, which centerHorizontally needs because it reads
        // popupWindow.getWidth().
        updateHeight(listMenu.size(), displayFrame, bgPaddings);
        centerHorizontally(displayFrame, bgPaddings);

        adapter = new ListPopupMenuAdapter(activity, this, listMenu);
        popupWindow.setAdapter(adapter);
        popupWindow.setOnItemClickListener(this);

        popupWindow.show();
        // The ListView exists only after show(), so these calls must follow it.
        popupWindow.getListView().setItemsCanFocus(true);
        popupWindow.getListView().setOnKeyListener(this);

        if(animateItems) {
            // The listener removes itself on its first call, so animations play once, when rows
            // have been laid out.
            popupWindow.getListView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    getPopupWindow(ListPopupMenu.this).getListView().removeOnLayoutChangeListener(this);
                    playEnterAnimations(ListPopupMenu.this);
                }
            });
        }
    }

    public void dismiss(){
        if(popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves every key to the list's default handling.
        return false;
    }

    public void setAnimateItems(boolean b){
        this.animateItems = b;
    }

    public static ListPopupWindow getPopupWindow(ListPopupMenu listPopupMenu){
        return listPopupMenu.popupWindow;
    }

    public static void playEnterAnimations(ListPopupMenu listPopupMenu){
        listPopupMenu.playItemAnimations();
    }

    /**
     * Fits as many whole rows as the larger free area beside the anchor allows, and shows half of
     * the next row when more rows remain. For example, with itemHeight 48 and maxHeight 200 there
     * are 4 rows (192 px); adding 24 gives 216, which is too tall, so the height becomes 192 - 48
     * + 24 = 168.
     */
    public final void updateHeight(int listSize, Rect displayFrame, Rect bgPaddings) {
        int listHeight;

        int[] coords = new int[2];
        anchorView.getLocationOnScreen(coords);
        // Makes the anchor's y relative to the frame, so coords[1] becomes the room above the
        // anchor.
        coords[1] -= displayFrame.top;

        int anchorY = anchorView.getHeight();

        // Picks the larger of the space above the anchor and the space below it.
        int maxHeight = Math.max(coords[1], displayFrame.height() - coords[1] - anchorY);
        maxHeight -= bgPaddings.bottom;

        // Integer division floors, so only whole rows are counted.
        int maxRows = maxHeight / (itemHeight + spacing);

        if (maxRows < listSize) {

            listHeight = maxRows * (itemHeight + spacing);

            // show half of the next row to hint that the list scrolls
            int visiblePiece = (int) (itemHeight * 0.5f);
            int rawHeight = listHeight + visiblePiece;
            if (rawHeight < maxHeight) {
                listHeight = rawHeight;
            } else {
                // When the half row would overflow, the last full row is dropped and half a row is
                // shown in its place.
                listHeight -= itemHeight;
                listHeight += visiblePiece;
            }

            popupWindow.setHeight(listHeight + bgPaddings.top + bgPaddings.bottom);
        } else {
            // All visible rows fit, so the window wraps its content.
            popupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
        }
    }

    public final void playItemAnimations() {
        AnimatorSet animatorSet = new AnimatorSet();

        ListView listView = popupWindow.getListView();
        AnimatorSet.Builder builder = null;
        // Only children currently laid out are checked, which are the rows on screen.
        for(int i = 0 ; i < listView.getChildCount(); i++){
            View child = listView.getChildAt(i);
            Object value = child.getTag(Ids.menu_item_enter_anim_id);
            if(value!=null){
                Animator animator = (Animator) value;
                if(builder==null){
                    // The first animator anchors the builder and later ones join with with(), so
                    // all start together; if no row is tagged, an empty set is started.
                    builder = animatorSet.play(animator);
                }else{
                    builder.with(animator);
                }
            }
        }
        animatorSet.start();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public final void centerHorizontally(Rect displayFrame, Rect bgPaddings) {
        // Example: frame right 1080 and popup width 600 give an offset of 240 for an anchor at x 0.
        int[] anchorCoords = new int[2];
        anchorView.getLocationOnScreen(anchorCoords);
        // The offset is applied relative to the anchor's left edge, which is why the anchor's x is
        // subtracted.
        int xOffset = (displayFrame.right - popupWindow.getWidth())/2 - anchorCoords[0];
        popupWindow.setHorizontalOffset(xOffset);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (itemClickListener != null) {
            // The position indexes visible items only, because the adapter was built from the
            // filtered list.
            itemClickListener.onItemClick2(view, position, id);
        }
    }

    public interface ItemClickListener {
        void onItemClick2(View view, int position, long id);
    }
}
