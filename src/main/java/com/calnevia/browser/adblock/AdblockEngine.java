package com.calnevia.browser.adblock;

import android.content.Context;
import android.preference.PreferenceManager;
import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The ad-block rule engine. loadEngine reads the rule file, one blocked host per line ("||host^"
 * is accepted too; lines starting with '!', '#' or '[' are comments), and isBlocked refuses a
 * request whose host is a listed host or lies under one.
 * The members that hand out keys for the app's hidden scripts and its video-info protocol are not
 * reproduced: they pass their text through unchanged, except connect, which hands out the AES key
 * that the stand-in video-info server (stubs/videoinfoserver) encrypts its answers with.
 */
public class AdblockEngine {

    public static volatile Set<String> blockedHosts = Collections.emptySet();

    public static void loadEngine(Context context, String rulePath, String key) {
        Set<String> hosts = new HashSet<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(rulePath))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("!") || line.startsWith("#") || line.startsWith("[")) {
                    continue;
                }
                if (line.startsWith("||")) {
                    line = line.substring(2);
                }
                if (line.endsWith("^")) {
                    line = line.substring(0, line.length() - 1);
                }
                hosts.add(line.toLowerCase(Locale.ROOT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        blockedHosts = hosts;
    }

    /**
     * pageHost is the host of the page that makes the request; a request to the page's own host
     * is never refused.
     */
    public static boolean isBlocked(String pageHost, String requestUrl) {
        String host = requestUrl == null ? null : Uri.parse(requestUrl).getHost();
        if (TextUtils.isEmpty(host) || host.equalsIgnoreCase(pageHost)) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        Set<String> hosts = blockedHosts;
        while (true) {
            if (hosts.contains(host)) {
                return true;
            }
            int dot = host.indexOf('.');
            if (dot < 0) {
                return false;
            }
            host = host.substring(dot + 1);
        }
    }

    public static String initAdblockResult(Context context, String value) {
        return value;
    }

    public static String getMd5(Context context, String value) {
        return value;
    }

    /**
     * Setting (default preferences) with the key that the video-info service's answers are read
     * with; empty passes the given value through, like the other members.
     */
    public static final String KEY_SETTING = "video_info_key";

    public static String connect(Context context, String value) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_SETTING, value);
    }

    public static String initChannel(Context context, String value) {
        return value;
    }
}
