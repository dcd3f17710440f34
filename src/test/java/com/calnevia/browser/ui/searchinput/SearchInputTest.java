package com.calnevia.browser.ui.searchinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.calnevia.browser.database.SearchHistory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.di.ServiceLocator;
import app.editbar.BrowserDelegate;
import app.ui.UiSettings;
import pure.video.downloader.videodownloader.R;
import search.suggest.server.SuggestionServer;
import testing.FreshApp;

/** J05/J06: the search input opens the chosen engine's results, keeps history and suggests. */
@RunWith(RobolectricTestRunner.class)
public class SearchInputTest {
    SuggestionServer server;
    Activity activity;
    SearchInputPresenter presenter;
    EditText edit;

    @Before
    public void showSearchInput() throws Exception {
        FreshApp.start();
        server = new SuggestionServer().start();
        UiSettings.getInstance().setSuggestionHost(server.getHost());
        ServiceLocator.getInstance().getPrefsStore().setSearchEngine("Google");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        presenter = new SearchInputPresenter(activity, container, new BrowserDelegate() {
            public void onOpenLink(String url) { }
            public void onBack() { }
            public void onOpenInNewTab(String url) { }
            public boolean canGoBack() { return false; }
            public void onSearch(String keyword) { }
            public void onRefresh() { }
            public void onFullscreenChanged(boolean fullscreen) { }
            public void onShowPopupMenu(View anchor) { }
            public void hideSearchInput() { presenter.clearInput(); }
        });
        presenter.show(null);
        edit = container.findViewById(R.id.edittext);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    String submit(String text) {
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_GO);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        return opened.getDataString();
    }

    @Test
    public void queryOpensTheEnginesResultsAndIsKeptInHistory() {
        assertEquals("https://www.google.com/search?q=cat+toys", submit("cat toys"));
        List<String> keywords = new ArrayList<>();
        for (Object history : ServiceLocator.getInstance().getBrowserDatabase().getSearchHistories()) {
            keywords.add(((SearchHistory) history).getKeyword());
        }
        assertTrue(keywords.contains("cat toys"));
    }

    @Test
    public void aTypedAddressOpensThatAddress() {
        assertEquals("http://example.com", submit("example.com"));
    }

    @Test
    public void choosingAnEngineSendsTheNextSearchThere() {
        new SearchEngineSelectionListener(presenter.searchView, ServiceLocator.getInstance().getUserStore()).onChoose("Bing");
        assertEquals("https://www.bing.com/search?q=cats", submit("cats"));
    }

    @Test
    public void typingShowsTheServersSuggestions() throws Exception {
        edit.setText("news");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        UrlSuggestionAdapter adapter = presenter.searchView.suggestionAdapter;
        for (int i = 0; i < 250 && adapter.getData().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> titles = new ArrayList<>();
        for (SuggestionItem item : adapter.getData()) {
            titles.add(item.getTitle());
        }
        assertEquals(List.of("news", "news today"), titles);
    }

    @Test
    public void clearingHistoryFromTheListFooterEmptiesIt() {
        submit("cat toys");
        edit.setText("");
        SearchInputView view = presenter.searchView;
        assertEquals("cat toys", view.suggestionAdapter.getData().get(0).getTitle());

        view.footerView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ServiceLocator.getInstance().getBrowserDatabase().getSearchHistories().isEmpty());
        assertTrue(view.suggestionAdapter.getData().isEmpty());
    }
}
