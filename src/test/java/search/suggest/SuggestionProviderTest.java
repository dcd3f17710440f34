/*
 * Starts a SuggestionServer before each test and stores its host in UiSettings, and stops the
 * server after each test. awaitTitles makes one suggest call and runs the main looper until a
 * result arrives. It checks the echoed query and each item's type, then returns the titles in the
 * order they were delivered.
 */
package search.suggest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calnevia.browser.ui.searchinput.SuggestionItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.UiSettings;
import search.suggest.server.SuggestionServer;
import testing.FreshApp;

/** The providers ask the host the setting names (here the stand-in server) and parse its answers. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionProviderTest {
    SuggestionServer server;

    @Before
    public void pointTheProvidersAtTheLocalServer() throws Exception {
        FreshApp.start();
        server = new SuggestionServer().start();
        UiSettings.getInstance().setSuggestionHost(server.getHost());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Waits up to 250 × 20 ms = 5 s and runs main-looper tasks each time, then requires exactly
     * one delivery. Every item must carry the given type.
     */
    static List<String> awaitTitles(SuggestionProvider provider, String query, int type) throws Exception {
        List<ArrayList<SuggestionItem>> delivered = new ArrayList<>();
        provider.suggest(query, (q, items) -> {
            // The callback echoes the query it answers, which must be the one that was asked.
            assertEquals(query, q);
            delivered.add(items);
        });
        for (int i = 0; i < 250 && delivered.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, delivered.size());
        List<String> titles = new ArrayList<>();
        for (SuggestionItem item : delivered.get(0)) {
            assertEquals(type, item.getType());
            titles.add(item.getTitle());
        }
        return titles;
    }

    @Test
    public void googleProviderReadsTheSecondElementOfTheArray() throws Exception {
        assertEquals(Arrays.asList("qr code", "qr code scanner", "quotes", "quiz", "quantum computing"),
                awaitTitles(new GoogleSuggestionProvider(), "Q", 4));
    }

    @Test
    public void baiduProviderReadsTheListInsideTheCallback() throws Exception {
        assertEquals(Arrays.asList("music", "music player"),
                awaitTitles(new BaiduSuggestionProvider(), "mus", 3));
    }

    @Test
    public void cancelledRequestDeliversNothing() throws Exception {
        List<Object> delivered = new ArrayList<>();
        GoogleSuggestionProvider provider = new GoogleSuggestionProvider();
        // cancel follows suggest before the main looper has run at all, so any answer must be
        // dropped.
        provider.suggest("we", (q, items) -> delivered.add(items));
        provider.cancel();
        // Gives an answer 25 × 20 ms = 500 ms to arrive, with the looper running, before checking
        // that none did.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, delivered.size());
    }
}
