package adblock.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.calnevia.browser.core.db.AdblockWhitelist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdblockManagerTest {

    @Test
    public void bundledRulesRefuseAdHostsOfOtherSitesAndTheWhitelistSparesAPage() {
        AdblockManager manager = new AdblockManager();
        manager.context = RuntimeEnvironment.getApplication();
        manager.createRulesDir();
        manager.updateRuleFile();

        // A listed host and its subdomains are refused with the empty response; other hosts and
        // the page's own host pass.
        assertSame(manager.emptyResponse, manager.shouldBlock("https://news.example/story", "https://ads.doubleclick.net/pixel.js"));
        assertNull(manager.shouldBlock("https://news.example/story", "https://cdn.news.example/app.js"));
        assertNull(manager.shouldBlock("https://doubleclick.net/", "https://doubleclick.net/page.js"));
        assertEquals(1, manager.blockedCount);

        // A domain the user whitelists (AdblockWhiteListActivity stores it as the url) spares its pages.
        assertFalse(manager.isWhitelistedUrl("https://news.example/story"));
        manager.addWhitelist(new AdblockWhitelist(null, "", "news.example", 0L, 0, null, null));
        assertTrue(manager.isWhitelistedUrl("https://news.example/story"));
    }
}
