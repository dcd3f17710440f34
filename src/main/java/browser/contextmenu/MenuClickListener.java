/*
 * A dialog click listener that sends the tapped row index, along with ropSeek and its row-to-ID
 * list compare, back to LinkContextMenu.onItemClicked.
 */
package browser.contextmenu;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class MenuClickListener implements DialogInterface.OnClickListener {
    public final LinkContextMenu ropSeek;
    public final ArrayList compare;

    public MenuClickListener(LinkContextMenu ropSeek, ArrayList compare) {
        this.ropSeek = ropSeek;
        this.compare = compare;
    }

    @Override
    public final void onClick(DialogInterface i, int v) {
        LinkContextMenu.onItemClicked(this.ropSeek, this.compare, i, v);
    }
}
