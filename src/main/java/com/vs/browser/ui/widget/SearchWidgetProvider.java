/*
 * Supplies a home-screen search widget whose tapped area launches BrowserActivity with a
 * search-click action. onUpdate gives every widget id the same layout and the same pending intent.
 * The other overrides only defer to the base class.
 */
package com.vs.browser.ui.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.calnevia.browser.BrowserActivity;

import pure.video.downloader.videodownloader.R;

public class SearchWidgetProvider extends AppWidgetProvider {

    public static PendingIntent createSearchPendingIntent(Context context) {
        Intent intent = new Intent("com.calnevia.browser.ACTION_SEARCH_WIDGET_CLICK");
        // NEW_TASK is needed because the activity is started from a widget, outside any activity
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, BrowserActivity.class);
        // With request code 0 and no flags, every call builds a matching intent, so Android
        // returns the existing PendingIntent rather than a new one.
        PendingIntent powerPendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        return powerPendingIntent;
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        final int N = appWidgetIds.length;
        for (int i = 0; i < N; ++i) {
            int appWidgetId = appWidgetIds[i];

            // Create a remote views for the search widget
            RemoteViews v = new RemoteViews(context.getPackageName(), R.layout.fm);
            // Tapping the view with id p8 fires the search intent.
            v.setOnClickPendingIntent(R.id.p8, createSearchPendingIntent(context));
            appWidgetManager.updateAppWidget(appWidgetId, v);
        }
    }
}
