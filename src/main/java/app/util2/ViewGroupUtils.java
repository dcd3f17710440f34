/*
 * Inserts a view beside an anchor child of a ViewGroup and returns the view's index.
 */
package app.util2;

import android.view.View;
import android.view.ViewGroup;

public abstract class ViewGroupUtils {
    public static int addViewAfter(ViewGroup viewGroup, View view, View view2) {
        return insertViewAfter(viewGroup, view, view2, true);
    }

    /**
     * An existing child stays where it is and its index is returned. A missing anchor gives -1.
     * With an anchor at index 2, z true inserts at 3 and z false inserts at 2.
     */
    public static int insertViewAfter(ViewGroup viewGroup, View view, View view2, boolean z) {
        int iIndexOfChild = viewGroup.indexOfChild(view);
        if (iIndexOfChild >= 0) {
            return iIndexOfChild;
        }
        int iIndexOfChild2 = viewGroup.indexOfChild(view2);
        if (iIndexOfChild2 < 0) {
            return -1;
        }
        int i = z ? iIndexOfChild2 + 1 : iIndexOfChild2;
        viewGroup.addView(view, i);
        return i;
    }
}
