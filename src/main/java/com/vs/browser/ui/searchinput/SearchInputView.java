/*
 * Implements the search and address entry panel: an edit field, action buttons, a list of
 * suggestions and popup menus, with results and cancellations passed to an outside
 * SearchInputCallback. While the trimmed text is empty the list shows stored search history.
 * Typing schedules a delayed message on SuggestionHandler, which calls onQueryChanged; that lists
 * matching bookmarks at once and asks the current SuggestionProvider for more, which arrive
 * through onSuggestionsReady. Choosing another engine in the chooser popup stores the engine id,
 * rebuilds the provider and refreshes the engine icon. The keyboard is hidden while popups are
 * open and shown again after they close.
 */
package com.vs.browser.ui.searchinput;

import support.core.content.ColorUtils;
import app.browser.module.data.AdblockDataManager;
import app.browser.module.data.settings.BrowsingDataOptions;
import app.browser.module.data.engine.SearchEngineManager;
import app.browser.module.bookmark.manager.AdblockWhitelistManager;
import app.browser.module.search.input.SuggestionItem;
import app.browser.module.search.input.UrlFormatter;
import app.browser.module.search.input.VoiceSearchUtils;
import app.browser.module.search.input.suggest.BaiduSuggestionProvider;
import app.browser.module.search.input.suggest.DefaultSuggestionProvider;
import app.browser.module.search.input.suggest.SuggestionListener;
import app.browser.module.search.input.suggest.SuggestionProvider;
import app.browser.common.event.AppHelper;
import app.browser.common.event.EventMessage;
import app.browser.common.util.BitmapUtils;
import app.browser.common.util.BrowserUtils;
import app.browser.common.util.DisplayUtils;
import app.browser.image.ThreadUtils;
import app.browser.common.util.WeakHandler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vs.browser.core.db.Bookmark;
import com.vs.browser.database.SearchHistory;
import com.vs.browser.dataprovider.searchengine.SearchEngine;
import com.vs.browser.ui.homeview.searchbar.SearchEngineSimpleChooseView;
import com.vs.commonview.popupmenu.ListPopupMenu;
import com.vs.commonview.recyclerview.FixedLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import pure.video.downloader.videodownloader.R;

public class SearchInputView extends RelativeLayout implements View.OnClickListener, SuggestionListener {

    /**
     * Debounces typing: each text change replaces the pending message of type 0, and handling it
     * runs onQueryChanged on this view.
     */
    public final SuggestionHandler suggestionHandler = new SuggestionHandler(this);
    public final BrowsingDataOptions browsingOptions;
    public final Context context;
    /**
     * Read once at construction; it decides whether the voice button is shown and whether it gets
     * a click listener.
     */
    public final boolean voiceAvailable;

    /**
     * One-shot flag set before text is filled in by code, so the text watcher skips the next
     * suggestion query; the watcher clears it.
     */
    public boolean skipSuggestion = false;
    public View clearButton;
    public View voiceButton;
    public AppCompatTextView searchButton;
    public AppCompatTextView cancelButton;
    public AppCompatImageView engineIconView;
    public UrlInputHelperView urlInputHelper;
    public RecyclerView suggestionList;
    public AppCompatEditText searchEditText;

    public ListPopupMenu suggestionMenu;
    public PopupWindow actionPopup;

    public SearchInputCallback callback;
    public SuggestionProvider suggestionProvider;
    public UrlSuggestionAdapter suggestionAdapter;
    public View clearHistoryFooter;
    public PopupWindow engineChooserPopup;
    /**
     * One-shot flag set by the select-all popup item so the long click it fires falls through to
     * the edit field's own handling instead of reopening the clipboard menu.
     */
    public boolean suppressLongClick;

    /**
     * Holds the name of the engine whose icon was last loaded by updateEngineIcon, so the icon is
     * reloaded only when the stored engine id differs from it.
     */
    public String currentEngineName;

    public SearchInputView(Context context) {
        this(context, null);
    }

    public SearchInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Setup order matters: views must be found before listeners and the adapter are attached,
        // the adapter must exist before history is loaded, and the provider is created last,
        // before any text change can reach clearSuggestions.
        LayoutInflater.from(context).inflate(R.layout.h1, this);
        this.setBackgroundResource(R.color.c6);
        this.context = context;
        this.browsingOptions = AdblockDataManager.getInstance().getBrowsingOptions();
        this.voiceAvailable = VoiceSearchUtils.isVoiceSearchAvailable(context);
        findViews();
        bindListeners();
        setupSuggestions();
        loadSearchHistory();
        initSuggestionProvider();
    }

    /**
     * Drops the callback and cancels both the pending debounce message and any running provider
     * query.
     */
    public void release() {
        callback = null;
        clearSuggestions();
    }

    public void setCallback(SearchInputCallback callback) {
        this.callback = callback;
    }

    public void setInputHelperVisible(boolean visible) {
        urlInputHelper.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSearchUrl(String url) {
        // An empty or null url clears the field and shows voice search if it is available;
        // otherwise the formatted url is shown fully selected, so typing replaces it.
        if (TextUtils.isEmpty(url)) {
            searchEditText.setText(null);
            clearButton.setVisibility(View.GONE);
            voiceButton.setVisibility(voiceAvailable ? View.VISIBLE : View.GONE);
        } else {
            voiceButton.setVisibility(View.GONE);
            url = UrlFormatter.formatForDisplay(url);
            skipSuggestion = true;
            searchEditText.setText(url);
            searchEditText.selectAll();
        }

        searchEditText.requestFocus();
        showKeyboard();

        updateEngineIcon();
    }

    public void initSuggestionProvider() {
        // Picks the provider from the stored engine id: one literal id gets its own provider and
        // every other id gets the default one.
        if ("Baidu".equals(browsingOptions.getSearchEngineId())) {
            suggestionProvider = new BaiduSuggestionProvider();
        } else {
            suggestionProvider = new DefaultSuggestionProvider();
        }
    }

    public final void findViews() {
        urlInputHelper = findViewById(R.id.x_);
        searchEditText = findViewById(R.id.hc);
        clearButton = findViewById(R.id.x9);
        voiceButton = findViewById(R.id.xb);
        searchButton = findViewById(R.id.dj);
        cancelButton = findViewById(R.id.di);
        engineIconView = findViewById(R.id.qy);
        suggestionList = findViewById(R.id.px);
        // Inflated without a parent so it can later be attached as the adapter's footer under the
        // history list.
        clearHistoryFooter = LayoutInflater.from(context).inflate(R.layout.gn, null);
    }

    public final void bindListeners() {
        clearButton.setOnClickListener(this);
        if (voiceAvailable) {
            voiceButton.setOnClickListener(this);
        }
        searchButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        engineIconView.setOnClickListener(this);
        urlInputHelper.setOnClickListener(this::insertHelperText);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed first, so whitespace-only input such as "  " has length 0 and shows the
                // history list instead of querying.
                String content = s.toString().trim();
                int length = content.length();
                if (length == 0) {
                    searchButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.GONE);
                    voiceButton.setVisibility(voiceAvailable ? View.VISIBLE : View.GONE);
                    clearSuggestions();
                    loadSearchHistory();
                } else {
                    searchButton.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.GONE);
                    clearButton.setVisibility(View.VISIBLE);
                    voiceButton.setVisibility(View.GONE);

                    // Text set programmatically does not trigger a suggestion query.
                    if (skipSuggestion) {
                        skipSuggestion = false;
                    } else {
                        // Removing the earlier message before posting a new one means that typing
                        // "abc" in under 500 ms sends only one query, for "abc".
                        suggestionHandler.removeMessages(0);
                        Message message = suggestionHandler.obtainMessage(0, content);
                        suggestionHandler.sendMessageDelayed(message, 500);
                    }
                }
            }
        });

        searchEditText.setOnEditorActionListener(this::onEditorAction);

        searchEditText.setOnLongClickListener(this::onEditLongClick);
    }

    public final void setupSuggestions() {
        suggestionAdapter = new UrlSuggestionAdapter(context, R.layout.d3);
        suggestionList.setLayoutManager(new FixedLinearLayoutManager(context));
        suggestionList.setHasFixedSize(true);
        suggestionList.setAdapter(suggestionAdapter);
        suggestionAdapter.setOnItemClickListener(this::onSuggestionItemClick);
        suggestionAdapter.setOnItemLongClickListener(this::onSuggestionItemLongClick);
        clearHistoryFooter.setOnClickListener(this::onClearHistoryClick);
    }

    private void onSuggestionItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // The position is checked against the data size and any exception is caught, so a
            // click that arrives after the list has changed does nothing.
            List<SuggestionItem> datas = suggestionAdapter.getData();
            if (position < datas.size()) {
                SuggestionItem item = datas.get(position);
                // Bookmark items submit their url; every other item submits its title text.
                String query = item.isBookmark() ? item.getUrl() : item.getTitle();
                submitSearch(query);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void submitSearch(String query) {
        if (callback != null) {
            callback.onSearch(query);
        }
        // The callback runs before the keyboard is hidden and the long-press menu is dismissed.
        hideSoftKeyboard();
        dismissSuggestionMenu();
    }

    private boolean onSuggestionItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            List<SuggestionItem> datas = suggestionAdapter.getData();
            if (position < datas.size()) {
                // Returning true consumes the long click only when the menu was shown;
                // out-of-range positions return false.
                showSuggestionMenu(datas.get(position), view, position);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void onClearHistoryClick(View v) {
        // Clears the stored history and then empties the list and removes the clear-history
        // footer.
        AdblockDataManager.getInstance().getDatabase().clearSearchHistory();
        suggestionAdapter.setNewData(null);
        suggestionAdapter.removeAllFooterView();
    }

    /**
     * Inserts the clicked helper button's text into the field; the view passed in is the button
     * itself, since UrlInputHelperView forwards its listener to its buttons.
     */
    private void insertHelperText(View view) {
        CharSequence text = ((TextView) view).getText();
        Editable editable = searchEditText.getEditableText();
        int textStart = searchEditText.getSelectionStart();
        int textEnd = searchEditText.getSelectionEnd();
        // Example with ".com" and text "abcdef": a cursor at 3 gives "abc.comdef"; a selection of
        // 2..4 inserts at 4 ("abcd.comef") and then deletes 2..4, giving "ab.comef"; inserting at
        // the end first keeps the start index valid.
        int length = textEnd - textStart;
        if(length <= 0) {
            // No text being selected, insert text at cursor.
            editable.insert(textStart, text);
        } else if(length < editable.length()) {
            // Not the whole text being selected, replace the selection.
            editable.insert(textEnd, text);
            editable.delete(textStart, textEnd);
        } else {
            // Whole text being selected, clear and replace it.
            editable.clear();
            editable.append(text);
        }
    }

    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Any editor action submits the trimmed text, even an empty string, and returning true
        // marks the action as handled.
        String query = searchEditText.getEditableText().toString().trim();
        submitSearch(query);
        return true;
    }

    private boolean onEditLongClick(View v) {
        return pasteFromClipboard();
    }

    /**
     * Returns true only when the clipboard menu was shown; returning false lets the edit field's
     * default long-click behavior run.
     */
    public final boolean pasteFromClipboard() {
        if (suppressLongClick) {
            suppressLongClick = false;
            return false;
        }

        String text = BrowserUtils.getClipboardText(context);
        if (!TextUtils.isEmpty(text)) {
            showClipboardMenu(text);
            return true;
        }

        return false;
    }

    public final void showClipboardMenu(String text) {
        try {
            View contentView =
                    LayoutInflater.from(context).inflate(R.layout.h2, null);

            View pasteItem = contentView.findViewById(R.id.p_);
            View goToItem = contentView.findViewById(R.id.pa);
            View selectAllItem = contentView.findViewById(R.id.r9);
            View newTabItem = contentView.findViewById(R.id.f_);

            // The field's text is captured when the menu opens; with an empty field the select-all
            // and new-tab items are hidden because they would have nothing to act on.
            String url = searchEditText.getEditableText().toString().trim();
            if (TextUtils.isEmpty(url)) {
                selectAllItem.setVisibility(View.GONE);
                newTabItem.setVisibility(View.GONE);
            }

            // All four items share one listener, which tells them apart by view identity in
            // onPopupMenuItemClick.
            View.OnClickListener listener = (v) -> {
                onPopupMenuItemClick(pasteItem, text, goToItem, selectAllItem, newTabItem, url, v);
            };

            pasteItem.setOnClickListener(listener);
            goToItem.setOnClickListener(listener);
            selectAllItem.setOnClickListener(listener);
            newTabItem.setOnClickListener(listener);

            // A new popup is created only when none is showing, so a second long click does not
            // stack popups.
            if (actionPopup == null || !actionPopup.isShowing()) {
                actionPopup = new PopupWindow(contentView,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                actionPopup.setBackgroundDrawable(ColorUtils.getDrawable(context, R.mipmap.af));
                actionPopup.setOutsideTouchable(true);
                actionPopup.setFocusable(true);
                actionPopup.showAsDropDown(searchEditText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPopupMenuItemClick(View pasteItem, String text,
                                      View goToItem, View selectAllItem,
                                      View newTabItem, String url, View v) {
        try {
            if (v == pasteItem) {
                // Setting the text here goes through the text watcher with skipSuggestion unset,
                // so a suggestion query is scheduled for the pasted text.
                searchEditText.setText(text);
                searchEditText.selectAll();
            } else if (v == goToItem) {
                searchEditText.setText(text);
                submitSearch(text);
                // Hides the keyboard again after 100 ms, once focus changes caused by setting the
                // text have settled.
                ThreadUtils.runOnMainThreadDelayed(this::hideSoftKeyboard, 100);
            } else if (v == selectAllItem) {
                suppressLongClick = true;
                // With suppressLongClick set, pasteFromClipboard returns false for this long
                // click, so the field's own text selection runs instead of this menu.
                searchEditText.performLongClick();
            } else if (v == newTabItem) {
                BrowserUtils.openUrl(context, url, false);
            }

            // Reached after any item is handled; the field is cleared so the next long click
            // creates a fresh popup.
            actionPopup.dismiss();
            actionPopup = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadSearchHistory() {
        ArrayList<SearchHistory> searchHistories = AdblockDataManager.getInstance().getDatabase().getSearchHistories();
        // A null or empty history empties the list and removes the footer, so the clear-history
        // row never appears without entries.
        if (searchHistories == null || searchHistories.isEmpty()) {
            suggestionAdapter.setNewData(null);
            suggestionAdapter.removeAllFooterView();
        } else {
            ArrayList<SuggestionItem> loadedItems = new ArrayList<>(searchHistories.size());
            for (SearchHistory item: searchHistories) {
                // History items carry only the keyword and no url.
                SuggestionItem suggestionItem = new SuggestionItem(item.getKeyword(), null, 3);
                loadedItems.add(suggestionItem);
            }
            // The keyword is cleared because history rows come from no typed query.
            suggestionAdapter.setKeyword(null);
            suggestionAdapter.setNewData(loadedItems);
            suggestionAdapter.setFooterView(clearHistoryFooter);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view identity because this view is the shared click listener for all its
        // buttons.
        if (view == searchButton) {
            String url = searchEditText.getEditableText().toString().trim();
            submitSearch(url);
        } else if (view == cancelButton) {
            hideSoftKeyboard();
            // Hides the keyboard before notifying the callback, and does so even when no callback
            // is set.
            if (callback != null) callback.onCancel();
        } else if (view == clearButton) {
            // 清空输入框
            searchEditText.getEditableText().clear();
        } else if (view == engineIconView) {
            showEngineChooser();
        } else if (view == voiceButton) {
            // Assumes the view's context is an Activity.
            VoiceSearchUtils.startVoiceSearch((Activity) context);
        }
    }

    public final void hideSoftKeyboard() {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(searchEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public final void showSuggestionMenu(SuggestionItem item, View v, int position) {
        try {
            // A new menu is built on each long press and kept in suggestionMenu so submitSearch
            // can dismiss it.
            suggestionMenu = new ListPopupMenu((Activity)context, v, R.menu.m);
            suggestionMenu.setAnimateItems(false);
            suggestionMenu.setItemClickListener((view, pt, itemId) -> {
                onSuggestionMenuItemClick(position, item, view, pt, itemId);
            });
            suggestionMenu.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSuggestionMenuItemClick(int position,
                                           SuggestionItem item,
                                           View v, int pt, long itemId) {
        // Only this menu item id is handled; it removes the row from the list, then deletes the
        // stored record, by url for bookmarks and by title for history.
        if (itemId == 2131296909L) {
            try {
                suggestionAdapter.remove(position);
                if (item.isBookmark()) {
                    AdblockWhitelistManager.getInstance().deleteBookmark(item.getUrl());
                } else {
                    AdblockDataManager.getInstance().getDatabase().removeSearchHistory(item.getTitle());
                }
                suggestionMenu.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void dismissSuggestionMenu() {
        if (suggestionMenu != null) {
            suggestionMenu.dismiss();
        }
    }

    public final void showEngineChooser() {
        Context context = this.context;
        SearchEngineManager searchEngineManager = AdblockDataManager.getInstance().getSearchEngineManager();
        List<SearchEngine> searchEngines = searchEngineManager.getSearchEngines();
        // With no engines there is nothing to choose from, so no popup opens.
        if (searchEngines == null || searchEngines.isEmpty()) {
            return;
        }

        String currentEngine = browsingOptions.getSearchEngineId();

        SearchEngineSimpleChooseView view = new SearchEngineSimpleChooseView(context);
        view.setEngineData(searchEngines, currentEngine);
        view.setOnChooseListener((engineId) -> {
            onEngineChosen(searchEngineManager, engineId);
        });

        try {
            // An open chooser is closed first, so after this block the branch below always runs
            // and builds a new popup.
            if (engineChooserPopup != null && engineChooserPopup.isShowing()) {
                engineChooserPopup.dismiss();
                engineChooserPopup = null;
            }

            if (engineChooserPopup == null || !engineChooserPopup.isShowing()) {
                int popupWidth = DisplayUtils.getScreenWidth(context) / 2;
                float itemHeight = context.getResources().getDimension(R.dimen.qp);
                // Height is one item height per engine plus 20 dp, capped at screen height; the
                // item height is cast to int before multiplying, e.g. 48.5 px and 5 engines give
                // 240 px plus 20 dp; the width is half the screen, e.g. 540 px on a 1080 px
                // screen.
                int popupHeight = (int) itemHeight * searchEngines.size() +
                        DisplayUtils.dp(context, 20.0F);
                popupHeight = Math.min(popupHeight, DisplayUtils.getScreenHeight(context));
                engineChooserPopup = new PopupWindow(view, popupWidth, popupHeight);
                engineChooserPopup.setBackgroundDrawable(ColorUtils.getDrawable(context, R.drawable.c3));
                engineChooserPopup.setAnimationStyle(R.style.a1p);
                engineChooserPopup.setOutsideTouchable(true);
                engineChooserPopup.setFocusable(true);
                engineChooserPopup.setOnDismissListener(this::onEnginePopupDismissed);
                engineChooserPopup.showAsDropDown(engineIconView);
                // The keyboard is hidden while the chooser is open and shown again 100 ms after it
                // closes, through onEnginePopupDismissed.
                hideSoftKeyboard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onEnginePopupDismissed() {
        ThreadUtils.runOnMainThreadDelayed(this::showKeyboard, 100);
    }

    private void onEngineChosen(SearchEngineManager engineManager, String engineId) {
        // The new id is stored before the provider is rebuilt, because initSuggestionProvider
        // reads it to choose the provider class.
        browsingOptions.setSearchEngineId(engineId);
        suggestionProvider.cancel();
        initSuggestionProvider();
        SearchEngine searchEngine = engineManager.getEngine(engineId);
        if (searchEngine != null) {
            setSearchEngineIcon(searchEngine.getSearchIcon());
        }
        // Posts an event so other listeners on the app's event bus can react to the engine change.
        AppHelper.getEventBus().post(new EventMessage(260));

        if (engineChooserPopup != null) {
            // Dismissing here also fires the dismiss listener, which brings back the keyboard.
            engineChooserPopup.dismiss();
        }
    }

    public final void updateEngineIcon() {
        String engineId = browsingOptions.getSearchEngineId();
        // A null engine id or an unknown engine leaves the icon and the cached name unchanged.
        if (engineId != null && !engineId.equals(currentEngineName)) {
            SearchEngine searchEngine = AdblockDataManager.getInstance().getSearchEngineManager().getEngine(engineId);
            if (searchEngine != null) {
                setSearchEngineIcon(searchEngine.getSearchIcon());
                currentEngineName = searchEngine.getName();
            }
        }
    }

    private void setSearchEngineIcon(String icon) {
        if (icon != null && icon.startsWith("assets://")) {
            Bitmap bitmap = BitmapUtils.loadAssetBitmap(context, icon.substring(9));
            engineIconView.setImageBitmap(bitmap);
        }
    }

    public final void showKeyboard() {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(searchEditText, 0);
        }
    }

    public void clearSuggestions() {
        suggestionHandler.removeMessages(0);
        suggestionProvider.cancel();
    }

    /**
     * Runs on the main thread from SuggestionHandler: it cancels earlier work, empties the list,
     * adds bookmark matches at once and then starts the provider query, whose results are appended
     * after them.
     */
    public void onQueryChanged(String content) {
        clearSuggestions();
        suggestionAdapter.setNewData(null);
        addBookmarkSuggestions(content);
        suggestionProvider.query(content, this);
    }

    public final void addBookmarkSuggestions(String query) {
        List<Bookmark> matchBookmarks = AdblockWhitelistManager
                .getInstance()
                .searchBookmarks(query);
        // The keyword is set and rows are added only when at least one bookmark matches, so an
        // empty result leaves the list empty for the provider's results.
        if (matchBookmarks != null) {
            ArrayList<SuggestionItem> results = new ArrayList<>();
            for (Bookmark bookmark: matchBookmarks) {
                results.add(new SuggestionItem(bookmark.getTitle(), bookmark.getUrl(),
                        bookmark.getBookmark() ? 1 : 2));
            }

            if (!results.isEmpty()) {
                suggestionAdapter.setKeyword(query);
                suggestionAdapter.addData(results);
            }
        }
    }

    @Override
    public void onSuggestionsReady(String query, ArrayList<SuggestionItem> results) {
        // Removes the clear-history footer in case the list was last showing history, sets the
        // highlight keyword and appends after any bookmark rows.
        suggestionAdapter.removeAllFooterView();
        suggestionAdapter.setKeyword(query);
        suggestionAdapter.addData(results);
    }

    public interface SearchInputCallback {
        void onCancel();
        void onSearch(String query);
    }

    /**
     * Holds the view through a weak reference, so a pending delayed message does not keep a
     * detached view alive; a cleared reference drops the message.
     */
    public static class SuggestionHandler extends WeakHandler<SearchInputView> {

        public SuggestionHandler(SearchInputView controller) {
            super(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SearchInputView controller = getReference().get();
            if (controller != null) {
                controller.onQueryChanged((String) msg.obj);
            }
        }
    }

}
