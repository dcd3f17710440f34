package app.res;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pure.video.downloader.videodownloader.R;

@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {
    /** Views of the project's own classes are inflated by the tests of their jobs. */
    private static final Pattern OWN_VIEW = Pattern.compile("<(com\\.calnevia|app\\.|ui\\.)");

    @Test
    public void layoutsOfLibraryViewsInflateWithTheAppTheme() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        int inflated = 0;
        for (File file : new File("src/main/res/layout").listFiles()) {
            String xml = new String(Files.readAllBytes(file.toPath()), "UTF-8");
            if (OWN_VIEW.matcher(xml).find()) {
                continue;
            }
            String name = file.getName().replace(".xml", "");
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            try {
                inflater.inflate(id, new FrameLayout(context), xml.contains("<merge"));
                inflated++;
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        assertTrue(failed.toString(), failed.isEmpty());
        assertTrue(inflated > 50);
    }
}
