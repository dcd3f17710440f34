/*
 * Checks that the holder classes' fixed resource ids reach the same resources as the generated R
 * class. It does this by comparing resource entry names, a string's text and one id value.
 */
package app.res;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pure.video.downloader.videodownloader.R;

@RunWith(RobolectricTestRunner.class)
public class PinnedResourceIdsTest {
    @Test
    public void holderIdsReachTheSameResourcesAsR() {
        // Entry names are compared because a holder constant that drifted would name some other
        // resource.
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("cancel", res.getResourceEntryName(ResourceStrings.cancel));
        assertEquals(res.getString(R.string.cancel), res.getString(ResourceStrings.cancel));
        assertEquals(R.id.title, app.download.ui.ViewIds.title);
        assertEquals("errorpage", res.getResourceEntryName(RawResources.errorpage));
        // a drawable that an AAR brings keeps the value the holder fixes
        assertEquals("abc_ab_share_pack_mtrl_alpha",
                res.getResourceEntryName(app.drawable2.DrawableIds.abc_ab_share_pack_mtrl_alpha));
    }
}
