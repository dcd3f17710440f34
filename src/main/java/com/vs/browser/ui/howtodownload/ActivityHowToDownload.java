/*
 * Shows a four-page swipeable guide in a full-screen activity, with a tab strip linked to the
 * pager. onCreate finds both views, hides the navigation bar, and gives the pager a HowToAdapter
 * whose pages are fixed layouts chosen by position. The guide closes only through the button on
 * its last page, via the adapter's closeActivity.
 */
package com.vs.browser.ui.howtodownload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.vs.commonview.base.BaseActivity;

import pure.video.downloader.videodownloader.R;

public class ActivityHowToDownload extends BaseActivity {
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    /**
     * Android only starts an activity from a non-Activity context, such as the application
     * context, when FLAG_ACTIVITY_NEW_TASK is set; when started from an Activity the flag is left
     * off, so the guide joins the caller's task.
     */
    public static void start(Context from) {
        Intent intent = new Intent(from, ActivityHowToDownload.class);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aj;
    }

    // Hides the navigation bar in sticky immersive mode
    public final void setFullScreen() {
        Window window = getWindow();
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        int i = localLayoutParams.systemUiVisibility | 0x1202;
        window.getAttributes().systemUiVisibility = i;
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    // Back is ignored; the guide is closed from its last page
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabLayout = findViewById(R.id.ur);
        viewPager = findViewById(R.id.xp);
        setFullScreen();
        adapter = new HowToAdapter(this);
        viewPager.setAdapter(adapter);
        // The tab callback leaves every tab untouched, so the tabs get no text or icon from here;
        // the mediator only links the tab strip to the pager.
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) ->
                {
                }
        ).OooO00o();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public HowToAdapter adapter;

    /**
     * Serves four static pages and holds no data, so onBindViewHolder has nothing to fill in.
     */
    public static class HowToAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        public final Context context;
        public final LayoutInflater inflater;
        public final ViewGroup.LayoutParams layoutParams;

        public HowToAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            // ViewPager2 requires each page to fill the pager, so this one MATCH_PARENT params
            // object is applied to every page, since pages are inflated without a parent.
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType equals the position, so page 1 gets d5, page 2 gets d6, page 3 gets d7, and
            // page 0 falls through to d4 at the end.
            if (viewType == 1) {
                View view = inflater.inflate(R.layout.d5, null);
                view.setLayoutParams(layoutParams);
                return new ItemViewHolder(view);
            }
            if (viewType == 2) {
                View view = inflater.inflate(R.layout.d6, null);
                view.setLayoutParams(layoutParams);

                return new ItemViewHolder(view);
            }
            if (viewType == 3) {
                View view = inflater.inflate(R.layout.d7, null);
                view.setLayoutParams(layoutParams);
                view.findViewById(com.applovin.sdk.R.id.start).setOnClickListener(v->closeActivity(v));

                return new ItemViewHolder(view);
            }
            View view = inflater.inflate(R.layout.d4, null);
            view.setLayoutParams(layoutParams);
            return new ItemViewHolder(view);
        }

        /**
         * Acts only when the adapter was built with the guide activity as its context; it finishes
         * the activity and plays the be exit animation with no enter animation.
         */
        private void closeActivity(View view){
            if(context instanceof ActivityHowToDownload){
                ((ActivityHowToDownload) context).finish();
                ((ActivityHowToDownload) context).overridePendingTransition(0,R.anim.be);
            }
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        @Override
        public int getItemViewType(int position) {
            // Each page gets its own view type, so a view recycled from one page is never reused
            // for a page with a different layout.
            return position;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            // Fixed at four, so positions run 0 to 3 and match the four layouts in
            // onCreateViewHolder.
            return 4;
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);

        }
    }
}
