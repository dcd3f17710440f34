/*
 * Represents the new-tab page as a tab whose URL is fixed when it is built, while its view, title,
 * thumbnail and favicon live in static fields shared by every instance. setView and setTitle fill
 * that shared state, the getters read it back, and all other calls fall back to BaseTabListener's
 * defaults.
 */
package app.tab.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

public class NewTabPage extends BaseTabListener {

	public String url;
	@SuppressWarnings("unused")
	public boolean privateMode;
	public static View view;
	public static Bitmap thumbnail;
	public static Bitmap favicon;
	public static String title;

	public NewTabPage(final Context context, final boolean privateMode) {
		this.privateMode = privateMode;
		this.url = "v://newtab/";
	}
	
	@Override
	public void destroy(){

	}
	
	/**
	 * Checks isRecycled first so a bitmap already recycled elsewhere is skipped, and a field is
	 * nulled only when this method recycled it.
	 */
	public static void recycleBitmaps() {
		if (thumbnail != null && !thumbnail.isRecycled()) {
			thumbnail.recycle();
			thumbnail = null;
		}
		if (favicon != null && !favicon.isRecycled()) {
			favicon.recycle();
			favicon = null;
		}
		view = null;
	}
	
	public static void setView(View view) {
		NewTabPage.view  = view;
	}
	
	public static void setTitle(String title) {
		NewTabPage.title = title;
	}

	@Override
	public String getTitle(){
		return title;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public View getView() {
		return view;
	}

	@Override
	public int getType() {
		return 1;
	}

}
