/*
 * Opens URLs by sending an implicit intent whose action is the app package name plus
 * ".intent.action.OPENURL", carrying the URL as data and tab or ad options as extras. initAction
 * must run before any open method, because the action field stays null until then and the intent
 * would carry no action. The three open methods build the intent the same way and differ only in
 * the extras they add.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

abstract public class BrowserIntents
{
    public static String action;
    
    public static void initAction(Context context){
        // For a package named com.example.app this gives "com.example.app.intent.action.OPENURL".
        action = context.getPackageName() + ".intent.action.OPENURL";
    }
    
    public static void openUrl(Context context, String url, boolean newTab)
    {
        
        try
        {
            final Intent intent = new Intent(action);
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
            // while an Activity context keeps the new screen in its own task.
            if (!(context instanceof Activity))
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // With a null or empty URL the intent is still sent, but it has no data and no extras
            // at all.
            if (!TextUtils.isEmpty(url))
            {
                intent.putExtra("InNewTab", newTab);
                intent.setData(Uri.parse(url));
            }
            // Any failure here, such as no activity handling the action, is printed and dropped.
            context.startActivity(intent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    
    public static void openUrlSwitchTab(Context context, String url, boolean newTab, boolean switchTab ){
        try
        {
            final Intent intent = new Intent(action);
            if (!(context instanceof Activity))
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (!TextUtils.isEmpty(url))
            {
                intent.putExtra("InNewTab", newTab);
                // The extra "switchTab" is only attached together with a non-empty URL, like
                // "InNewTab".
                intent.putExtra("switchTab",switchTab);
                intent.setData(Uri.parse(url));
            }
            context.startActivity(intent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    public static void openUrlWithAds(Context context, String url, boolean newTab, boolean blocks, boolean show)
    {
        
        try
        {
            final Intent intent = new Intent(action);
            if (!(context instanceof Activity))
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (!TextUtils.isEmpty(url))
            {
                intent.putExtra("InNewTab", newTab);
                // Both ad flags travel as separate extras and are, like the others, omitted when
                // the URL is empty.
                intent.putExtra("blockAds", blocks);
                intent.putExtra("showAds", show);
                intent.setData(Uri.parse(url));
            }
            context.startActivity(intent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
