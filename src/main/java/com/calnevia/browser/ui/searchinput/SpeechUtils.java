/*
 * Wraps Android speech recognition: one method checks whether any activity can handle the
 * recognize-speech intent, and the other launches that intent with a free-form language model. The
 * launching activity receives the spoken result in onActivityResult under request code 16.
 */
package com.calnevia.browser.ui.searchinput;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;

import java.util.List;

public abstract class SpeechUtils {
    public static boolean isVoiceSearchAvailable(Context context) {
        try {
            Intent voiceIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> activities = pm.queryIntentActivities(voiceIntent, PackageManager.MATCH_DEFAULT_ONLY);
            // Only activities matching the default category count, and any exception reports
            // false.
            return !activities.isEmpty();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void startVoiceSearch(Activity activity) {
        try {
            Intent voiceIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            // Whoever handles the result must match request code 16; a launch failure is printed
            // and otherwise ignored.
            activity.startActivityForResult(voiceIntent, 16);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
