/*
 * Keeps the browser's two tab models, routes opening, closing and selection between them, and
 * saves and restores the regular tabs. New tabs go through a TabCreator, which asks this object
 * through TabPositioner whether to select them, and each model is built with both creators and
 * this object. Every notification loop walks a copy of the listener list, so a listener may add or
 * remove itself while being told. Restoring takes two calls in order: loadState reads the saved
 * ids into savedIds and savedIndex, then restoreTabs builds tabs from them and empties savedIds.
 */
package com.calnevia.browser.core.impl.tabmodel;

import android.app.Activity;
import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.tab.LoadUrlParams;
import app.tab.TabImpl;
import app.tab.TabState;
import app.tabmodel.listener.TabModelListener;
import app.util2.IoUtils;

/**
 * The tab manager of the browser activity: the regular and incognito models, their creators, and
 * the saved regular tabs ("tab&lt;id&gt;" files beside a "tab_list" of ids and the selection).
 */
public class TabModelImpl implements TabManager, TabCreatorManager, TabPositioner, ClosedTabTracker {
    public final Activity activity;
    /**
     * The private app directory named tabs, which getDir creates if absent; it holds tab_list and
     * every saved tab file, and clearState empties all of it.
     */
    public final File stateDir;
    public final TabCreatorManager.TabCreator regularCreator;
    public final TabCreatorManager.TabCreator incognitoCreator;
    public final TabModelImpl2 regularModel;
    public final TabModelImpl2 incognitoModel;
    public final ArrayList<TabModelListener> listeners = new ArrayList<>();
    /**
     * Starts as the regular model; within this class only selectModel changes it.
     */
    public TabModel currentModel;
    /**
     * The tab last passed to notifyTabSelected, kept so the next selection can hide it; may be
     * null.
     */
    public TabImpl shownTab;
    // Ids and selection read by loadState, used by restoreTabs.
    public int[] savedIds = new int[0];
    /**
     * Stays -1 until loadState has read a complete list.
     */
    public int savedIndex = -1;
    /**
     * Running total of tabs added by restoreTabs; nothing here resets it, not even clearState.
     */
    public int restoredCount;

    /**
     * The creators are built first because each model is handed both of them; the regular model is
     * current at start.
     */
    public TabModelImpl(Activity activity, int panelPosition) {
        this.activity = activity;
        this.stateDir = activity.getDir("tabs", Context.MODE_PRIVATE);
        regularCreator = new TabCreatorManager.TabCreator(activity, this, false);
        incognitoCreator = new TabCreatorManager.TabCreator(activity, this, true);
        regularModel = new TabModelImpl2(false, regularCreator, incognitoCreator, this, this, this);
        incognitoModel = new TabModelImpl2(true, regularCreator, incognitoCreator, this, this, this);
        currentModel = regularModel;
    }

    @Override
    public TabModel getModel(boolean incognito) {
        return incognito ? incognitoModel : regularModel;
    }

    @Override
    public TabModel getCurrentModel() {
        return currentModel;
    }

    @Override
    public TabModel getTabModel() {
        return currentModel;
    }

    @Override
    public List<TabModel> getTabModels() {
        return Arrays.asList(regularModel, incognitoModel);
    }

    @Override
    public void selectModel(boolean incognito) {
        TabModel oldModel = currentModel;
        currentModel = getModel(incognito);
        if (oldModel != currentModel) {
            for (TabModelListener listener : new ArrayList<>(listeners)) {
                listener.onTabModelSwitched(oldModel, currentModel);
            }
        }
    }

    /**
     * Hides the tab shown before, shows the new one and tells the listeners the content changed.
     */
    @Override
    public void notifyTabSelected(TabImpl tab, TabModel.TabSelectionType type) {
        // Reselecting the tab already shown skips onHidden but still calls onShown.
        if (shownTab != null && shownTab != tab) {
            shownTab.onHidden();
        }
        shownTab = tab;
        if (tab != null) {
            tab.onShown(type);
        }
        // Every listener gets onInitialized on each selection, even when the tab is null.
        for (TabModelListener listener : new ArrayList<>(listeners)) {
            listener.onInitialized();
        }
    }

    @Override
    public TabImpl getCurrentTab() {
        return TabModelUtils.getCurrentTab(currentModel);
    }

    @Override
    public boolean isIncognitoSelected() {
        return currentModel.isIncognito();
    }

    @Override
    public boolean isIncognito() {
        return isIncognitoSelected();
    }

    @Override
    public TabCreatorManager.TabCreator getTabCreator(boolean incognito) {
        return incognito ? incognitoCreator : regularCreator;
    }

    @Override
    public TabImpl openUrlInNewTab(String url, TabModel.TabLaunchType type, TabImpl parent,
                                   boolean incognito, boolean interactive, boolean needsReload) {
        // createNewTab has already loaded the url and added the tab to its model when interactive
        // and needsReload are set; listeners get onTabEvent last.
        TabImpl tab = getTabCreator(incognito).createNewTab(new LoadUrlParams(url), type, parent);
        tab.setInteractive(interactive);
        tab.setNeedsReload(needsReload);
        for (TabModelListener listener : new ArrayList<>(listeners)) {
            listener.onTabEvent(tab);
        }
        return tab;
    }

    @Override
    public TabImpl openTab(String url, TabModel.TabLaunchType type, TabImpl parent,
                           boolean incognito, boolean interactive, boolean needsReload) {
        return openUrlInNewTab(url, type, parent, incognito, interactive, needsReload);
    }

    @Override
    public TabImpl openTab(String url, TabModel.TabLaunchType type, TabImpl parent, boolean incognito) {
        return openUrlInNewTab(url, type, parent, incognito, true, true);
    }

    @Override
    public TabImpl openNewTab(String url, TabModel.TabLaunchType type, TabImpl parent, boolean incognito) {
        return openUrlInNewTab(url, type, parent, incognito, true, true);
    }

    @Override
    public TabImpl openInNewTab(String url, TabModel.TabLaunchType type, TabImpl parent, boolean incognito) {
        return openUrlInNewTab(url, type, parent, incognito, true, true);
    }

    @Override
    public boolean closeTab(TabImpl tab) {
        // The tab's own mode picks the model, so a regular tab can be closed while incognito is
        // current.
        return getModel(tab.isIncognito()).closeTab(tab);
    }

    @Override
    public void closeAllTabs() {
        regularModel.closeAllTabs();
        incognitoModel.closeAllTabs();
    }

    @Override
    public int getIndex() {
        return currentModel.getIndex();
    }

    @Override
    public int getCount() {
        return currentModel.getCount();
    }

    @Override
    public void addObserver(TabModelListener listener) {
        addTabModelListener(listener);
    }

    @Override
    public void addTabModelListener(TabModelListener listener) {
        // A listener already present is not added twice, so a single removeTabModelListener call
        // drops it.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeTabModelListener(TabModelListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void destroy() {
        // Listeners hear onDestroyed before the list is cleared and before either model is
        // destroyed.
        for (TabModelListener listener : new ArrayList<>(listeners)) {
            listener.onDestroyed();
        }
        listeners.clear();
        regularModel.destroy();
        incognitoModel.destroy();
    }

    /**
     * Background tabs stay unselected; everything else is selected when added.
     */
    @Override
    public boolean shouldSelectNewTab(TabModel.TabLaunchType type, boolean incognito) {
        // The incognito flag is not used: only background long-press and restore launches leave
        // the new tab unselected.
        return type != TabModel.TabLaunchType.FROM_LONGPRESS_BACKGROUND
                && type != TabModel.TabLaunchType.FROM_RESTORE;
    }

    /**
     * A tab opened from a page goes right after the current tab; others take the given index.
     */
    @Override
    public int getInsertionIndex(TabModel.TabLaunchType type, int index, TabImpl tab) {
        // Only a negative index is replaced, and only for link and long-press launches; any other
        // launch, or an explicit index, keeps the given value.
        if (index < 0 && (type == TabModel.TabLaunchType.FROM_LINK
                || type == TabModel.TabLaunchType.FROM_LONGPRESS_FOREGROUND
                || type == TabModel.TabLaunchType.FROM_LONGPRESS_BACKGROUND)) {
            TabModel model = getModel(tab.isIncognito());
            // Example: with the tab at index 2 selected the new tab goes to 3; with no selection
            // the -1 is passed on.
            return model.getIndex() < 0 ? -1 : model.getIndex() + 1;
        }
        return index;
    }

    /**
     * A closed tab is not restored, so its saved state goes.
     */
    @Override
    public void recordClosedTab(TabImpl tab) {
        // Removes the file of this id and mode, so a later restore finds no state for it.
        TabState.deleteTab(stateDir, tab.getTabId(), tab.isIncognito());
    }

    /**
     * Writes every regular tab and the list of their ids with the selection. Incognito tabs are
     * never written.
     */
    public void saveState() {
        DataOutputStream output = null;
        try {
            // Layout of tab_list: selected index, tab count, then that many ids in model order;
            // loadState reads them back in the same order.
            output = new DataOutputStream(new FileOutputStream(new File(stateDir, "tab_list")));
            int count = regularModel.getCount();
            output.writeInt(regularModel.getIndex());
            output.writeInt(count);
            for (int i = 0; i < count; i++) {
                TabImpl tab = regularModel.getTabAt(i);
                output.writeInt(tab.getTabId());
                FileOutputStream stream = null;
                // Each tab is saved in its own try, so one failing tab does not stop the others;
                // its id is still listed and restoreTabs later skips it.
                try {
                    TabState state = tab.saveState();
                    // A tab whose saveState returns null writes no file and is likewise skipped on
                    // restore.
                    if (state != null) {
                        stream = new FileOutputStream(TabState.getTabFile(stateDir, tab.getTabId(), false));
                        TabState.writeToStream(stream, state, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    IoUtils.closeQuietly(stream);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(output);
        }
    }

    /**
     * Reads the saved list of ids; restoreTabs makes the tabs.
     */
    public void loadState() {
        File list = new File(stateDir, "tab_list");
        // Without a list, savedIds and savedIndex keep their values.
        if (!list.exists()) {
            return;
        }
        DataInputStream input = null;
        try {
            input = new DataInputStream(new FileInputStream(list));
            int index = input.readInt();
            // The count read from the file sizes the array directly.
            int[] ids = new int[input.readInt()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = input.readInt();
            }
            // Both fields are set only after the whole list is read, so a short or broken file
            // leaves the previous values in place.
            savedIndex = index;
            savedIds = ids;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(input);
        }
    }

    /**
     * Makes a tab of every saved id whose state can be read; with setActive the saved selection is
     * selected.
     */
    public void restoreTabs(boolean setActive) {
        // i is the position in savedIds, skipped ids included; selected counts restored tabs at or
        // before savedIndex, less one, giving the index in the model.
        int i = -1;
        int selected = -1;
        for (int id : savedIds) {
            i++;
            TabState state = TabState.loadTab(stateDir, id);
            if (state == null || state.buffer == null) {
                continue;
            }
            // FROM_RESTORE is a launch type for which shouldSelectNewTab answers false.
            TabImpl tab = TabImpl.createRestored(id, activity, false, state.position, state);
            tab.attach(this, false);
            regularModel.addTab(tab, -1, TabModel.TabLaunchType.FROM_RESTORE);
            restoredCount++;
            // Example: ids 5, 7, 9 with savedIndex 2 and no state for 7; 5 and 9 are restored,
            // selected ends at 1, so tab 9 is chosen at model index 1.
            if (i <= savedIndex) {
                selected++;
            }
        }
        // Emptied so a second call does not add the same tabs again.
        savedIds = new int[0];
        if (setActive && restoredCount > 0) {
            // With savedIndex -1, or when every tab at or before it failed, selected is -1 and the
            // first restored tab is chosen.
            regularModel.setIndex(Math.max(selected, 0), TabModel.TabSelectionType.FROM_NEW);
        }
    }

    public int getRestoredTabCount() {
        return restoredCount;
    }

    public int getTotalTabCount() {
        // Counts both modes, unlike getCount, which counts only the current model.
        return regularModel.getCount() + incognitoModel.getCount();
    }

    /**
     * Deletes every saved tab and the list.
     */
    public void clearState() {
        // listFiles returns null when the directory cannot be read; every file is deleted, not
        // only tab files, and savedIndex and restoredCount are left unchanged.
        File[] files = stateDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        savedIds = new int[0];
    }
}
