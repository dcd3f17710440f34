/*
 * Builds a search panel: an edit field with go, cancel, clear and voice buttons, an engine icon, a
 * row of URL prefix buttons, and a suggestion list below. With empty input the list shows saved
 * search history with a clear-history footer. Typed text is debounced for 500 ms through
 * SuggestionHandler, then sent to the current SuggestionProvider, which calls back onResult. The
 * keyboard action, the go button, suggestion rows and paste-and-go all submit through search,
 * which forwards to the SearchCallback and hides the keyboard. The paste, delete and engine popups
 * are kept in fields so later calls can dismiss or replace them.
 */
package com.calnevia.browser.ui.searchinput;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.browser.database.SearchHistory;
import com.calnevia.browser.dataprovider.searchengine.SearchEngine;
import com.calnevia.browser.ui.homeview.searchbar.SearchEngineSimpleChooseView;
import com.calnevia.commonview.popupmenu.ListPopupMenu;
import com.calnevia.commonview.recyclerview.FixedLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.di.ServiceLocator;

import app.searchengine.SearchEngineProvider;

import app.settings.store.UiSettings;

import search.suggest.BaiduSuggestionProvider;
import search.suggest.GoogleSuggestionProvider;
import search.suggest.SuggestionCallback;
import search.suggest.SuggestionProvider;

import app.util2.WeakHandler;

import app.util2.ClipboardUtils;
import app.util2.DensityUtils;
import app.util2.HandlerUtils;
import app.util2.ResourceUtils;

import app.core.MainThreadDispatcher;
import app.core.TaggedValue;

import pure.video.downloader.videodownloader.R;

/**
 * Implements SuggestionCallback so requestSuggestions can pass this view to the provider as the
 * receiver of results.
 */
public class SearchInputView extends RelativeLayout implements View.OnClickListener, SuggestionCallback {
   public final boolean voiceSupported;
   public AppCompatImageView searchIcon;
   public AppCompatEditText editText;
   public UrlInputHelperView urlInputHelper;
   public View clearButton;
   public View voiceButton;
   public AppCompatTextView goButton;
   public AppCompatTextView cancelButton;
   public RecyclerView recyclerView;
   public View footerView;
   public ListPopupMenu deleteMenu;
   public SearchInputView.SearchCallback callback;
   public final Context context;
   public PopupWindow editPopup;
   public PopupWindow enginePopup;
   public final UiSettings settings;
   /**
    * Name of the engine whose icon is shown, cached by updateEngineIcon so the icon is reloaded
    * only when the saved engine changes; null until the first match.
    */
   public String engineName;
   public UrlSuggestionAdapter suggestionAdapter;
   public SuggestionProvider suggestionProvider;
   /**
    * Carries debounced text as messages with what 0; cancelSuggestions and each new keystroke
    * remove them.
    */
   public final SearchInputView.SuggestionHandler handler = new SuggestionHandler(this);
   // Set when the text is changed programmatically so no suggestion request is made
   public boolean skipTextWatch = false;
   /**
    * Set by the Select option of the paste popup so the long click it replays skips the popup
    * once; pasteClipboardAndSearch resets it.
    */
   public boolean suppressPaste;

   public SearchInputView(Context context) {
      this(context, (AttributeSet)null, 0);
   }

   public SearchInputView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   /**
    * The steps run in order: the layout must be inflated before findViews, footerView must exist
    * before initSuggestionList sets its listener, the adapter must exist before
    * loadHistorySuggestions fills it, and settings must be set before initSuggestionProvider reads
    * it.
    */
   public SearchInputView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      LayoutInflater.from(context).inflate(R.layout.view_searchinput, this);
      this.setBackgroundResource(R.color.color_normal_content_background);
      this.context = context;
      this.settings = ServiceLocator.getInstance().getPrefsStore();
      this.voiceSupported = SpeechUtils.isVoiceSearchAvailable(context);
      this.findViews();
      this.bindClickListeners();
      this.initSuggestionList();
      this.loadHistorySuggestions();
      this.initSuggestionProvider();
   }

   private void setSearchEngineIcon(String engineIcon) {
      if (engineIcon != null && engineIcon.startsWith("assets://")) {
         engineIcon = engineIcon.substring("assets://".length());
         this.searchIcon.setImageBitmap(ResourceUtils.loadAssetBitmap(this.context, engineIcon));
      }

   }

   @Override
   public void onResult(String query, ArrayList items) {
      this.suggestionAdapter.removeAllFooterView();
      this.suggestionAdapter.setQuery(query);
      this.suggestionAdapter.addData(items);
   }

   public final void dismissDeleteMenu() {
      if (this.deleteMenu != null) {
         this.deleteMenu.dismiss();
      }

   }

   public final void initSuggestionList() {
      this.suggestionAdapter = new UrlSuggestionAdapter(this.context, R.layout.item_urlsuggestion);
      this.recyclerView.setLayoutManager(new FixedLinearLayoutManager(this.context));
      this.recyclerView.setHasFixedSize(true);
      this.recyclerView.setAdapter(this.suggestionAdapter);
      this.suggestionAdapter.setOnItemClickListener((adapter, view, position) -> {
         this.onSuggestionClick(adapter, view, position);
      });
      this.suggestionAdapter.setOnItemLongClickListener(new SearchInputLongClickListener(this));
      this.footerView.setOnClickListener((view) -> {
         this.onClearHistoryClick(view);
      });
   }

   public final void hideKeyboard() {
      // A missing service is skipped silently; flag 2 is HIDE_NOT_ALWAYS.
      InputMethodManager imm = (InputMethodManager)this.context.getSystemService("input_method");
      if (imm != null) {
         imm.hideSoftInputFromWindow(this.editText.getWindowToken(), 2);
      }

   }

   public final void bindClickListeners() {
      this.clearButton.setOnClickListener(this);
      // The voice button gets no listener when voice search is unavailable, so a tap on it never
      // reaches the voice branch of onClick.
      if (this.voiceSupported) {
         this.voiceButton.setOnClickListener(this);
      }

      this.goButton.setOnClickListener(this);
      this.cancelButton.setOnClickListener(this);
      this.searchIcon.setOnClickListener(this);
      this.urlInputHelper.setOnClickListener(new SearchInputClickListener(this));
      this.editText.addTextChangedListener(new TextWatcher() {
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }

         public void afterTextChanged(Editable s) {
            // Trimmed, so input of only spaces counts as empty and shows the history list again.
            String urlText = s.toString().trim();
            if (!urlText.isEmpty()) {
               SearchInputView.this.goButton.setVisibility(0);
               SearchInputView.this.cancelButton.setVisibility(8);
               SearchInputView.this.clearButton.setVisibility(0);
               SearchInputView.this.voiceButton.setVisibility(8);
               // setSearchUrl sets the flag before a programmatic setText; it is consumed here so
               // that only that one change skips a request.
               if (SearchInputView.this.skipTextWatch) {
                  SearchInputView.this.skipTextWatch = false;
               } else {
                  // Debounce suggestion requests while the user is typing
                  SearchInputView.this.handler.removeMessages(0);
                  // Example: typing "ca" and then "cat" within 500 ms removes the first message,
                  // so only "cat" reaches requestSuggestions.
                  Message msg = SearchInputView.this.handler.obtainMessage(0, urlText);
                  SearchInputView.this.handler.sendMessageDelayed(msg, 500L);
               }

            } else {
               SearchInputView.this.goButton.setVisibility(8);
               SearchInputView.this.cancelButton.setVisibility(0);
               SearchInputView.this.clearButton.setVisibility(8);
               SearchInputView.this.voiceButton.setVisibility(SearchInputView.this.voiceSupported ? 0 : 8);
               // Stops any pending or in-flight request so that late results cannot land on the
               // history list loaded next.
               SearchInputView.this.cancelSuggestions();
               SearchInputView.this.loadHistorySuggestions();
            }
         }
      });
      // Any editor action, whatever its id, submits the trimmed text.
      this.editText.setOnEditorActionListener((v, actionId, event) -> {
         return this.onEditorAction(v, actionId, event);
      });
      // A long press opens the paste popup when the clipboard has text; returning false lets the
      // field's default long-click handling run.
      this.editText.setOnLongClickListener((v) -> {
         return this.onEditLongClick(v);
      });
   }

   public void initSuggestionProvider() {
      // The match is exact and case-sensitive. Any other name, or null, uses Google suggestions.
      // The constructor and selectEngine call this.
      if ("Baidu".equals(this.settings.getSearchEngine())) {
         this.suggestionProvider = new BaiduSuggestionProvider();
      } else {
         this.suggestionProvider = new GoogleSuggestionProvider();
      }

   }

   /**
    * Rebuilds the list from the saved search histories, each as a row with no URL, and attaches
    * the clear-history footer. A null or empty result clears both the rows and the footer.
    */
   public final void loadHistorySuggestions() {
      List<SearchHistory> list = ServiceLocator.getInstance().getBrowserDatabase().getSearchHistories();
      if (list != null && !list.isEmpty()) {
         ArrayList<SuggestionItem> suggestions = new ArrayList(list.size());

         for (SearchHistory history : list) {
            SuggestionItem item = new SuggestionItem(history.getKeyword(), (String)null, 3);
            suggestions.add(item);
         }

         // A null query clears any query left over from typed suggestions.
         this.suggestionAdapter.setQuery((String)null);
         this.suggestionAdapter.setNewData(suggestions);
         this.suggestionAdapter.setFooterView(this.footerView);
      } else {
         this.suggestionAdapter.setNewData((List)null);
         this.suggestionAdapter.removeAllFooterView();
      }

   }

   public final void findViews() {
      this.urlInputHelper = (UrlInputHelperView)this.findViewById(R.id.url_input_helper);
      this.editText = (AppCompatEditText)this.findViewById(R.id.edittext);
      this.clearButton = this.findViewById(R.id.url_input_clear);
      this.voiceButton = this.findViewById(R.id.url_input_voice);
      this.goButton = (AppCompatTextView)this.findViewById(R.id.btn_search_go);
      this.cancelButton = (AppCompatTextView)this.findViewById(R.id.btn_search_cancel);
      this.searchIcon = (AppCompatImageView)this.findViewById(R.id.search_icon);
      this.recyclerView = (RecyclerView)this.findViewById(R.id.recycler_view);
      // Inflated without a parent because the adapter attaches it as a list footer, not as a child
      // of this view.
      this.footerView = LayoutInflater.from(this.context).inflate(R.layout.view_clearsearchhistory, (ViewGroup)null);
   }

   /**
    * view is compared by identity with the four option views. Paste fills and selects the text.
    * Paste-and-go fills the text and submits it at once. Select sets suppressPaste and replays the
    * long click so the field's own selection handling runs instead of this popup. Copy puts
    * originText on the clipboard.
    */
   public final void onPopupMenuItemClick(View popup, String urlInfo, View pasteAndGoView, View selectView, View copySelected, String originText, View view) {
      try {
         if (view == popup) {
            this.editText.setText(urlInfo);
            this.editText.selectAll();
         } else if (view == pasteAndGoView) {
            // This setText does not set skipTextWatch, so it also schedules a suggestion request.
            this.editText.setText(urlInfo);
            this.search(urlInfo);
            HandlerUtils.postDelayedRunnableFirst(new SearchInputRefresher(this), 100L);
         } else if (view == selectView) {
            this.suppressPaste = true;
            this.editText.performLongClick();
         } else if (view == copySelected) {
            ClipboardUtils.copyText(this.context, originText, false);
         }

         // The popup is dismissed and cleared whichever option ran, so the next long press builds
         // a fresh one; an exception in an option skips this step.
         this.editPopup.dismiss();
         this.editPopup = null;
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public final boolean onSuggestionLongClick(BaseQuickAdapter adapter, View view, int position) {
      try {
         List<SuggestionItem> list = this.suggestionAdapter.getData();
         // Positions past the current data are ignored. A shown menu consumes the long click, so
         // the row's click does not also search.
         if (position < list.size()) {
            SuggestionItem item = (SuggestionItem)list.get(position);
            this.showDeleteMenu(item, view, position);
            return true;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return false;
   }

   public final void onSuggestionClick(BaseQuickAdapter adapter, View view, int position) {
      try {
         List<SuggestionItem> list = this.suggestionAdapter.getData();
         // Positions past the current data are ignored, and exceptions are only logged.
         if (position < list.size()) {
            SuggestionItem item = (SuggestionItem)list.get(position);
            // History rows are searched by their URL, other rows by their title text.
            this.search(item.isHistoryEntry() ? item.getUrl() : item.getTitle());
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public final void onClearHistoryClick(View view) {
      this.showClearHistoryDialog();
   }

   /**
    * Puts the tapped view's text at the cursor. Example with "abcdef": with no selection at 2 the
    * result is "ab" + text + "cdef"; a selection from 1 to 3 replaces "bc"; selecting all 6
    * characters leaves only the inserted text.
    */
   public final void insertHistoryText(View historyItem) {
      CharSequence insertText = ((TextView)historyItem).getText();
      Editable editable = this.editText.getEditableText();
      int start = this.editText.getSelectionStart();
      int end = this.editText.getSelectionEnd();
      int textLength = end - start;
      if (textLength <= 0) {
         editable.insert(start, insertText);
      } else if (textLength < editable.length()) {
         // Inserting after the selection before deleting it leaves the start..end range in place,
         // so the delete removes exactly the selected characters.
         editable.insert(end, insertText);
         editable.delete(start, end);
      } else {
         editable.clear();
         editable.append(insertText);
      }

   }

   public final boolean onEditLongClick(View view) {
      return this.pasteClipboardAndSearch();
   }

   public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      String urlText = this.editText.getEditableText().toString().trim();
      this.search(urlText);
      return true;
   }

   /**
    * Called when the clear-history dialog is confirmed. It empties the saved histories, then the
    * list and its footer.
    */
   public final void clearAllHistory(DialogInterface dialog, int which) {
      ServiceLocator.getInstance().getBrowserDatabase().clearSearchHistory();
      this.suggestionAdapter.setNewData((List)null);
      this.suggestionAdapter.removeAllFooterView();
   }

   public final void onDeleteMenuItemClick(int position, SuggestionItem historyEntry, View view, int resId, long itemId) {
      // Delete item of the long-click menu
      if (itemId == 2131297039L) {
         try {
            // The row leaves the list first. History rows are then deleted from browser history by
            // URL, and other rows from search history by title. The menu is dismissed only when no
            // exception occurs.
            this.suggestionAdapter.remove(position);
            if (historyEntry.isHistoryEntry()) {
               BrowserDatabaseManager.getInstance().deleteHistoryByUrl(historyEntry.getUrl());
            } else {
               ServiceLocator.getInstance().getBrowserDatabase().deleteSearchHistory(historyEntry.getTitle());
            }

            this.deleteMenu.dismiss();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   /**
    * Returns true, consuming the long press, only when the clipboard has text and the popup was
    * requested. A pending suppressPaste flag is cleared instead and lets the default long press
    * through once.
    */
   public final boolean pasteClipboardAndSearch() {
      if (this.suppressPaste) {
         this.suppressPaste = false;
         return false;
      } else {
         String pasteText = ClipboardUtils.readClipboard(this.context);
         if (!TextUtils.isEmpty(pasteText)) {
            this.showEditPopup(pasteText);
            return true;
         } else {
            return false;
         }
      }
   }

   public final void onEnginePopupDismiss() {
      // The keyboard is reopened 100 ms after the engine popup closes, whether the close came from
      // a choice or an outside touch.
      HandlerUtils.postDelayedRunnableFirst(() -> {
         this.showKeyboard();
      }, 100L);
   }

   public final void selectEngine(SearchEngineProvider manager, String engineName) {
      // The setting is saved before initSuggestionProvider runs because that method reads it. The
      // old provider is cancelled first so its pending result cannot arrive.
      this.settings.setSearchEngine(engineName);
      this.suggestionProvider.cancel();
      this.initSuggestionProvider();
      SearchEngine engine = manager.findEngineByName(engineName);
      if (engine != null) {
         this.setSearchEngineIcon(engine.getSearchIcon());
      }

      MainThreadDispatcher.getInstance().post(new TaggedValue(260));
      if (this.enginePopup != null) {
         // Dismissing triggers onEnginePopupDismiss, which reopens the keyboard.
         this.enginePopup.dismiss();
      }

   }

   /**
    * The keyboard and delete menu are closed even when no callback is set; the query is passed on
    * as given, and can be empty.
    */
   public final void search(String query) {
      if (this.callback != null) {
         this.callback.onSearch(query);
      }

      this.hideKeyboard();
      this.dismissDeleteMenu();
   }

   /**
    * After detach, search still hides the keyboard but reports nothing, and no debounced or
    * in-flight suggestion reaches the list.
    */
   public void detach() {
      this.callback = null;
      this.cancelSuggestions();
   }

   /**
    * context must be an Activity; otherwise the cast fails, the exception is only logged and no
    * menu opens. The listener keeps this long press's position and item for the delete.
    */
   public final void showDeleteMenu(SuggestionItem historyEntry, View view, int position) {
      try {
         this.deleteMenu = new ListPopupMenu((Activity)this.context, view, R.menu.search_input_view_delete_menu);
         this.deleteMenu.setAnimateItems(false);
         this.deleteMenu.setOnMenuItemClickListener((itemView, params, id) -> {
            this.onDeleteMenuItemClick(position, historyEntry, itemView, params, id);
         });
         this.deleteMenu.show();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public final void showEditPopup(String urlInfo) {
      try {
         View layout = LayoutInflater.from(this.context).inflate(R.layout.view_searchinput_edit_popup_layout, (ViewGroup)null);
         View paste = layout.findViewById(R.id.paste);
         View pasteAndGo = layout.findViewById(R.id.paste_and_go);
         View selectItem = layout.findViewById(R.id.select);
         View copySelected = layout.findViewById(R.id.copy_all);
         String originText = this.editText.getEditableText().toString().trim();
         String copySelectedText;
         // With an empty field there is nothing to select or copy, so those two options are
         // hidden.
         if (!TextUtils.isEmpty(originText)) {
            copySelectedText = originText;
         } else {
            selectItem.setVisibility(8);
            copySelected.setVisibility(8);
            copySelectedText = originText;
         }

         OnClickListener listener = (v) -> {
            this.onPopupMenuItemClick(paste, urlInfo, pasteAndGo, selectItem, copySelected, copySelectedText, v);
         };
         paste.setOnClickListener(listener);
         pasteAndGo.setOnClickListener(listener);
         selectItem.setOnClickListener(listener);
         copySelected.setOnClickListener(listener);
         // Listeners are set on the new layout first, but when a popup is already showing, the new
         // layout is dropped and the shown popup stays.
         if (this.editPopup != null && this.editPopup.isShowing()) {
            return;
         }

         // -2 is WRAP_CONTENT for both sizes; focusable plus outside-touchable lets a tap outside
         // close the popup.
         this.editPopup = new PopupWindow(layout, -2, -2);
         this.editPopup.setBackgroundDrawable(ContextCompat.getDrawable(this.context, R.mipmap.menu_bg));
         this.editPopup.setOutsideTouchable(true);
         this.editPopup.setFocusable(true);
         this.editPopup.showAsDropDown(this.editText);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public final void showEngineChooser() {
      Context context = this.context;
      SearchEngineProvider manager = ServiceLocator.getInstance().getUserStore();
      List<SearchEngine> items = manager.getEngines();
      // Nothing opens when the provider has no engines.
      if (items != null && !items.isEmpty()) {
         String currentEngine = this.settings.getSearchEngine();
         SearchEngineSimpleChooseView chooseView = new SearchEngineSimpleChooseView(context);
         chooseView.setDataAndCurrentEngine(items, currentEngine);
         chooseView.setOnChooseListener(new SearchEngineSelectionListener(this, manager));

         try {
            // A showing popup is closed and cleared first, so the check below always builds a new
            // one; closing it also schedules the keyboard to reopen.
            if (this.enginePopup != null && this.enginePopup.isShowing()) {
               this.enginePopup.dismiss();
               this.enginePopup = null;
            }

            if (this.enginePopup == null || !this.enginePopup.isShowing()) {
               int width = DensityUtils.getScreenWidth(context) / 2;
               int hight = (int)this.context.getResources().getDimension(R.dimen.simple_search_engine_item_height);
               // The height fits every engine row plus 20 dp of padding, capped at the screen
               // height. Example: 5 rows of 120 px with 20 dp as 60 px give 660 px; 30 such rows
               // give 3660 px, which is cut to the screen height.
               int viewHeight = Math.min(DensityUtils.dp2px(context, 20.0F) + hight * items.size(), DensityUtils.getScreenHeight(context));
               this.enginePopup = new PopupWindow(chooseView, width, viewHeight);
               this.enginePopup.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_popup_menu));
               this.enginePopup.setAnimationStyle(R.style.search_engin_animation_sytle);
               this.enginePopup.setOutsideTouchable(true);
               this.enginePopup.setFocusable(true);
               this.enginePopup.setOnDismissListener(() -> {
                  this.onEnginePopupDismiss();
               });
               this.enginePopup.showAsDropDown(this.searchIcon);
               this.hideKeyboard();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }

   public final void showKeyboard() {
      InputMethodManager imm = (InputMethodManager)this.context.getSystemService("input_method");
      if (imm != null) {
         imm.showSoftInput(this.editText, 0);
      }

   }

   public void requestSuggestions(String query) {
      // Clears pending messages, cancels the provider and empties the list before asking again, so
      // onResult's addData starts from an empty list.
      this.cancelSuggestions();
      this.suggestionAdapter.setNewData((List)null);
      this.suggestionProvider.suggest(query, this);
   }

   public void cancelSuggestions() {
      this.handler.removeMessages(0);
      this.suggestionProvider.cancel();
   }

   public final void updateEngineIcon() {
      // Loads the icon only when the saved engine differs from the cached engineName and the
      // provider knows it; an unknown or null name leaves both icon and cache unchanged.
      String engineName = this.settings.getSearchEngine();
      if (engineName != null && !engineName.equals(this.engineName)) {
         SearchEngineProvider manager = ServiceLocator.getInstance().getUserStore();
         SearchEngine engine = manager.findEngineByName(engineName);
         if (engine != null) {
            this.setSearchEngineIcon(engine.getSearchIcon());
            this.engineName = engine.getName();
         }
      }

   }

   public final void showClearHistoryDialog() {
      try {
         // The dialog is shown only for a live Activity. Any exception is swallowed, so a failure
         // shows nothing.
         if (this.context instanceof Activity) {
            Activity activity = (Activity)this.context;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
               (new MaterialAlertDialogBuilder(this.context)).setTitle(R.string.clear_search_history).setMessage(R.string.clear_search_history).setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener)null).setPositiveButton(R.string.confirm, new SearchInputDialogClickListener(this)).show();
            }
         }
      } catch (Exception ignored) {
      }

   }

   @Override
   public void onClick(View v) {
      // Clicks are dispatched by view identity; every button bound in bindClickListeners shares
      // this one listener.
      if (v == this.goButton) {
         String query = this.editText.getEditableText().toString().trim();
         this.search(query);
      } else if (v == this.cancelButton) {
         this.hideKeyboard();
         if (this.callback != null) {
            this.callback.onCancel();
         }
      } else if (v == this.clearButton) {
         // Clearing fires the text watcher's empty branch, which cancels suggestions and reloads
         // history.
         this.editText.getEditableText().clear();
      } else if (v == this.searchIcon) {
         this.showEngineChooser();
      } else if (v == this.voiceButton) {
         // The cast requires the context to be an Activity.
         SpeechUtils.startVoiceSearch((Activity)this.context);
      }

   }

   public void setCallback(SearchInputView.SearchCallback callback) {
      this.callback = callback;
   }

   public void setInputHelperVisible(boolean visible) {
      this.urlInputHelper.setVisibility(visible ? 0 : 8);
   }

   public void setSearchUrl(String searchUrl) {
      // Empty input clears the field. Otherwise the shown text comes from
      // SearchQueryParser.extractQuery, not the raw URL, and skipTextWatch keeps that change from
      // requesting suggestions.
      if (TextUtils.isEmpty(searchUrl)) {
         this.editText.setText((CharSequence)null);
         this.clearButton.setVisibility(8);
         this.voiceButton.setVisibility(this.voiceSupported ? 0 : 8);
      } else {
         this.voiceButton.setVisibility(8);
         String query = SearchQueryParser.extractQuery(searchUrl);
         this.skipTextWatch = true;
         this.editText.setText(query);
         this.editText.selectAll();
      }

      // Both branches end by focusing the field, showing the keyboard and refreshing the icon for
      // the current engine setting.
      this.editText.requestFocus();
      this.showKeyboard();
      this.updateEngineIcon();
   }

   // Static accessors for the listener classes.
   public static void hideKeyboardFor(SearchInputView view) {
      view.hideKeyboard();
   }

   public static void confirmClearHistory(SearchInputView view, DialogInterface dialog, int which) {
      view.clearAllHistory(dialog, which);
   }

   public static void applySearchEngine(SearchInputView view, SearchEngineProvider manager, String engineName) {
      view.selectEngine(manager, engineName);
   }

   public static boolean onSuggestionLongClickFor(SearchInputView view, BaseQuickAdapter adapter, View v, int position) {
      return view.onSuggestionLongClick(adapter, v, position);
   }

   public static void insertTextFromView(SearchInputView view, View v) {
      view.insertHistoryText(v);
   }

   public static class SuggestionHandler extends WeakHandler {
      public SuggestionHandler(SearchInputView searchInputView) {
         super(searchInputView);
      }

      @Override
      public void handleMessage(Message msg) {
         super.handleMessage(msg);
         // When getRef().get() returns null the message is dropped; otherwise its text becomes a
         // suggestion request.
         SearchInputView searchInputView = (SearchInputView)this.getRef().get();
         if (searchInputView != null) {
            String text = (String)msg.obj;
            searchInputView.requestSuggestions(text);
         }

      }
   }

   /**
    * onSearch gets the trimmed field text, a suggestion's URL or title, or pasted clipboard text.
    * onCancel follows the cancel button after the keyboard is hidden.
    */
   public interface SearchCallback {
      void onSearch(String query);

      void onCancel();
   }
}
