/*
 * Tests the browser's search input. Submitting a query opens the selected engine's results address
 * and saves the keyword. Searches from the home bar and the address bar each open their page. The
 * engine chooser sends the next search to the chosen engine. Typing shows suggestions from a local
 * suggestion server, and the history footer clears saved searches. Before each test, startBrowser
 * sets the suggestion host and engine, builds the browser and opens the input from the home search
 * bar; close destroys the activity and stops the server afterwards.
 */
package com.calnevia.browser.ui.searchinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.database.SearchHistory;
import com.calnevia.browser.ui.homeview.searchbar.SearchEngineSimpleChooseView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.di.ServiceLocator;
import app.ui.UiSettings;
import pure.video.downloader.videodownloader.R;
import search.suggest.server.SuggestionServer;
import testing.FreshApp;
import testing.Journey;

/**
 * The toolbar's address bar or the home search bar shows the search input, which opens
 * the chosen engine's results, keeps history and suggests.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchInputTest {
    /**
     * Created in startBrowser and released in close for every test.
     */
    SuggestionServer server;
    ActivityController<BrowserActivity> controller;
    BrowserActivity activity;
    SearchInputPresenter presenter;
    EditText edit;

    @Before
    public void startBrowser() throws Exception {
        FreshApp.start();
        // The host comes from the started server and is set before the browser is built.
        server = new SuggestionServer().start();
        UiSettings.getInstance().setSuggestionHost(server.getHost());
        // A fixed engine makes the expected results address predictable.
        ServiceLocator.getInstance().getPrefsStore().setSearchEngine("Google");
        controller = Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        activity = controller.get();
        // Pending startup work runs before the home bar is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        presenter = activity.searchInput;
        // The home page's search bar opens the search input
        activity.findViewById(R.id.homebar_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The text field is looked up inside the search input container.
        edit = activity.findViewById(R.id.search_input_container).findViewById(R.id.edittext);
    }

    @After
    public void close() {
        controller.destroy();
        server.stop();
    }

    String submit(String text) {
        edit.setText(text);
        // IME_ACTION_GO submits the text as the keyboard's Go key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_GO);
        return Journey.deliver(activity);
    }

    @Test
    public void queryOpensTheEnginesResultsAndIsKeptInHistory() {
        // The space in the query is encoded as + in the results address.
        assertEquals("https://www.google.com/search?q=cat+toys", submit("cat toys"));
        List<String> keywords = new ArrayList<>();
        // Elements come back as Object, hence the cast to SearchHistory.
        for (Object history : ServiceLocator.getInstance().getBrowserDatabase().getSearchHistories()) {
            keywords.add(((SearchHistory) history).getKeyword());
        }
        assertTrue(keywords.contains("cat toys"));
    }

    void reopen(int barId) {
        // the last search's input fades out first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        activity.findViewById(barId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachSearchOfASessionOpensItsPage() {
        submit("cat toys");
        // On a page, the toolbar's address bar opens the search input too
        reopen(R.id.url_bar);
        // An entry that looks like a host name is opened as an http address rather than searched.
        assertEquals("http://example.com", submit("example.com"));
        activity.findViewById(R.id.home_button).performClick();
        // The engine is changed in the store after going home, and the next search from the home
        // bar uses it without the chooser.
        ServiceLocator.getInstance().getPrefsStore().setSearchEngine("Baidu");
        reopen(R.id.homebar_layout);
        assertEquals("https://www.baidu.com/s?word=dogs", submit("dogs"));
        // on the results page the input shows the query, not the address
        reopen(R.id.url_bar);
        assertEquals("dogs", edit.getText().toString());
    }

    @Test
    public void choosingAnEngineSendsTheNextSearchThere() {
        // the engine icon opens the chooser; the user taps Bing's row
        presenter.searchView.searchIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SearchEngineSimpleChooseView chooser =
                (SearchEngineSimpleChooseView) presenter.searchView.enginePopup.getContentView();
        // The popup's content is measured and laid out by hand at 480 by 1200, so the layout
        // manager has views for its positions.
        chooser.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        chooser.layout(0, 0, 480, 1200);
        // Clicks every row whose engine name matches; findViewByPosition returns null for a row
        // outside the laid-out area.
        for (int i = 0; i < chooser.adapter.getData().size(); i++) {
            if ("Bing".equals(chooser.adapter.getData().get(i).getName())) {
                chooser.recyclerView.getLayoutManager().findViewByPosition(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.bing.com/search?q=cats", submit("cats"));
    }

    @Test
    public void typingShowsTheServersSuggestions() throws Exception {
        edit.setText("news");
        // After typing, advances the clock 500 ms. The loop then sleeps in real time, up to 250
        // rounds of 20 ms (5 s), idling the main looper each round until the adapter has data.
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
        // The suggestion titles must equal this list, in this order.
        assertEquals(List.of("news", "news today"), titles);
    }

    @Test
    public void clearingHistoryFromTheListFooterEmptiesIt() {
        submit("cat toys");
        // With the field empty, the suggestion list's first item is the saved query.
        edit.setText("");
        SearchInputView view = presenter.searchView;
        assertEquals("cat toys", view.suggestionAdapter.getData().get(0).getTitle());

        // The footer asks for confirmation, and its positive button empties both the stored
        // history and the list.
        view.footerView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ServiceLocator.getInstance().getBrowserDatabase().getSearchHistories().isEmpty());
        assertTrue(view.suggestionAdapter.getData().isEmpty());
    }
}
