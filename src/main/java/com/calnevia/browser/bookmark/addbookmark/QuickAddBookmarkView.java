/*
 * Inflates a panel of one-tap actions for the current page: open the full edit screen, add a
 * bookmark, add a speed dial entry or create a home shortcut. setBookmarkData supplies the title,
 * URL and favicon and must be called before any click, since onClick passes those fields straight
 * to BookmarkActions. Each click on a wired view runs its action and then calls the
 * DismissListener, if one is set, so the host can close the panel.
 */
package com.calnevia.browser.bookmark.addbookmark;

import app.bookmark.ui.BookmarkActions;
import app.util2.ToastUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnevia.browser.core.db.BrowserDatabaseManager;

import pure.video.downloader.videodownloader.R;

public class QuickAddBookmarkView extends LinearLayout implements View.OnClickListener {

    public String title;
    public String url;
    public Bitmap favicon;

    public final AppCompatImageButton editButton;
    public final AppCompatTextView titleView;
    public final View bookmarkLayout;
    public View bookmarkSelected;
    public final View speedDialLayout;
    public View speedDialSelected;
    public final View homeLayout;
    public final Context context;
    public View divider;

    public QuickAddBookmarkView(Context context) {
        this(context, null, 0);
    }

    public QuickAddBookmarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here with a default style of 0.
     */
    public QuickAddBookmarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);
        // Inflates into this layout itself, so the findViewById calls below find its children.
        LayoutInflater.from(context).inflate(R.layout.view_quick_add_bookmark, this);
        setBackgroundResource(R.drawable.bg_bottom_dialog_shape);

        // Kept for the toasts and the BookmarkActions calls in onClick.
        this.context = context;
        titleView = (AppCompatTextView) findViewById(R.id.title);
        editButton = (AppCompatImageButton) findViewById(R.id.edit_bookmark);
        divider = findViewById(R.id.divider);
        bookmarkLayout = findViewById(R.id.bookmark_addto_bookmark_layout);
        bookmarkSelected = findViewById(R.id.bookmark_addto_bookmark_selected);
        speedDialLayout = findViewById(R.id.bookmark_addto_speeddial_layout);
        speedDialSelected = findViewById(R.id.bookmark_addto_speeddial_selected);
        homeLayout = findViewById(R.id.bookmark_addto_home_layout);
        
        editButton.setOnClickListener(this);
        bookmarkLayout.setOnClickListener(this);
        speedDialLayout.setOnClickListener(this);
        homeLayout.setOnClickListener(this);
    }
    
    public void setBookmarkData(String title, String url, Bitmap favicon) {
    	this.title = title;
    	this.url = url;
    	this.favicon = favicon;

    	// Only the title is shown; url and favicon are held for the actions.
    	this.titleView.setText(title);
    }
    
	@Override
	public void onClick(View v) {
		if (v == editButton) {
			// Passes -1 as the bookmark id, along with the current page data.
			BookmarkActions.openEditBookmark(context, -1, title, url, favicon);
		} else if (v == bookmarkLayout) {
			// Checks the URL with isBookmarked, unlike the per-folder check in
			// EditBookmarkActivity, and a duplicate only shows a toast.
			if (BrowserDatabaseManager.getInstance().isBookmarked(url)) {
				ToastUtils.showToast(context, R.string.hint_bookmark_url_exist, Toast.LENGTH_SHORT);
			} else {
				BookmarkActions.addBookmark(context, -1, title, url, favicon);
			}
		} else if (v == speedDialLayout) {
			BookmarkActions.addSpeedDial(context, title, url, favicon);
		} else if (v == homeLayout) {
			BookmarkActions.addHomeShortcut(context, title, url);
		}
		
		// Runs after every click, including the edit button and a duplicate toast.
		if (dismissListener != null) {
			dismissListener.dismiss();
		}
	}
	
	public interface DismissListener{
		void dismiss();
	}
	
	public DismissListener dismissListener;

	/**
	 * Stores the listener; passing null stops onClick from dismissing the panel.
	 */
	public void setClickListener(DismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}
}
