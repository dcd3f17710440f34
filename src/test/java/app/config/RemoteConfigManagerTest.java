/*
 * Checks that the remote config has its defaults loaded once the main looper is idled. It also
 * checks that applyWhitelist announces a whitelist on MainThreadDispatcher only when its version
 * is newer than the one held. The test object subscribes itself, so each event lands in the events
 * list.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.MainThreadDispatcher;
import app.core.TaggedValue;
import events.Subscribe;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {

    public final List<TaggedValue> events = new ArrayList<>();

    @Subscribe
    public void onConfigEvent(TaggedValue value) {
        events.add(value);
    }

    @Test
    public void defaultsAreAppliedOnceAndOnlyANewerWhitelistIsAnnounced() {
        // The program's start (PureApplication, from the manifest) has started the remote config
        RemoteConfigManager manager = RemoteConfigManager.getInstance();
        // Idling runs the start-up work already posted to the main looper, which sets the defaults
        // flag.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isDefaultConfigsLoaded());

        MainThreadDispatcher.getInstance().register(this);
        // The finally block unregisters even if a call throws, so the process-wide dispatcher
        // keeps no handle on this object.
        try {
            manager.applyWhitelist("{\"version\":3,\"url\":\"a.example,b.example\"}");
            manager.applyWhitelist("{\"version\":3,\"url\":\"c.example\"}");
            manager.applyWhitelist("{\"version\":2,\"url\":\"d.example\"}");
        } finally {
            MainThreadDispatcher.getInstance().unregister(this);
        }
        // Only the first version 3 is announced; the repeated 3 and the lower 2 are not, and the
        // held version stays 3.
        assertEquals(1, events.size());
        assertEquals(274, events.get(0).getValue());
        assertEquals("a.example,b.example", events.get(0).getTag());
        assertEquals(3, manager.getWhitelistVersion());
    }
}
