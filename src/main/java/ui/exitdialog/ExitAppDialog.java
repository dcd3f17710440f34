/*
 * Shows a bottom-sheet exit confirmation over the browser activity, optionally embedding the ad
 * view held by an AdLoader2. showExitDialog inflates the layout, wires the two buttons, moves the
 * ad view into the dialog and opens the sheet fully expanded. Cancel dismisses the sheet, and
 * confirm saves tab data and finishes the activity. The dialog field is assigned only inside
 * showExitDialog, so the button handlers depend on it having run.
 */
package ui.exitdialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.dataprovider.ads.AdLoader2;

import pure.video.downloader.videodownloader.R;

public class ExitAppDialog {
    public final BrowserActivity activity;
    public final AdLoader2 adProvider;
    public BottomSheetDialog dialog;

    public ExitAppDialog(BrowserActivity activity, AdLoader2 adProvider) {
        this.activity = activity;
        this.adProvider = adProvider;
    }

    public void showExitDialog() {
        // Shows nothing if there is no activity or it is finishing, so no window is attached to a
        // closing activity.
        if (activity == null || activity.isFinishing()) return;

        // The cast requires the root of dlg_exit_app to be a LinearLayout. It sits outside the
        // try, so a different root would throw to the caller.
        View dialogView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dlg_exit_app, null);

        AppCompatTextView tvTitle = dialogView.findViewById(R.id.title);
        // Builds a title of the form "<exit> <app name>?" from the two string resources.
        tvTitle.setText(activity.getString(R.string.exit) + " " + activity.getString(R.string.app_name) + "?");

        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(this::onCancelClicked);
        dialogView.findViewById(R.id.btn_confirm).setOnClickListener(this::onConfirmClicked);

        try {
            RelativeLayout adContainer = dialogView.findViewById(R.id.ad_container);
            if (adProvider != null && adProvider.canShow()) {
                // remove ad view in parent
                View adView = adProvider.currentAdView();
                // A view can have only one parent, so the ad view is detached from wherever it was
                // shown before. removeAllViews clears every child of that old parent, not just the
                // ad.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeAllViews();
                }
                adContainer.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                adContainer.addView(adProvider.currentAdView(), params);

            }

            // Any exception from here through show() is printed and swallowed, and then no dialog
            // appears.
            dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
            dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setDismissWithAnimation(true);
            dialog.setCanceledOnTouchOutside(true);

            // design_bottom_sheet is the Material sheet container. Skipping the collapsed state
            // and expanding opens it at full height, and the transparent background lets the
            // layout's own background show.
            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setSkipCollapsed(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheet.setBackgroundResource(R.color.transparent);
            }

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onCancelClicked(View v) {
        dialog.dismiss();
    }

    /**
     * Tab data is saved before finish() while the activity is still running. The dialog is not
     * dismissed explicitly here.
     */
    public final void onConfirmClicked(View v) {
        // Confirming clears the browser's data when clearing on exit is on, then finishes it.
        activity.persistTabData();
        activity.finish();
    }


}
