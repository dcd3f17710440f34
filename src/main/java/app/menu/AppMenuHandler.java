package app.menu;

import android.animation.Animator;
import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

import pure.video.downloader.videodownloader.R;

/**
 * Shows the main menu, inflated once from the given menu resource, as a popup list under the
 * anchor. The callback sets the entries' states before each show; a tapped entry closes the menu
 * and goes to the activity's onOptionsItemSelected.
 */
public class AppMenuHandler implements MenuActionHandler {
    public static final int MENU_WIDTH_DP = 258;
    public final Activity activity;
    public final MenuCallback callback;
    public final int menuResourceId;
    public Menu menu;
    public ListPopupWindow popup;

    public AppMenuHandler(Activity activity, MenuCallback callback, int menuResourceId) {
        this.activity = activity;
        this.callback = callback;
        this.menuResourceId = menuResourceId;
    }

    public boolean show(View anchor, boolean startDragging) {
        return showAppMenu(anchor, startDragging);
    }

    /**
     * Returns false when the callback refuses the menu or it is already showing.
     */
    public boolean showAppMenu(View anchor, boolean startDragging) {
        if (!callback.canShowMenu() || isShowing()) {
            return false;
        }
        if (menu == null) {
            PopupMenu tempMenu = new PopupMenu(activity, anchor);
            tempMenu.inflate(menuResourceId);
            menu = tempMenu.getMenu();
        }
        callback.updateMenu(menu);

        List<MenuItem> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                items.add(item);
            }
        }
        popup = new ListPopupWindow(activity);
        popup.setAnchorView(anchor);
        popup.setModal(true);
        popup.setContentWidth((int) (MENU_WIDTH_DP * activity.getResources().getDisplayMetrics().density));
        popup.setAdapter(new MenuGridAdapter(this, items, activity.getLayoutInflater(), activity));
        popup.setOnDismissListener(() -> popup = null);
        popup.show();
        // the rows exist once the list is laid out
        ListView listView = popup.getListView();
        listView.post(() -> runEnterAnimations(listView));
        return true;
    }

    // Each row keeps its enter animator under menu_item_enter_anim_id.
    public final void runEnterAnimations(ListView listView) {
        for (int i = 0; i < listView.getChildCount(); i++) {
            Object animator = listView.getChildAt(i).getTag(R.id.menu_item_enter_anim_id);
            if (animator instanceof Animator) {
                ((Animator) animator).start();
            }
        }
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void hideAppMenu() {
        if (isShowing()) {
            popup.dismiss();
        }
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        hideAppMenu();
        activity.onOptionsItemSelected(item);
    }
}
