package app.menu;

import android.view.MenuItem;

/**
 * Receives the menu entry that was tapped in the main menu grid.
 */
public interface MenuActionHandler {
    void onMenuItemSelected(MenuItem item);
}
