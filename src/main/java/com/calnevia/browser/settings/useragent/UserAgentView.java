/*
 * Shows a vertical list of user agents in a RecyclerView and stores the user's choice.
 * buildUserAgentList puts four built-in entries first and marks the one whose index matches the
 * type stored in the web settings. It then appends the custom agents loaded from the database. A
 * click at positions 0 to 3 stores that index as the type and clears the database selection. A
 * click further down stores type 4, moves the selected mark among the custom entries and writes
 * them back. The list is built once, when the constructor calls setupAdapter.
 */
package com.calnevia.browser.settings.useragent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.browser.core.db.UserAgent;
import com.calnevia.browser.core.impl.settings.IWebSettings;

import java.util.ArrayList;
import java.util.List;

import app.res.AppComponents;

import pure.video.downloader.videodownloader.R;

public class UserAgentView extends LinearLayout {
    public interface UserAgentListener {
    }

    public final RecyclerView recyclerView;
    public CustomUserAgentAdapter adapter;
    public final IWebSettings webSettings;

    public UserAgentView(Context context) {
        this(context, null);
    }

    public UserAgentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserAgentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);

        // Read before setupAdapter runs at the end of the constructor, because buildUserAgentList
        // needs it to mark the current entry.
        webSettings = AppComponents.getInstance().getWebSettings();

        recyclerView = new RecyclerView(context);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(recyclerView, lp);

        // Needs recyclerView and webSettings assigned above, since both are read while the adapter
        // is set up and filled.
        setupAdapter();
    }

    public final List<UserAgent> buildUserAgentList() {
        Context context = getContext();
        List<UserAgent> list = new ArrayList<>();
        Long id = 0L;
        int urlAgentType = webSettings.getUserAgentType();
        // 0-3 are the built-in agents, 4 means a custom one is selected
        if (urlAgentType < 0 || urlAgentType > 4) {
            // A stored value outside 0 to 4 falls back to 0, so a stored 9 marks the Android
            // entry.
            urlAgentType = 0;
        }
        // Each built-in entry gets id 0. Its boolean is true only when its index equals the type,
        // so with type 4 none of the four is marked.
        UserAgent android = new UserAgent(id,
                context.getString(R.string.setting_ua_title_android), "",
                urlAgentType == 0, 0L);
        UserAgent iphone = new UserAgent(id,
                context.getString(R.string.setting_ua_title_iphone), "",
                urlAgentType == 1, 0L);
        UserAgent ipad = new UserAgent(id,
                context.getString(R.string.setting_ua_title_ipad), "",
                urlAgentType == 2, 0L);
        UserAgent computer = new UserAgent(id,
                context.getString(R.string.setting_ua_title_computer), "",
                urlAgentType == 3, 0L);

        list.add(android);
        list.add(iphone);
        list.add(ipad);
        list.add(computer);

        // If the database read throws, the trace is printed and only the four built-in entries are
        // returned.
        try {
            BrowserDatabaseManager manager = BrowserDatabaseManager.getInstance();
            List<UserAgent> otherAgents = manager.loadAllUserAgents();
            if (!otherAgents.isEmpty()) {
                list.addAll(otherAgents);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public final void setupAdapter() {
        adapter = new CustomUserAgentAdapter(getContext(), R.layout.item_all_user_agent);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleItemClick(adapter, view, position);
            }
        });
        // Filled last, after the click listener is in place.
        adapter.setNewData(buildUserAgentList());
    }

    /**
     * Works on this.adapter's data, not on the adapter argument. With six entries, a click at 5
     * stores type 4 and takes the view over entries 4 and 5. It clears both, marks index 1 of that
     * view, refreshes adapter positions 4 and 5 and saves those two agents.
     */
    public final void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            List<UserAgent> list = this.adapter.getData();
            // Positions outside the current data are ignored.
            if (position < 0 || position >= list.size()) {
                return;
            }
            if (position <= 3) {
                webSettings.setUserAgentType(position);
                BrowserDatabaseManager manager = BrowserDatabaseManager.getInstance();
                manager.clearSelectedUserAgent();
            } else {
                webSettings.setUserAgentType(4);
                list = list.subList(4, list.size());
                for (UserAgent ua : list) {
                    ua.setSelected(false);
                }
                list.get(position - 4).setSelected(true);
                this.adapter.notifyItemRangeChanged(4, list.size());
                BrowserDatabaseManager manager = BrowserDatabaseManager.getInstance();
                manager.updateUserAgents(list);
            }
        } catch (Exception e) {
        }
    }

    public void setListener(UserAgentListener listener) {
    }
}
