/*
 * Shows a vertical list of user agents, with four built-in entries followed by the custom ones
 * from AdblockWhitelistManager, and a check icon on the selected row. The constructor creates only
 * an empty adapter, so updateSelection must be called to fill the list: it stores the selected
 * index and value, and getUserAgents rebuilds the rows from them. Taps go through onItemClicked,
 * which reports the choice to the listener. A built-in row reports its own position. A custom row
 * moves the check mark to itself and reports the Custom index with its title and value.
 */
package com.vs.browser.settings.websiteconfig;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vs.browser.core.db.UserAgent;

import app.browser.core.data.manager.AdblockWhitelistManager;

import java.util.ArrayList;
import java.util.List;

import pure.video.downloader.videodownloader.R;

public class UserAgentSelectView extends LinearLayout {
    public final RecyclerView recyclerView;
    public CustomUserAgentAdapter adapter;
    public UserAgentSelectListener listener;
    /**
     * Index of the built-in entry to mark. getUserAgents treats values outside 0..4 as 0, and 4
     * marks no built-in row.
     */
    public int selectedIndex;
    /**
     * Compared with each custom agent's value. It must be non-null for custom rows to appear,
     * because equals is called on it inside the try block.
     */
    public String selectedValue;

    public UserAgentSelectView(Context context) {
        this(context, null);
    }

    public UserAgentSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserAgentSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);

        // The recycler has to exist before setupAdapter runs at the end of the constructor,
        // because the adapter binds to it there.
        recyclerView = new RecyclerView(context);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        addView(recyclerView, layoutParams);

        setupAdapter();
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        try {
            List<UserAgent> userAgents = this.adapter.getData();

            // Positions from the adapter can fall outside the data, for example while it is being
            // replaced, so those are ignored.
            if (position < 0 || position >= userAgents.size()) {
                return;
            }

            // The first four entries are the built-in user agents
            if (position <= 3) {
                if (listener != null) {
                    listener.onSelected(position, "", "");
                }
            } else {
                // subList is a view over the adapter's own list, so changing selected flags here
                // changes the items the adapter draws. For example, position 6 maps to
                // customAgents index 2.
                List<UserAgent> customAgents = userAgents.subList(4, userAgents.size());

                for (UserAgent userAgent: customAgents) {
                    userAgent.setSelected(false);
                }

                UserAgent targetAgent = customAgents.get(position - 4);
                targetAgent.setSelected(true);

                // Only the custom rows are redrawn, from adapter position 4 over
                // customAgents.size() rows. Built-in rows keep whatever check state they had.
                this.adapter.notifyItemRangeChanged(4, customAgents.size());

                if (listener != null) {
                    // The listener gets the Custom ordinal rather than the row position, so all
                    // custom rows share one index and differ by title and value.
                    listener.onSelected(UserAgent.UserAgentIndex.Custom.ordinal(),
                            targetAgent.getTitle(), targetAgent.getValue());
                }
            }
        } catch (Exception e) {
        }
    }

    public final List<UserAgent> getUserAgents() {
        Context context = getContext();

        List<UserAgent> results = new ArrayList<>();

        int i = selectedIndex;

        if (i < 0 || i > 4) {
            i = 0;
        }

        // Built-in rows have id 0 and an empty value. Their order fixes positions 0–3, which the
        // click handler relies on.
        UserAgent userAgent1 = new UserAgent(0L, context.getString(R.string.oe),
                "", i == 0, 0L);
        UserAgent userAgent2 = new UserAgent(0L, context.getString(R.string.oi),
                "", i == 1, 0L);
        UserAgent userAgent3 = new UserAgent(0L, context.getString(R.string.oh),
                "", i == 2, 0L);
        UserAgent userAgent4 = new UserAgent(0L, context.getString(R.string.of),
                "", i == 3, 0L);

        results.add(userAgent1);
        results.add(userAgent2);
        results.add(userAgent3);
        results.add(userAgent4);

        try {
            List<UserAgent> customAgents = AdblockWhitelistManager.getInstance().getCustomUserAgents();

            for (UserAgent userAgent: customAgents) {
                // Custom rows are matched by value string, so every custom agent with the same
                // value as selectedValue gets marked.
                if (selectedValue.equals(userAgent.getValue())) {
                    userAgent.setSelected(true);
                } else {
                    userAgent.setSelected(false);
                }
            }

            if (!customAgents.isEmpty()) {
                results.addAll(customAgents);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return results;
    }

    public final void setupAdapter() {
        adapter = new CustomUserAgentAdapter(getContext(), R.layout.ck);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        // Clicks are routed to onItemClicked, which reads the view's own adapter field rather than
        // the one passed in.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClicked(adapter, view, position);
        });
    }

    public void updateSelection(int selectedIndex, String selectedValue) {
        this.selectedIndex = selectedIndex;
        this.selectedValue = selectedValue;

        List<UserAgent> userAgents = getUserAgents();
        adapter.setNewData(userAgents);
    }

    public void setListener(UserAgentSelectListener listener) {
        this.listener = listener;
    }

    public interface UserAgentSelectListener {
        /**
         * For built-in rows, index is the row position and title and ua are empty strings.
         */
        void onSelected(int index, String title, String ua);
    }

    public static class CustomUserAgentViewHolder extends BaseViewHolder {
        public TextView titleView;
        public ImageView selectedIcon;

        public CustomUserAgentViewHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.title);
            selectedIcon = view.findViewById(R.id.selected);
            ImageButton deleteButton = view.findViewById(R.id.fw);
        }
    }

    public static class CustomUserAgentAdapter
            extends BaseQuickAdapter<UserAgent, CustomUserAgentViewHolder> {

        public CustomUserAgentAdapter(Context context, int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(CustomUserAgentViewHolder holder, UserAgent item) {
            holder.titleView.setText(item.getTitle());

            if (item.getSelected()) {
                holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the icon's space in the layout, so titles stay aligned whether
                // or not a row is checked.
                holder.selectedIcon.setVisibility(View.INVISIBLE);
            }
        }
    }
}
