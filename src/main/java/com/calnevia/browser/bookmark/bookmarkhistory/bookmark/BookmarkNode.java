package com.calnevia.browser.bookmark.bookmarkhistory.bookmark;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder in the folder chooser's tree. folderId is the id of the parent folder; a node without
 * a parent is a top-level folder and always shows, any other node shows while its parent is
 * expanded.
 */
public class BookmarkNode {
    private final long id;
    private final long folderId;
    private final String title;
    private final List<BookmarkNode> children = new ArrayList<>();
    private BookmarkNode parent;
    private boolean expanded;

    public BookmarkNode(long id, long folderId, String title) {
        this.id = id;
        this.folderId = folderId;
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public long getFolderId() {
        return folderId;
    }

    public String getTitle() {
        return title;
    }

    public List<BookmarkNode> getChildren() {
        return children;
    }

    public BookmarkNode getParent() {
        return parent;
    }

    public void setParent(BookmarkNode parent) {
        this.parent = parent;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    /** A top-level node: it has no parent in the tree. */
    public boolean isTopLevel() {
        return parent == null;
    }

    /** Visible because its parent is expanded. */
    public boolean isParentExpanded() {
        return parent != null && parent.isExpanded();
    }

    /** 0 for a top-level node, one more for each level below. */
    public int getDepth() {
        return parent == null ? 0 : parent.getDepth() + 1;
    }
}
