/*
 * start launches MainActivity and passes it to follow, which walks the chain of started
 * activities. If the chain stops at GdprActivity, start clicks agree and follows again. It then
 * prints the visible view tree through print and draws the decor view into a bitmap that is saved
 * as a PNG. print recurses through ViewGroups and names each view through safeName.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.GdprActivity;
import com.calnevia.browser.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import android.app.Activity;

import pure.video.downloader.videodownloader.R;

/**
 * The README's start command: does the host's part of a launcher tap (Application from the
 * manifest, MainActivity with the launcher intent, the 500 ms splash), taps "agree" on the
 * first-start consent screen, and prints the activity that results with the visible views of its
 * window; the window is written as a PNG to -Dstart.png (default target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {
    @Test
    public void start() throws Exception {
        // setClass targets MainActivity in the app's package, and the launcher category makes the
        // intent look like a launcher tap.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        Activity activity = follow(Robolectric.buildActivity(MainActivity.class, launch).setup().get());
        // Agreeing starts the next activity, and follow picks that up.
        if (activity instanceof GdprActivity) {
            activity.findViewById(R.id.gdpr_agree).performClick();
            activity = follow(activity);
        }
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Activity: " + activity.getClass().getName());
        View window = activity.getWindow().getDecorView();
        print(window, "  ");
        // Math.max keeps the bitmap at least 1 × 1, because createBitmap rejects a zero width or
        // height, which a window with no layout reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()),
                Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The start.png system property picks the path, with target/start.png as the default;
        // FileOutputStream fails if the parent folder does not exist.
        File png = new File(System.getProperty("start.png", "target/start.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
    }

    /**
     * Lets the main thread run 500 ms, then starts the activity the given one started, if any.
     */
    public static Activity follow(Activity from) {
        // idleFor advances the main looper clock by 500 ms and runs every task due by then, which
        // covers the splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return from;
        }
        // Any class name other than BrowserActivity or GdprActivity is built as MainActivity.
        Class<? extends Activity> type = next.getComponent().getClassName().equals(BrowserActivity.class.getName())
                ? BrowserActivity.class
                : next.getComponent().getClassName().equals(GdprActivity.class.getName()) ? GdprActivity.class : MainActivity.class;
        Activity started = Robolectric.buildActivity(type, next).setup().get();
        // Recursion continues only through MainActivity, so the chain ends at the first
        // BrowserActivity or GdprActivity, or at an activity that starts nothing.
        return started instanceof MainActivity ? follow(started) : started;
    }

    public static void print(View view, String indent) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view without a positive id, such as View.NO_ID (-1), prints no name.
        String id = view.getId() > 0 ? safeName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * getResourceEntryName throws for an id that is not a resource, for example one made by
     * View.generateViewId, and the name is then left empty.
     */
    public static String safeName(View view) {
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "";
        }
    }
}
