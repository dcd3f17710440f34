/*
 * Shows a four-page swipeable guide on how to download videos, with a tab strip acting as a page
 * indicator. onCreate finds the pager and tab strip, gives the pager a GuideAdapter built with
 * this activity, and links the two so tab selection follows the page. Each page is a fixed layout
 * picked by its position. Only the last page has a start button, which finishes the activity with
 * a fade-out. The static start method is the entry point from any Context.
 */
package com.calnevia.browser.ui.howtodownload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calnevia.commonview.base.BaseActivity;

import pure.video.downloader.videodownloader.R;

/**
 * show guide image to help user download video
 */
public class ActivityHowToDownload extends BaseActivity {

    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public GuideAdapter guideAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up right after super.onCreate, so a content view containing these
        // ids must already be set by then, or these calls return null.
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        // The activity itself is passed as the context so that exitActivity can later cast it back
        // and finish it.
        guideAdapter = new GuideAdapter(this);
        viewPager.setAdapter(guideAdapter);
        // The configure lambda is empty, so tabs get no text or icon; the mediator only creates
        // one tab per page and keeps selection in sync in both directions.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {})
        .attach();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_how_to_download;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Serves exactly four static guide pages to the ViewPager2. Nothing is bound per position,
     * because each page's content lives entirely in its layout.
     */
    public static class GuideAdapter extends RecyclerView.Adapter<GuideViewHolder> {

        public final Context context;
        public final LayoutInflater inflater;
        public final ViewGroup.LayoutParams layoutParams;

        public GuideAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            // One shared params object sized MATCH_PARENT in both directions. ViewPager2 requires
            // pages to fill it, and inflating with a null root drops the layout's own params, so
            // they are set by hand.
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        @NonNull
        @Override
        public GuideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view type is the position (see getItemViewType), so position 1 gives guide2, 2
            // gives guide3, 3 gives guide4, and position 0, or any other value, falls to the else
            // branch and guide1.
            if (viewType == 1) {
                View view = inflater.inflate(R.layout.item_video_guide2, null);
                view.setLayoutParams(layoutParams);
                return new GuideViewHolder(view);
            } else if (viewType == 2) {
                View view = inflater.inflate(R.layout.item_video_guide3, null);
                view.setLayoutParams(layoutParams);
                return new GuideViewHolder(view);
            } else if (viewType == 3) {
                View view = inflater.inflate(R.layout.item_video_guide4, null);
                view.setLayoutParams(layoutParams);
                // Only the last page's layout has a start button, and it closes the guide.
                view.findViewById(R.id.start).setOnClickListener(this::exitActivity);
                return new GuideViewHolder(view);
            } else {
                View view = inflater.inflate(R.layout.item_video_guide1, null);
                view.setLayoutParams(layoutParams);
                return new GuideViewHolder(view);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives every page its own view type, so a holder inflated for
            // one page is never recycled into another.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        @Override
        public void onBindViewHolder(@NonNull GuideViewHolder holder, int position) {
            bindPage(holder, position);
        }

        @Override
        public int getItemCount() {
            // Fixed count that must match the four branches in onCreateViewHolder.
            return 4;
        }

        public void bindPage(GuideViewHolder holder, int position) {
            // Each page is a static layout; nothing to bind.
        }

        /**
         * Does nothing if the adapter was built with a context other than this activity. Otherwise
         * it finishes the activity with no enter animation and the fade-out animation for the
         * closing screen.
         */
        public final void exitActivity(View v) {
            if (context instanceof ActivityHowToDownload) {
                ((ActivityHowToDownload) context).finish();
                ((ActivityHowToDownload)context).overridePendingTransition(0, R.anim.splash_activity_alpha_out);
            }
        }
    }

    public static class GuideViewHolder extends RecyclerView.ViewHolder {

        public GuideViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    /**
     * A start from a non-Activity context, such as an application or service context, needs
     * FLAG_ACTIVITY_NEW_TASK because there is no task to launch into.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityHowToDownload.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
