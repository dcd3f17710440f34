/*
 * A concrete bottom bar with no code of its own; its views, styling and click handling all come
 * from BaseBottombar.
 */
package com.vs.browser.ui.bottombar;

import android.content.Context;
import android.util.AttributeSet;

public class StandardBottombar1 extends BaseBottombar {

    public StandardBottombar1(Context context) {
        super(context);
    }

    public StandardBottombar1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
