/*
 * A plain concrete subclass of BaseBottombar; every view lookup, style and click action comes from
 * the base class.
 */
package com.vs.browser.ui.bottombar;

import android.content.Context;
import android.util.AttributeSet;

public class StandardBottombar3 extends BaseBottombar {

    public StandardBottombar3(Context context) {
        super(context);
    }

    public StandardBottombar3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
