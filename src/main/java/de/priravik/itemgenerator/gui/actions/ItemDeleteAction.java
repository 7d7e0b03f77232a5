/*
 * Deletes the selected non-root item node from the item tree and then selects a neighbouring
 * sibling; the root and attribute nodes are left alone.
 */
package de.priravik.itemgenerator.gui.actions;

import de.priravik.framework.common.action.awt.ActionAction;
import de.priravik.framework.tree.BusinessTree;
import de.priravik.framework.tree.TreeItem;
import de.priravik.itemgenerator.gui.TreeView;
import de.priravik.itemgenerator.item.ItemItem;

import java.awt.event.ActionEvent;

public class ItemDeleteAction extends ActionAction {

    public void doActionPerformed(ActionEvent ae) throws Exception {
        TreeView treeView = (TreeView) getController().getView("ItemTree");
        BusinessTree tree = treeView.getTree();
        TreeItem selectedNode = tree.getSelectedNode();
        if (selectedNode instanceof ItemItem && !selectedNode.isRoot()) {
            int index = selectedNode.getParent().getIndex(selectedNode);
            TreeItem nextItem = null;
            // The neighbour is picked before removal: the last sibling hands the selection to the
            // one before it, and any other sibling to the one after it, e.g. with items at 0 and
            // 1, deleting 1 selects 0 and deleting 0 selects the former 1.
            if (index == selectedNode.getParent().getChildCount() - 1) {
                if (index > 0) {
                    nextItem = (TreeItem) selectedNode.getParent().getChildAt(index - 1);
                }
            } else if (index >= 0 && selectedNode.getParent().getChildCount() > 1) {
                nextItem = (TreeItem) selectedNode.getParent().getChildAt(index + 1);
            }
            tree.removeNode(selectedNode);
            if (nextItem != null) {
                tree.setSelectedNode(nextItem);
            }
        }

    }
}
