/*
 * Adds nothing to BaseBottombar; this subclass exists so a layout can name it, and it uses the
 * inherited lookup, styling and clicks unchanged.
 */
package com.vs.browser.ui.bottombar;

import android.content.Context;
import android.util.AttributeSet;

public class StandardBottombar2 extends BaseBottombar {

    public StandardBottombar2(Context context) {
        super(context);
    }

    public StandardBottombar2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
