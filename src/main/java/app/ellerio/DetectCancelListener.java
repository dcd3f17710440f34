/*
 * Click handler for the detecting dialog's cancel button that hands each click to the owning
 * LinkDetector's cancel handling.
 */
package app.ellerio;

import android.view.View;

public final class DetectCancelListener implements View.OnClickListener {

    public final LinkDetector linkDetector;

    public DetectCancelListener(LinkDetector linkDetector) {
        this.linkDetector = linkDetector;
    }

    @Override
    public final void onClick(View view) {
        LinkDetector.cancelDetectingFor(this.linkDetector, view);
    }
}
