/*
 * Checks that extractQuery returns the typed words from a results-page URL, with both '+' and %20
 * decoded to spaces, and returns a URL with no search query unchanged.
 */
package com.calnevia.browser.ui.searchinput;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchQueryParserTest {
    @Test
    public void resultsPageUrlGivesBackTheTypedQuery() {
        // Google carries the query in q and Yahoo in p; other parameters such as hl are left out
        // of the result.
        assertEquals("cat toys", SearchQueryParser.extractQuery("https://www.google.com/search?q=cat+toys&hl=en"));
        assertEquals("a b", SearchQueryParser.extractQuery("https://search.yahoo.com/search?p=a%20b"));
        assertEquals("https://example.com/", SearchQueryParser.extractQuery("https://example.com/"));
    }
}
