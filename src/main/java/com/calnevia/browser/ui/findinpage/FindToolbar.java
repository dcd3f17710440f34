/*
 * Horizontal find-in-page bar that ties a query field and three buttons to one tab. activate takes
 * the tab current at that moment as findController and attaches findResultListener; each text
 * change then asks that tab for all matches, the buttons and FindQuery keys step through them, and
 * the listener writes the count back into the status text. The active flag marks a live session,
 * and typing, stepping and activate each first call closeIfTabChanged so a tab switch ends it. The
 * views exist only after onFinishInflate, and setTabModelSelector must run before activate.
 */
package com.calnevia.browser.ui.findinpage;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.calnevia.browser.core.impl.tabmodel.TabManager;
import com.calnevia.commonview.tintview.TintedImageButton;

import app.di.ServiceLocator;
import app.util2.KeyboardUtils;
import app.webview.api.FindListener;
import app.tab.TabImpl;
import ui.findinpage.FindEditorActionListener;
import ui.findinpage.FindObserver;

import pure.video.downloader.videodownloader.R;

/**
 * 页面内查找页面内容View
 */
public class FindToolbar extends LinearLayout implements View.OnClickListener {

    /**
     * True from the point activate attaches the listener until endSession detaches it; endSession
     * checks it so teardown runs once.
     */
    public boolean active = false;
    public final Resources resources;
    /**
     * Tab the session was opened on; endSession does not clear it.
     */
    public TabImpl findController;
    public FindObserver observer;
    public TabManager tabModelSelector;
    public AppCompatTextView findStatusText;
    public FindQuery queryEdit;
    public TintedImageButton prevButton;
    public TintedImageButton nextButton;
    public TintedImageButton closeButton;

    public final Handler handler = new Handler();
    /**
     * Set when the keyboard was requested before the window had focus; onWindowFocusChanged
     * consumes it.
     */
    public boolean pendingFocus = false;

    public FindToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        resources = context.getResources();
    }

    public final FindListener findResultListener = new FindListener() {
        @Override
        public void onFindResultReceived(int activeIndex, int matches, boolean isDoneCounting) {
            // activeIndex is made one-based only when there are matches: index 2 of 5 shows 3 and
            // 5, and with no matches a negative index is clamped to 0.
            if (matches > 0){
                activeIndex++;
            }
            setPrevNextEnabled(true);
            String rs = resources.getString(R.string.find_in_page_count, Math.max(activeIndex, 0), matches);
            // A count of zero shows the status in the grey no-results color.
            updateFindText(rs, matches == 0);
            String accessibilityTxt = buildMatchDescription(Math.max(activeIndex,0),matches);
            // Must come after setStatusText, which resets the content description to null.
            findStatusText.setContentDescription(accessibilityTxt);
        }
    };

    /**
     * With no matches a separate no-results string is spoken instead of the count.
     */
    public final String buildMatchDescription(int activeMatchOrdinal, int numberOfMatches){
        if (numberOfMatches > 0){
            return resources.getString(R.string.accessible_find_in_page_count, activeMatchOrdinal, numberOfMatches);
        } else {
            return resources.getString(R.string.accessible_find_in_page_no_results);
        }
    }

    private void updateFindText(String rs, boolean allGrey) {
        setStatusText(rs,allGrey);
    }

    /** The find field hands no editor action on: Enter is taken by FindQuery.onKeyDown. */
    public static boolean handleEditorAction(TextView textView, int actionId, KeyEvent event) {
        return false;
    }

    /**
     * Does nothing for an empty query or before a tab is bound.
     */
    public void findInDirection(boolean forward) {
        if (queryEdit.getText().toString().length() > 0) {
            // If the tab changed, the toolbar closes and the step is skipped.
            if (findController != null && !closeIfTabChanged()) {
                KeyboardUtils.hideKeyboard(queryEdit);
                findController.findNext(forward);
            }
        }
    }

    /**
     * A find session belongs to the tab that was current at open: once another tab is selected or
     * the tab is gone, the toolbar closes, so matches never carry over.
     */
    public final boolean closeIfTabChanged() {
        if (active && tabModelSelector.getCurrentTab() != findController) {
            close();
            return true;
        }
        return false;
    }

    /**
     * onFinishInflate calls this before anything else touches the child views.
     */
    public final void bindViews() {
        findStatusText = findViewById(R.id.find_status);
        queryEdit = findViewById(R.id.find_query);
        prevButton = findViewById(R.id.find_prev_button);
        nextButton = findViewById(R.id.find_next_button);
        closeButton = findViewById(R.id.close_find_button);
    }

    /**
     * Hides the toolbar even when no session was active.
     */
    public void close() {
        endSession(true);
        setVisibility(View.GONE);
    }

    /**
     * Returns early unless active, so close can be called repeatedly without detaching twice. It
     * must undo exactly what activate attached.
     */
    public void endSession(boolean clearSelection) {

        if (!active) {
            return;
        }

        if (observer != null) {
            observer.onHidden();
        }

        findController.setFindListener(null);
        KeyboardUtils.hideKeyboard(queryEdit);
        // Matches are cleared only if a query was typed.
        if (queryEdit.getText().length() > 0) {
            findController.clearMatches();
            // setText runs onTextChanged while active is still true, which disables prev and next,
            // blanks the status and clears matches once more.
            queryEdit.setText("");
        }

        active = false;
    }

    public final void setStatusText(String text, boolean allGrey){
        findStatusText.setText(text);
        // Drops any earlier spoken description; the result listener sets a fresh one after calling
        // this.
        findStatusText.setContentDescription(null);
        findStatusText.setTextColor(resolveTextColor(allGrey));
    }

    public int resolveTextColor(boolean allGrey){
        int color;
        if (allGrey){
            color = R.color.find_result_bar_no_results_text;
        } else {
            color = R.color.find_result_bar_result_text;
        }
        return ContextCompat.getColor(getContext(), color);
    }

    /**
     * Needs setTabModelSelector to have run first.
     */
    public boolean hasActiveTab(){
        return tabModelSelector.getCurrentTab() != null;
    }

    /**
     * The toolbar becomes visible even when there is no tab. In that case nothing is attached and
     * active stays false.
     */
    public void activate() {
        setVisibility(View.VISIBLE);
        if (!hasActiveTab()){
            return;
        }

        // If we are already visible/ active simply focus on the text field and select all
        if (active && !closeIfTabChanged()) {
            queryEdit.requestFocus();
            requestQueryFocus();
            return;
        }
        // A session of another tab was closed just above, which hid the toolbar.
        setVisibility(View.VISIBLE);

        // Results from this tab now reach findResultListener.
        findController = tabModelSelector.getCurrentTab();
        findController.setFindListener(findResultListener);

        // Empty status in the normal color until the first result arrives.
        setStatusText("",false);
        queryEdit.requestFocus();
        requestQueryFocus();
        // Set only after the listener is attached, matching the teardown in endSession.
        active = true;

        // The night-mode preference is read again on each new session.
        applyTheme(ServiceLocator.getInstance().getPrefsStore().isNightMode());

        if (observer != null) {
            observer.onShown();
        }
    }

    // Shows the keyboard now, or once the window has focus
    public final void requestQueryFocus() {
        // The keyboard is not shown without window focus, so the request waits for
        // onWindowFocusChanged.
        if (!queryEdit.hasWindowFocus()){
            pendingFocus = true;
        } else {
            KeyboardUtils.showKeyboard(queryEdit);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == closeButton) {
            close();
        } else if (view == nextButton) {
            findInDirection(true);
        } else if (view == prevButton) {
            findInDirection(false);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        bindViews();

        // Buttons start disabled; onTextChanged and the result listener enable them.
        setPrevNextEnabled(false);

        closeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);

        queryEdit.setFindToolbar(this);

        queryEdit.setInputType(InputType.TYPE_TEXT_VARIATION_FILTER);

        // Focusing again while a session is active selects the existing query, so typing replaces
        // it.
        queryEdit.setSelectAllOnFocus(true);

        queryEdit.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                KeyboardUtils.hideKeyboard(queryEdit);
            }
        });

        queryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Buttons follow whether the query is non-empty.
                setPrevNextEnabled(s.length() > 0);
                // Each change searches again for the whole query; an empty query clears matches
                // and status instead.
                if (findController != null && !closeIfTabChanged()) {
                    if (s.length() > 0) {
                        findController.findAllMatches(s.toString());
                    } else {
                        updateFindText("",false);
                        findController.clearMatches();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        queryEdit.setOnEditorActionListener(new FindEditorActionListener());
    }

    public void setPrevNextEnabled(boolean enable) {
        prevButton.setEnabled(enable);
        nextButton.setEnabled(enable);
    }

    /**
     * Shows the keyboard and moves accessibility focus to the query field.
     */
    private void focusQuery(){
        requestQueryFocus();
        queryEdit.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
        queryEdit.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        if (pendingFocus){
            pendingFocus = false;
            // Posted rather than run inline so it happens after the focus change is dispatched;
            // focusQuery checks window focus again and may set pendingFocus anew.
            handler.postDelayed(this::focusQuery,0);
        }
    }

    /**
     * applyTheme tints the buttons, so this must follow inflation.
     */
    public void setTabModelSelector(TabManager selector) {
        tabModelSelector = selector;
        applyTheme(ServiceLocator.getInstance().getPrefsStore().isNightMode());
    }

    public void setObserver(FindObserver observer) {
        this.observer = observer;
    }

    /**
     * Night mode uses a background resource and day mode plain white; both tint the three buttons
     * and set the query text color.
     */
    public void applyTheme(boolean isNightMode){

        int editTextColor;
        if (isNightMode){
            this.setBackgroundResource(R.color.find_toolbar_background_night);

            ColorStateList mTint = ContextCompat.getColorStateList(getContext(), R.color.find_toolbar_tint_night);
            nextButton.setTint(mTint);
            prevButton.setTint(mTint);
            closeButton.setTint(mTint);

            editTextColor = R.color.find_query_text_night;
        } else {
            this.setBackgroundColor(Color.WHITE);

            ColorStateList mTint = ContextCompat.getColorStateList(getContext(), R.color.find_toolbar_tint);
            nextButton.setTint(mTint);
            prevButton.setTint(mTint);
            closeButton.setTint(mTint);

            editTextColor = R.color.find_query_text;
        }
        queryEdit.setTextColor(ContextCompat.getColorStateList(getContext(), editTextColor));
    }

    /**
     * Replaces the text-selection action menu of the query field with the caller's callback.
     */
    public void setActionModeCallbackForTextEdit(ActionMode.Callback callback) {
        queryEdit.setCustomSelectionActionModeCallback(callback);
    }
}
