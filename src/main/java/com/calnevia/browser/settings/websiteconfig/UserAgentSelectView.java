/*
 * Shows a vertical list of user agents to pick from: four built-in entries followed by custom
 * entries loaded from BrowserDatabaseManager, each marked when selected. A caller fills the list
 * through setSelectedUserAgent, which stores the current type and value and rebuilds the data;
 * until then the adapter is empty. Taps go through onItemClick, which reports the choice to the
 * registered UserAgentSelectListener as a type plus a title and a value. It moves the selection
 * mark itself only among the custom entries.
 */
package com.calnevia.browser.settings.websiteconfig;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.browser.core.db.UserAgent;

import java.util.ArrayList;
import java.util.List;

import pure.video.downloader.videodownloader.R;

public class UserAgentSelectView extends LinearLayout {

    public final RecyclerView recyclerView;
    public CustomUserAgentAdapter adapter;
    /**
     * Read by buildUserAgentList: 0 to 3 mark the matching built-in entry, 4 marks none of them,
     * and any other value falls back to 0.
     */
    public int selectedType;
    /**
     * Compared by equals with each custom agent's value to decide which custom entry is marked; if
     * several custom agents share that value, each of them is marked.
     */
    public String selectedValue;
    public UserAgentSelectListener listener;

    public UserAgentSelectView(Context context) {
        this(context, null);
    }

    public UserAgentSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserAgentSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.VERTICAL);

        recyclerView = new RecyclerView(context);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        addView(recyclerView, layoutParams);

        // Runs after recyclerView is assigned, since setupRecyclerView attaches the adapter to it.
        setupRecyclerView();
    }

    /**
     * Builds a fresh list on each call, so any marks set earlier by onItemClick are replaced by
     * the state held in selectedType and selectedValue.
     */
    public final List<UserAgent> buildUserAgentList() {
        Context context = getContext();

        List<UserAgent> userAgentList = new ArrayList<>();

        int selectedType = this.selectedType;

        // Example: a stored type of 7 or -1 becomes 0, so the Android entry is marked, while 4
        // passes through and marks no built-in entry.
        if (selectedType < 0 || selectedType > 4) {
            selectedType = 0;
        }

        // The four built-in agents always come first, followed by the custom ones from the database
        UserAgent androidUserAgent = new UserAgent(0L,
                context.getString(R.string.setting_ua_title_android),
                "",
                selectedType == 0, 0L);
        UserAgent iphoneUserAgent = new UserAgent(0L,
                context.getString(R.string.setting_ua_title_iphone),
                "",
                selectedType == 1, 0L);
        UserAgent ipadUserAgent = new UserAgent(0L,
                context.getString(R.string.setting_ua_title_ipad),
                "",
                selectedType == 2, 0L);
        UserAgent pcUserAgent = new UserAgent(0L,
                context.getString(R.string.setting_ua_title_computer),
                "",
                selectedType == 3, 0L);

        userAgentList.add(androidUserAgent);
        userAgentList.add(iphoneUserAgent);
        userAgentList.add(ipadUserAgent);
        userAgentList.add(pcUserAgent);

        // Any exception while loading or matching is printed and swallowed, and the list then
        // keeps only the four built-in entries.
        try {
            List<UserAgent> customUserAgentList = BrowserDatabaseManager.getInstance().loadAllUserAgents();
            for (UserAgent userAgent : customUserAgentList) {
                if (selectedValue.equals(userAgent.getValue())) {
                    userAgent.setSelected(true);
                } else {
                    userAgent.setSelected(false);
                }
            }

            if (!customUserAgentList.isEmpty()) {
                userAgentList.addAll(customUserAgentList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userAgentList;
    }

    public final void setupRecyclerView() {
        adapter = new CustomUserAgentAdapter(getContext(), R.layout.item_all_user_agent);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

    }

    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Exceptions here are swallowed without a trace, so a failed click reports nothing to the
        // listener.
        try {
            List<UserAgent> userAgentList = this.adapter.getData();
            int listSize = userAgentList.size();

            // Positions 0 to 3 are the built-in entries: the position itself is passed on as the
            // type, with an empty title and value, and their marks are left unchanged here.
            if (position >= 0 && position < listSize) {
                if (position <= 3) {
                    if (listener != null) {
                        listener.onUserAgentSelected(position, "", "");
                    }
                } else {
                    // Custom agents start after the four built-in ones
                    List<UserAgent> customUserAgentList = userAgentList.subList(4, listSize);

                    for (UserAgent agent : customUserAgentList) {
                        agent.setSelected(false);
                    }

                    // Example: with six entries and a tap at position 5, the sublist holds
                    // positions 4 and 5, so its index 1 is marked and two rows starting at
                    // position 4 are redrawn.
                    UserAgent customUserAgent = customUserAgentList.get(position - 4);
                    customUserAgent.setSelected(true);

                    this.adapter.notifyItemRangeChanged(4, customUserAgentList.size());

                    if (listener != null) {
                        listener.onUserAgentSelected(
                                UserAgent.UserAgentIndex.Custom.ordinal(),
                                customUserAgent.getTitle(),
                                customUserAgent.getValue());
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public void setSelectedUserAgent(int selectedType, String selectedValue) {
        this.selectedType = selectedType;
        this.selectedValue = selectedValue;

        List<UserAgent> userAgentList = buildUserAgentList();
        // Replaces the adapter's data with the freshly rebuilt list.
        adapter.setNewData(userAgentList);
    }

    public void setListener(UserAgentSelectListener listener) {
        this.listener = listener;
    }

    public interface UserAgentSelectListener {
        void onUserAgentSelected(int type, String title, String value);
    }

    @Keep
    public static class CustomUserAgentAdapter extends BaseQuickAdapter<UserAgent, CustomUserAgentViewHolder> {

        public CustomUserAgentAdapter(Context context, int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(CustomUserAgentViewHolder holder, UserAgent userAgent) {
            holder.titleView.setText(userAgent.getTitle());
            // INVISIBLE rather than GONE keeps the marker's space, so titles stay aligned whether
            // or not a row is selected.
            holder.selectedView.setVisibility(
                    userAgent.getSelected() ? View.VISIBLE : View.INVISIBLE);
        }

    }

    public static class CustomUserAgentViewHolder extends BaseViewHolder {

        public TextView titleView;
        public ImageView selectedView;
        public ImageButton deleteButton;

        public CustomUserAgentViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.title);
            selectedView = (ImageView) itemView.findViewById(R.id.selected);
            deleteButton = (ImageButton) itemView.findViewById(R.id.delete);
        }
    }

}
