// Stand-in for the maker's framework (see README): a small working replacement.
package de.priravik.framework.tree;

import de.priravik.framework.common.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * An Item that is a node of a tree, with its children in order; serializable with its children.
 */
public class TreeItem extends Item implements MutableTreeNode {

    private final boolean allowsChildren;
    private final List<TreeItem> children = new ArrayList<>();
    private TreeItem parent;

    public TreeItem(String name, boolean allowsChildren) {
        super(name);
        this.allowsChildren = allowsChildren;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public TreeNode getChildAt(int index) {
        return children.get(index);
    }

    public int getChildCount() {
        return children.size();
    }

    public TreeNode getParent() {
        return parent;
    }

    public int getIndex(TreeNode node) {
        return children.indexOf(node);
    }

    public boolean getAllowsChildren() {
        return allowsChildren;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public Enumeration<TreeItem> children() {
        return Collections.enumeration(children);
    }

    public void insert(MutableTreeNode child, int index) {
        children.add(index, (TreeItem) child);
        child.setParent(this);
    }

    public void remove(int index) {
        children.remove(index).setParent(null);
    }

    public void remove(MutableTreeNode node) {
        remove(getIndex(node));
    }

    public void setUserObject(Object object) {
        setName(String.valueOf(object));
    }

    public void removeFromParent() {
        if (parent != null) {
            parent.remove(this);
        }
    }

    public void setParent(MutableTreeNode newParent) {
        parent = (TreeItem) newParent;
    }
}
