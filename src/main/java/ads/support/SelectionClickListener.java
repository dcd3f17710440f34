package ads.support;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

public final class SelectionClickListener implements DialogInterface.OnClickListener {

    public final AtomicInteger selectedIndex;

    public SelectionClickListener(AtomicInteger selected) {
        selectedIndex = selected;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // For list items which is the item position; dialog buttons report negative constants such
        // as BUTTON_POSITIVE, -1.
        selectedIndex.set(which);
    }
}
