/*
 * Vertical layout that lists user agents in a RecyclerView: four built-in entries, then the custom
 * agents held by AdblockWhitelistManager. The built-in entries take their selected flag from the
 * index read through getMinFontSize. Clicking a built-in entry stores its position through
 * setFontSize. Clicking a custom entry stores 4, marks only that agent selected, redraws the
 * custom rows and saves them. The optional listener hears about either change.
 */
package com.vs.browser.settings.useragent;

import lib.app.browser.core.BrowserInstance;
import lib.app.browser.core.data.AdblockWhitelistManager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vs.browser.core.db.UserAgent;
import com.vs.browser.core.impl.settings.IWebSettings;

import java.util.ArrayList;
import java.util.List;

import pure.video.downloader.videodownloader.R;

public class UserAgentView extends LinearLayout {

    /**
     * May stay null; onItemClicked checks before calling it.
     */
    public OnUaSelectedListener listener;
    public CustomUserAgentAdapter adapter;
    public final IWebSettings webSettings;
    public final RecyclerView recyclerView;

    public UserAgentView(Context context) {
        this(context, null);
    }

    public UserAgentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserAgentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);

        // Must be set before setupAdapter, because buildUserAgentList reads the stored index.
        webSettings = BrowserInstance.getInstance().getWebSettings();

        recyclerView = new RecyclerView(context);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        setupAdapter();
    }

    public void setListener(OnUaSelectedListener listener) {
        this.listener = listener;
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        try {
            List<UserAgent> data = this.adapter.getData();
            // Guards against clicks arriving for positions the adapter no longer holds.
            if (position < 0 || position >= data.size()) {
                return;
            }

            // Positions 0 to 3 are the built-in entries, in the order buildUserAgentList adds
            // them.
            if (position <= 3) {
                webSettings.setFontSize(position);
                AdblockWhitelistManager.getInstance().onUserAgentChanged();
            } else {
                webSettings.setFontSize(4);

                // subList is a view of the adapter's list, so the flag changes below change the
                // items it draws. Example: with 6 items, clicking position 5 selects customAgents
                // index 1 and redraws items 4 and 5.
                List<UserAgent> customAgents = data.subList(4, data.size());

                for (UserAgent agent : customAgents) {
                    agent.setSelected(false);
                }
                customAgents.get(position - 4).setSelected(true);

                this.adapter.notifyItemRangeChanged(4, customAgents.size());

                AdblockWhitelistManager.getInstance().saveCustomUserAgents(customAgents);
            }

            if (listener != null) {
                listener.onSelectionChanged();
            }
        } catch (Exception e) {
        }
    }

    public final List<UserAgent> buildUserAgentList() {
        Context context = getContext();
        List<UserAgent> source = new ArrayList<>();

        // Values outside 0 to 4 count as 0. A stored 4 marks none of the built-in entries, and the
        // custom agents keep their own selected flags.
        int storedIndex = webSettings.getMinFontSize();
        if (storedIndex < 0 || storedIndex > 4) {
            storedIndex = 0;
        }

        UserAgent defaultUa = new UserAgent(0L, context.getString(R.string.oe), "", storedIndex == 0, 0L);
        UserAgent androidUa = new UserAgent(0L, context.getString(R.string.oi), "", storedIndex == 1, 0L);
        UserAgent iosUa = new UserAgent(0L, context.getString(R.string.oh), "", storedIndex == 2, 0L);
        UserAgent desktopUa = new UserAgent(0L, context.getString(R.string.of), "", storedIndex == 3, 0L);

        source.add(defaultUa);
        source.add(androidUa);
        source.add(iosUa);
        source.add(desktopUa);

        // If fetching custom agents fails, the list keeps only the four built-in entries.
        try {
            List<UserAgent> customAgents = AdblockWhitelistManager.getInstance().getCustomUserAgents();
            if (!customAgents.isEmpty()) {
                source.addAll(customAgents);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return source;
    }

    public final void setupAdapter() {
        // The click listener is attached last, after the data is in place.
        adapter = new CustomUserAgentAdapter(getContext(), R.layout.ck);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setNewData(buildUserAgentList());
        adapter.setOnItemClickListener(this::onItemClicked);
    }

    public interface OnUaSelectedListener {
        void onSelectionChanged();
    }

    /**
     * Caches the title and selection icon so convert does no lookups.
     */
    public static class CustomUserAgenViewHolder extends BaseViewHolder {

        public AppCompatTextView titleText;
        public AppCompatImageView selectedIcon;

        public CustomUserAgenViewHolder(View view) {
            super(view);
            titleText = view.findViewById(com.applovin.sdk.R.id.title);
            selectedIcon = view.findViewById(com.google.android.material.R.id.selected);
        }
    }

    public static class CustomUserAgentAdapter extends BaseQuickAdapter<UserAgent, CustomUserAgenViewHolder> {

        public CustomUserAgentAdapter(Context context, int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(CustomUserAgenViewHolder helper, UserAgent item) {
            helper.titleText.setText(item.getTitle());
            // INVISIBLE rather than GONE, so the row layout stays the same whether selected or
            // not.
            helper.selectedIcon.setVisibility(item.getSelected() ? VISIBLE : INVISIBLE);
        }
    }
}
