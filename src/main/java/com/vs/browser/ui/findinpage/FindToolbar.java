package com.vs.browser.ui.findinpage;

import app.browser.core.data.AdblockDataManager;
import app.browser.core.web.find.FindResultListener;
import app.browser.tabs.util.BrowserTab;
import app.browser.core.web.tab.model.TabModelListener;
import app.browser.core.web.tab.model.TabModelSelectorListener;
import app.browser.core.web.tab.model.TabSelectionListener;
import app.browser.core.web.tab.model.TabSelectionObserver;
import app.browser.page.util.TabSession;
import app.browser.core.web.tab.session.TabSessionCallback;
import app.browser.core.web.tab.session.TabSessionListener;
import app.browser.core.ui.find.FindObserver;
import app.browser.common.util.KeyboardUtils;
import compat.content.res.ColorUtils;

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
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.vs.browser.core.impl.tabmodel.TabModel;
import com.vs.commonview.tintview.TintedImageButton;

import pure.video.downloader.videodownloader.R;

/**
 * 页面内查找页面内容View
 */
public class FindToolbar extends LinearLayout implements View.OnClickListener {

    public boolean active = false;
    public final Resources resources;
    public TabSession findController;
    public FindObserver observer;
    public BrowserTab tabModelSelector;
    public AppCompatTextView findStatusText;
    public FindQuery queryEdit;
    public TintedImageButton prevButton;
    public TintedImageButton nextButton;
    public TintedImageButton closeButton;

    public final Handler handler = new Handler();
    public boolean pendingFocus = false;

    public FindToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        resources = context.getResources();
    }

    /**
     * Navigation, destruction or the session becoming active all end the find session, so matches
     * never carry over to another page state.
     */
    public final TabSessionListener sessionListener = new TabSessionCallback() {
        @Override
        public void onSessionNavigated(TabSession session, String url) {
            FindToolbar.this.close();
        }

        @Override
        public void onSessionDestroyed(TabSession session) {
            FindToolbar.this.close();
        }

        @Override
        public void onSessionStateChanged(TabSession session, boolean isActive) {
            if (isActive){
                FindToolbar.this.close();
            }
        }
    };

    public final TabModelSelectorListener tabModelListener = new TabModelListener() {
        @Override
        public void onActiveModelChanged(TabModel previousModel, TabModel newModel) {
            FindToolbar.this.close();
        }
    };

    public final TabSelectionObserver tabListener = new TabSelectionListener() {
        @Override
        public void onTabSelected(TabSession tab, TabModel.TabSelectionType type, int index) {
            FindToolbar.this.close();
        }
    };

    /**
     * activeIndex arrives zero-based and is shown one-based when there are matches. For example,
     * index 0 of 3 shows as 1 of 3, and index -1 of 0 is clamped to 0 of 0.
     */
    public final FindResultListener findResultListener = new FindResultListener() {
        @Override
        public void onFindResultReceived(int activeIndex, int matches, boolean isDoneCounting) {
            if (matches > 0){
                activeIndex++;
            }
            // Any result, including zero matches, enables the buttons.
            setPrevNextEnabled(true);
            String rs = resources.getString(R.string.f0, Math.max(activeIndex, 0), matches);
            updateFindText(rs, matches == 0);
            // Runs after setStatusText, which clears the content description. Reversing the order
            // would drop the spoken summary.
            String accessibilityTxt = buildMatchDescription(Math.max(activeIndex,0),matches);
            findStatusText.setContentDescription(accessibilityTxt);
        }
    };

    public final String buildMatchDescription(int activeMatchOrdinal, int numberOfMatches){
        if (numberOfMatches > 0){
            return resources.getString(R.string.a8, activeMatchOrdinal, numberOfMatches);
        } else {
            return resources.getString(R.string.a9);
        }
    }

    private void updateFindText(String rs, boolean allGrey) {
        setStatusText(rs,allGrey);
    }

    /**
     * Does nothing for an empty query or before a session is bound.
     */
    public void findInDirection(boolean forward) {
        if (queryEdit.getText().toString().length() > 0) {
            if (findController != null) {
                KeyboardUtils.hideKeyboard(queryEdit);
                findController.findNext(forward);
            }
        }
    }

    public final void bindViews() {
        findStatusText = findViewById(R.id.ia);
        queryEdit = findViewById(R.id.i9);
        prevButton = findViewById(R.id.i8);
        nextButton = findViewById(R.id.i7);
        closeButton = findViewById(R.id.en);
    }

    public void close() {
        endSession(true);
        setVisibility(View.GONE);
    }

    /**
     * Returns early unless active, so the several listeners that call close can fire repeatedly
     * without detaching twice. It must undo exactly what open attached.
     */
    public void endSession(boolean clearSelection) {

        if (!active) {
            return;
        }

        if (observer != null) {
            observer.onFindClosed();
        }

        tabModelSelector.removeTabSelectionObserver(tabModelListener);

        for (TabModel tabModel: tabModelSelector.getTabModels()){
            tabModel.removeObserver(tabListener);
        }

        findController.removeListener(sessionListener);
        findController.setFindResultListener(null);
        KeyboardUtils.hideKeyboard(queryEdit);
        // Clearing the text fires the TextWatcher, which also resets the status text while
        // findController is still set.
        if (queryEdit.getText().length() > 0) {
            findController.clearMatches();
            queryEdit.setText("");
        }

        // Cleared last so a re-entrant close during teardown still returns early only after
        // detaching.
        active = false;
    }

    public final void setStatusText(String text, boolean allGrey){
        findStatusText.setText(text);
        findStatusText.setContentDescription(null);
        // tabModelSelector is null until setTabModelSelector runs.
        boolean incognito = tabModelSelector != null && tabModelSelector.isIncognito();
        findStatusText.setTextColor(resolveTextColor(allGrey,incognito));
    }

    public int resolveTextColor(boolean allGrey, boolean incognito){
        int color;
        if (allGrey){
            color = R.color.e8;
        } else {
            color = R.color.ea;
        }
        return ColorUtils.getColor(getContext(), color);
    }

    public boolean hasActiveTab(){
        TabSession controller = tabModelSelector.getCurrentSession();
        return controller != null && !controller.isDestroyed();
    }

    /**
     * The toolbar becomes visible even when there is no live session. In that case nothing is
     * attached and active stays false.
     */
    public void open() {
        setVisibility(View.VISIBLE);
        if (!hasActiveTab()){
            return;
        }

        // If we are already visible/ active simply focus on the text field and select all
        if (active) {
            // With select-all-on-focus, refocusing selects the existing query so typing replaces
            // it.
            queryEdit.requestFocus();
            requestQueryFocus();
            return;
        }

        // We are not visible/active so show and perform setup
        tabModelSelector.addTabSelectionObserver(tabModelListener);
        for (TabModel tabModel: tabModelSelector.getTabModels()){
            tabModel.addObserver(tabListener);
        }

        // findController stays bound to the session current at open. Tab or model changes close
        // the toolbar, so it never searches a different tab.
        findController = tabModelSelector.getCurrentSession();
        findController.addListener(sessionListener);
        findController.setFindResultListener(findResultListener);

        setStatusText("",false);
        queryEdit.requestFocus();
        requestQueryFocus();
        // Set only after all listeners are attached, matching the teardown in endSession.
        active = true;

        applyTheme(AdblockDataManager.getInstance().getPreferences().isNightMode());

        if (observer != null) {
            observer.onFindOpened();
        }


    }

    // Shows the keyboard now, or once the window has focus
    public final void requestQueryFocus() {
        // Without window focus the keyboard would not show, so the request waits for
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

        // Disabled until the query has text or a result arrives.
        setPrevNextEnabled(false);

        closeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);

        queryEdit.setFindToolbar(this);

        queryEdit.setInputType(InputType.TYPE_TEXT_VARIATION_FILTER);

        queryEdit.setSelectAllOnFocus(true);

        queryEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    queryEdit.getText().length();
                    KeyboardUtils.hideKeyboard(queryEdit);
                }
            }
        });

        queryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit restarts the search. An empty query clears matches and status
                // instead.
                setPrevNextEnabled(s.length() > 0);
                if (findController != null) {
                    if (s.length() > 0) {
                        findController.startFind(s.toString());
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

        queryEdit.setOnEditorActionListener((textView, actionId, event) -> false);
    }

    public void setPrevNextEnabled(boolean enable) {
        prevButton.setEnabled(enable);
        nextButton.setEnabled(enable);
    }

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
            // Posted rather than run inline so focus dispatch finishes before the keyboard is
            // requested.
            handler.postDelayed(this::focusQuery,0);
        }
    }

    /**
     * Calls applyTheme, so views must already be bound by onFinishInflate.
     */
    public void setTabModelSelector(BrowserTab selector) {
        tabModelSelector = selector;
        applyTheme(AdblockDataManager.getInstance().getPreferences().isNightMode());
    }

    public void setObserver(FindObserver observer) {
        this.observer = observer;
    }

    /**
     * Needs bindViews to have run, since it tints the buttons and the query field.
     */
    public void applyTheme(boolean isNightMode){

        int editTextColor;
        if (isNightMode){
            this.setBackgroundResource(R.color.es);

            ColorStateList mTint = ColorUtils.getColorStateList(getContext(), R.color.eu);
            nextButton.setTint(mTint);
            prevButton.setTint(mTint);
            closeButton.setTint(mTint);

            editTextColor = R.color.e_;
        } else {
            this.setBackgroundColor(Color.WHITE);

            ColorStateList mTint = ColorUtils.getColorStateList(getContext(), R.color.cx);
            nextButton.setTint(mTint);
            prevButton.setTint(mTint);
            closeButton.setTint(mTint);

            editTextColor = R.color.e9;
        }
        queryEdit.setTextColor(ColorUtils.getColorStateList(getContext(), editTextColor));
    }

    public void setActionModeCallbackForTextEdit(ActionMode.Callback callback) {
        queryEdit.setCustomSelectionActionModeCallback(callback);
    }
}
