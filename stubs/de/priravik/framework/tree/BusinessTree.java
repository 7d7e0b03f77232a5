// Stand-in for the maker's framework (see README): a small working replacement.
package de.priravik.framework.tree;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * A tree of TreeItems; the controller makes the action class named here its
 * TreeSelectionListener.
 */
public class BusinessTree extends JTree {

    private String actionClassForTreeSelection;

    public BusinessTree() {
        super(new DefaultTreeModel(null));
    }

    public void setBusinessTreeModel(BusinessTreeModel model) {
        setModel(model);
    }

    public void setActionClassForTreeSelection(String className) {
        actionClassForTreeSelection = className;
    }

    public String getActionClassForTreeSelection() {
        return actionClassForTreeSelection;
    }

    public TreeItem getSelectedNode() {
        return (TreeItem) getLastSelectedPathComponent();
    }

    /** Selects the node and scrolls to it; null clears the selection. */
    public void setSelectedNode(TreeItem node) {
        if (node == null) {
            clearSelection();
        } else {
            TreePath path = new TreePath(model().getPathToRoot(node));
            setSelectionPath(path);
            scrollPathToVisible(path);
        }
    }

    public void addNode(TreeItem child) {
        addNode((TreeItem) getModel().getRoot(), child);
    }

    /** Adds the child as the parent's last child and makes it visible. */
    public void addNode(TreeItem parent, TreeItem child) {
        model().insertNodeInto(child, parent, parent.getChildCount());
        makeVisible(new TreePath(model().getPathToRoot(child)));
    }

    public void removeNode(TreeItem node) {
        model().removeNodeFromParent(node);
    }

    /**
     * The listeners may have stored a form into the node being left: it is measured anew, so
     * that a longer name is not cut to the width of the old one.
     */
    protected void fireValueChanged(TreeSelectionEvent e) {
        super.fireValueChanged(e);
        if (e.getOldLeadSelectionPath() != null) {
            model().nodeChanged((TreeItem) e.getOldLeadSelectionPath().getLastPathComponent());
        }
    }

    private DefaultTreeModel model() {
        return (DefaultTreeModel) getModel();
    }
}
