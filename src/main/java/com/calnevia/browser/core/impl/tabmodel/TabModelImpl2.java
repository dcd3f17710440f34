/*
 * Keeps one ordered list of tabs for a single mode, normal or incognito, together with the
 * position of the selected tab, and keeps that position in step as tabs are added, moved and
 * closed. Adding asks the TabPositioner where to insert the tab and whether to select it. Closing
 * goes through removeTab, which picks a successor with getNextTabIfClosed before taking the tab
 * out, and may hand the selection to the other mode's model through the TabModelSelector.
 * Observers hear about each add, close, move and selection of a tab, and a tab closed with
 * closeTab is passed to the ClosedTabTracker before it is destroyed.
 */
package com.calnevia.browser.core.impl.tabmodel;

import java.util.ArrayList;

import app.tab.TabImpl;

import app.util.MathUtils;
import app.util.RefCountedList;

/**
 * TabModel的实现
 */
public class TabModelImpl2 implements TabModel {

    /**
     * Raw list of TabImpl objects in display order; every read casts back to TabImpl.
     */
    public final ArrayList tabs = new ArrayList();

    /**
     * Iterated as TabModelObserver in every notification loop below.
     */
    public final RefCountedList observers = new RefCountedList();

    // 正在被查看的tab索引
    public int selectedIndex = -1;

    public final boolean incognito;

    // 一个tab是如何被加入到tabmodel的
    public final TabPositioner tabPositioner;

    public final ClosedTabTracker closedTabTracker;

    /**
     * Gives access to both models and to the current one; used for cross-model lookups, switching
     * the current model and selection notices.
     */
    public final TabModelSelector tabModelSelector;

    public TabModelImpl2(boolean incognito, TabCreatorManager.TabCreator regularTabCreator,
                         TabCreatorManager.TabCreator incognitoTabCreator,
                         TabPositioner tabPositioner,
                         ClosedTabTracker closedTabTracker,
                         TabModelSelector tabModelSelector) {
        this.incognito = incognito;
        this.tabPositioner = tabPositioner;
        this.closedTabTracker = closedTabTracker;
        this.tabModelSelector = tabModelSelector;
    }

    @Override
    public boolean isIncognito() {
        return incognito;
    }

    /**
     * Looks first in the model for this model's own mode, then in the other mode's model, so a
     * parent tab can be found in either; null when neither has the id.
     */
    public final TabImpl findTabById(int tabId) {

        TabImpl foundTab = TabModelUtils.getTabById(tabModelSelector.getModel(isIncognito()), tabId);
        if (foundTab != null) return foundTab;
        foundTab = TabModelUtils.getTabById(tabModelSelector.getModel(!isIncognito()), tabId);
        return foundTab;
    }

    /**
     * Returns the tab id, not a position, of the current model's current tab, or -1; for
     * FROM_CLOSE it returns -1 without looking. setIndex passes this as lastId to didSelectTab.
     */
    public final int getSelectedTabIndex(TabModel.TabSelectionType type) {

        if (type == TabModel.TabSelectionType.FROM_CLOSE) {
            return -1;
        } else {
            TabImpl cTab = TabModelUtils.getCurrentTab(tabModelSelector.getCurrentModel());
            return cTab != null ? cTab.getTabId() : -1;
        }
    }

    /**
     * Only chooses; nothing is changed. If the id is not in this model, the current tab (possibly
     * null) is returned. Example: tabs A, B, C with B current; closing C returns B, closing B with
     * no parent returns A.
     */
    public TabImpl getNextTabIfClosed(int id) {

        TabImpl tabToClose = TabModelUtils.getTabById(this, id);
        TabImpl currentTab = TabModelUtils.getCurrentTab(this);
        if (tabToClose == null) return currentTab;

        int closingTabIndex = this.indexOf(tabToClose);
        // Left neighbour, or index 1 when closing the first tab; getTabAt gives null when out of
        // range, as with a single tab.
        TabImpl adjacentTab = this.getTabAt(closingTabIndex != 0 ? closingTabIndex - 1 : 1);
        TabImpl parentTab = this.findTabById(tabToClose.getParentId());

        // 依次选择：当前tab、父tab、相邻tab
        if (tabToClose != currentTab && currentTab != null && !currentTab.isClosing()) {
            return currentTab;
        }
        if (parentTab != null && !parentTab.isClosing()) {
            return parentTab;
        }
        if (adjacentTab != null && !adjacentTab.isClosing()) {
            return adjacentTab;
        }
        // With nothing left to choose here, an incognito model falls back to the regular model's
        // current tab, unless that tab is itself closing.
        if (this.isIncognito()) {

            // 无痕模式下没有可选tab时，回到普通模式的当前tab
            TabImpl regularTab = TabModelUtils.getCurrentTab(tabModelSelector.getModel(false));
            if (regularTab != null && regularTab.isClosing()) {
                return null;
            }
            return regularTab;
        }
        return null;
    }

    @Override
    public void closeAllTabs() {

        // Every tab is marked closing before any removal, so getNextTabIfClosed skips them all
        // rather than choosing a sibling that is about to go.
        final int size = tabs.size();
        for (int i = 0; i < size; i++) {
            ((TabImpl) tabs.get(i)).setClosing(true);
        }

        // getCount is re-read each pass because each closeTab shrinks the list.
        while (getCount() > 0) {
            closeTab(getTabAt(0));
        }
    }

    @Override
    public int indexOf(TabImpl tab) {
        return tabs.indexOf(tab);
    }

    @Override
    public boolean closeTab(TabImpl tab) {

        // A null tab or one from another model returns false with no side effects.
        if (tab == null) return false;

        if (!tabs.contains(tab)) return false;

        // 从tabs中删除tab，并且updateCurrentTab
        removeTab(tab, true);

        for(TabModelObserver observer : (Iterable<TabModelObserver>) observers) {
            observer.willCloseTab(tab);
        }

        // Recorded before destroy so the tracker sees the tab intact.
        closedTabTracker.recordClosedTab(tab);
        tab.destroy();

        return true;
    }

    @Override
    public TabImpl getTabAt(int idx) {

        // Any out-of-range index, including -1, yields null instead of throwing; neighbour lookups
        // rely on this.
        if (idx <0 || idx >= tabs.size()) return null;

        return ((TabImpl) tabs.get(idx));
    }

    @Override
    public void addTab(TabImpl tab, int index, TabModel.TabLaunchType type) {

        for(TabModelObserver oberser : (Iterable<TabModelObserver>) observers) {
            oberser.willAddTab(tab, type);
        }

        final boolean selectTab = tabPositioner.shouldSelectNewTab(type, isIncognito());
        // A negative or past-the-end insertion index appends to the end.
        final int tabIndex = this.tabPositioner.getInsertionIndex(type, index, tab);
        if (tabIndex < 0 || tabIndex > this.tabs.size()) {

            this.tabs.add(tab);

        } else {

            // 插入到列表中，select index的也要加1
            this.tabs.add(tabIndex, tab);

            // Keeps the same tab selected: with selectedIndex 2, inserting at 1 makes it 3;
            // inserting at 3 leaves it at 2.
            if (tabIndex <= this.selectedIndex) {
                this.selectedIndex++;
            }
        }

        // A model that is not current gets at least index 0, so after its first add it points at
        // that tab instead of -1.
        if (!this.isCurrentModel()) {
            this.selectedIndex = Math.max(this.selectedIndex, 0);
        }

        // Read back from the list because the positioner may have sent the tab to the end.
        int addedCount = this.indexOf(tab);

        for(TabModelObserver observer : (Iterable<TabModelObserver>) observers) {
            observer.didAddTab(tab, type);
        }

        // Selecting a new tab makes this model current before moving its index.
        if (selectTab) {

            tabModelSelector.selectModel(this.isIncognito());

            this.setIndex(addedCount, TabModel.TabSelectionType.FROM_NEW);
        }
    }

    @Override
    public void addObserver(TabModelObserver tabModelObserver) {
        observers.add(tabModelObserver);
    }

    @Override
    public int getIndex() {
        return selectedIndex;
    }

    @Override
    public void removeObserver(TabModelObserver tabModelObserver) {
        observers.remove(tabModelObserver);
    }

    @Override
    public void setIndex(int i, TabModel.TabSelectionType type) {

        // Taken before the index changes, so observers receive the previously current tab's id.
        final int lastId = this.getSelectedTabIndex(type);

        if (!this.isCurrentModel()) {
            this.tabModelSelector.selectModel(this.isIncognito());
        }

        // Clamped to [0, size-1]: 7 with three tabs gives 2. When every tab is marked closing, the
        // index becomes -1.
        if (this.hasOpenTabs()) {
            this.selectedIndex = MathUtils.clamp(i, 0, this.tabs.size() - 1);
        } else {
            this.selectedIndex = -1;
        }

        TabImpl nextTab = TabModelUtils.getCurrentTab(this);

        // The selector is told even when no tab remains; observers only when a tab is selected.
        this.tabModelSelector.notifyTabSelected(nextTab, type);
        if (nextTab != null) {

            // Don't notify if it is closing the last tab.
            for(TabModelObserver observer : (Iterable<TabModelObserver>) observers) {
                observer.didSelectTab(nextTab, type, lastId);
            }
        }

    }

    @Override
    public void moveTab(int id, int newIndex) {

        // newIndex means insert before that position, clamped to [0, size]; size moves the tab to
        // the end.
        newIndex = MathUtils.clamp(newIndex, 0, this.tabs.size());

        // 无法按id找到
        final int curIndex = TabModelUtils.indexOfTabId(this, id);
        // Unknown id, or a target of the tab's own slot or the slot right after it, leaves the
        // order unchanged.
        if (curIndex == -1 ||
                curIndex == newIndex ||
                curIndex + 1 == newIndex) {
            return;
        } else {

            // 把tab移动到指定index
            final TabImpl tab = (TabImpl) tabs.remove(curIndex);
            // Removal shifts later tabs left, hence newIndex - 1. Example: A, B, C, D moving A (0)
            // to 3 gives dest 2, so B, C, A, D.
            final int destIndex = (curIndex >= newIndex) ? newIndex : newIndex - 1;
            this.tabs.add(destIndex, tab);

            // Keeps the selection on the same tab: with C selected at 2, the move above gives
            // curIndex 0 < 2 and dest 2 >= 2, so selectedIndex becomes 1, still C.
            if (curIndex == this.selectedIndex) {

                // switch到移动的tab
                this.selectedIndex = destIndex;
            } else if (curIndex < this.selectedIndex && destIndex >= this.selectedIndex) {
                this.selectedIndex = this.selectedIndex - 1;
            } else if (curIndex > this.selectedIndex && destIndex <= this.selectedIndex) {
                this.selectedIndex = this.selectedIndex + 1;
            }

            for(TabModelObserver observer : (Iterable<TabModelObserver>) observers) {
                observer.didMoveTab(tab, destIndex, curIndex);
            }

        }

    }

    /**
     * True when at least one tab is not marked closing; setIndex uses it to choose between
     * clamping and -1.
     */
    public final boolean hasOpenTabs() {

        final int size = this.tabs.size();

        int count = 0;
        for (int i = 0; i < size; ++i) {
            boolean isClosing = ((TabImpl) tabs.get(i)).isClosing();

            if (!isClosing) ++count;
        }

        // 只计算有效tab数
        return count > 0;
    }

    public final boolean isCurrentModel() {
        return this.tabModelSelector.getCurrentModel() == this;
    }

    /**
     * Takes the tab out and moves the selection, within this model or over to the model holding
     * the chosen successor; notifyTabClosure is only forwarded to observers.
     */
    public final void removeTab(TabImpl tab, boolean notifyTabClosure) {

        final int closingTabId = tab.getTabId();

        final int index = this.indexOf(tab);

        // Marked closing before the successor search, so the search and hasOpenTabs in setIndex
        // treat it as gone.
        tab.setClosing(true);

        for (TabModelObserver observer : (Iterable<TabModelObserver>) observers) {
            observer.willRemoveTab(tab, notifyTabClosure);
        }

        final TabImpl currentTab = TabModelUtils.getCurrentTab(this);

        // 先记录nextTab
        TabImpl nextTab = this.getTabAt(index == 0 ? 1: index - 1);
        TabImpl nextTab2 = this.getNextTabIfClosed(closingTabId);

        // 将tab从列表删除
        this.tabs.remove(tab);

        // Indexes are computed after removal so they match the shortened list. Example: A, B, C
        // with C selected at 2, closing B keeps C and sets selectedIndex to 1.
        int nextId = nextTab2 == null ? -1 : nextTab2.getTabId();

        boolean isIncognito = nextTab2 != null && nextTab2.isIncognito();

        int nextIndex = nextTab2 == null ? -1 : TabModelUtils.indexOfTabId(this.tabModelSelector.getModel(isIncognito), nextId);

        // If the successor is the current tab, only the index is corrected and no selection notice
        // is sent; when both are null the index becomes -1.
        if (nextTab2 != currentTab) {

            // 下一个tab不是当前tab时，在它所在的model中选中它
        } else {

            this.selectedIndex = nextIndex;
            return;
        }

        // When the successor lives in the other mode, this model keeps pointing at the neighbour
        // captured earlier, or -1 if there was none.
        if (isIncognito != this.isIncognito()) {

            // 切换到另一模式时，本model保留相邻tab的索引
            this.selectedIndex = this.indexOf(nextTab);
        }

        // setIndex on the owning model also makes that model current and notifies with FROM_CLOSE.
        this.tabModelSelector.getModel(isIncognito).setIndex(nextIndex, TabModel.TabSelectionType.FROM_CLOSE);

    }

    @Override
    public void destroy() {

        // Tabs are destroyed with no observer notices and no closed-tab records.
        for(Object tab: tabs) {
            ((TabImpl)tab).destroy();
        }

        this.tabs.clear();
        this.observers.clear();
    }

    @Override
    public int getCount() {
        return this.tabs.size();
    }

}
