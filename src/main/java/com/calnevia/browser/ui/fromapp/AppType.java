/*
 * Sorts a URL into one of a few known sites by plain substring checks, tested in order so the
 * first match wins; anything unmatched is Other.
 */
package com.calnevia.browser.ui.fromapp;

public enum AppType {

    Other, Facebook, Instagram, Twitter, Tiktok;

    public static AppType fromUrl(String url) {
        if (url.contains("facebook.com")) {
            return Facebook;
        } else if (url.contains("instagram.com")) {
            return Instagram;
        } else if (url.contains("tiktok.com")) {
            return Tiktok;
        } else if (url.contains("twitter.com") || url.contains("x.com")) {
            return Twitter;
        } else {
            return Other;
        }
    }
}
