/*
 * Lets a host gate the menu, report its mode and update its items.
 */
package app.menu;

import android.view.Menu;

public interface MenuCallback {
    boolean canShowMenu();

    int getMenuMode();

    void updateMenu(Menu menu);
}
