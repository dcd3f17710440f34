package app.bookmark.folder;

import com.calnevia.browser.bookmark.bookmarkhistory.bookmark.BookmarkNode;
import com.calnevia.browser.core.db.Bookmark;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Helpers that build a {@link BookmarkNode} tree from a flat list of
 * {@link Bookmark} entities and flatten it back into a display-ready list.
 */
public abstract class BookmarkTreeUtils {

    /**
     * Depth-first flatten of {@code node} into {@code dataList}, marking nodes
     * up to the target level as expanded.
     *
     * @param dataList destination the caller mutates.
     * @param node root of the subtree to walk.
     * @param targetLevel deepest level whose nodes are marked expanded.
     * @param currentLevel level of {@code node} within the walk.
     */
    public static void flattenTree(List<BookmarkNode> dataList, BookmarkNode node, int targetLevel, int currentLevel) {
        // The node is added before its children, so the output is pre-order. Every descendant is
        // added whether or not it is marked expanded.
        dataList.add(node);
        // Levels start at 1 from flattenBookmarks. With targetLevel 2, levels 1 and 2 are expanded
        // and level 3 is not. The flag is only ever set true here, never cleared.
        if (targetLevel >= currentLevel) {
            node.setExpanded(true);
        }
        if (!node.isLeaf()) {
            for (int i = 0; i < node.getChildren().size(); i++) {
                flattenTree(dataList, (BookmarkNode) node.getChildren().get(i), targetLevel, currentLevel + 1);
            }
        }
    }

    /**
     * Builds a parent-linked tree from {@code originList} by matching each
     * node's folder id against the ids of the other nodes.
     *
     * @param originList raw bookmark entities.
     * @return one {@link BookmarkNode} per bookmark entity, with children and
     *         {@link BookmarkNode#setParent(BookmarkNode)} back-links populated.
     */
    public static List<BookmarkNode> buildTree(List<Bookmark> originList) {
        List<BookmarkNode> nodeList = new ArrayList<>();
        for (Bookmark bookmark : originList) {
            nodeList.add(new BookmarkNode(bookmark.getId(), bookmark.getFolderId(), bookmark.getTitle()));
        }
        int outerSize = nodeList.size();
        // Every pair is compared once because j starts at i + 1, so both link directions are
        // checked, which costs O(n²). A node matching several ids is added to each child list, and
        // its parent becomes the last match in list order.
        for (int i = 0; i < outerSize; i++) {
            BookmarkNode ithNode = (BookmarkNode) nodeList.get(i);
            for (int j = i + 1; j < outerSize; j++) {
                BookmarkNode jthNode = (BookmarkNode) nodeList.get(j);
                if (jthNode.getFolderId() == ithNode.getId()) {
                    ithNode.getChildren().add(jthNode);
                    jthNode.setParent(ithNode);
                } else if (jthNode.getId() == ithNode.getFolderId()) {
                    jthNode.getChildren().add(ithNode);
                    ithNode.setParent(jthNode);
                }
            }
        }
        Iterator it = nodeList.iterator();
        while (it.hasNext()) {
            prepareNode((BookmarkNode) it.next());
        }
        return nodeList;
    }

    /**
     * Returns the nodes that are top-level or whose parent is expanded.
     *
     * @param allNodes nodes to filter.
     * @return matching nodes.
     */
    public static List<BookmarkNode> filterVisible(List<BookmarkNode> allNodes) {
        List<BookmarkNode> selectedNodes = new ArrayList<>();
        Iterator it = allNodes.iterator();
        while (it.hasNext()) {
            BookmarkNode pureBookmarkNode = (BookmarkNode) it.next();
            if (pureBookmarkNode.isTopLevel() || pureBookmarkNode.isParentExpanded()) {
                prepareNode(pureBookmarkNode);
                selectedNodes.add(pureBookmarkNode);
            }
        }
        return selectedNodes;
    }

    /**
     * Returns only top-level nodes from the given list.
     *
     * @param allNodes nodes to filter.
     * @return top-level nodes.
     */
    public static List<BookmarkNode> filterTopLevel(List<BookmarkNode> allNodes) {
        List<BookmarkNode> selectedNodes = new ArrayList<>();
        Iterator it = allNodes.iterator();
        while (it.hasNext()) {
            BookmarkNode pureBookmarkNode = (BookmarkNode) it.next();
            if (pureBookmarkNode.isTopLevel()) {
                selectedNodes.add(pureBookmarkNode);
            }
        }
        return selectedNodes;
    }

    /** Per-node preparation hook; currently does nothing. */
    public static void prepareNode(BookmarkNode targetNode) {
    }

    /**
     * Convenience wrapper: builds the tree, filters top-level nodes, and flattens
     * each of them.
     *
     * @param originList raw bookmark entities.
     * @param maxDepth maximum expansion depth.
     * @return the flattened node list ready for RecyclerView binding.
     */
    public static List<BookmarkNode> flattenBookmarks(List<Bookmark> originList, int maxDepth) {
        List<BookmarkNode> dataList = new ArrayList<>();
        // Every top-level node is walked starting at level 1, so maxDepth counts from that node.
        for (BookmarkNode folderNode : filterTopLevel(buildTree(originList))) {
            flattenTree(dataList, folderNode, maxDepth, 1);
        }
        return dataList;
    }
}
