/*
 * Deletes the attribute node selected in the item tree and then moves the selection to a
 * neighbouring sibling, so the user keeps a selected node.
 */
package de.priravik.itemgenerator.gui.actions;

import de.priravik.framework.common.action.awt.ActionAction;
import de.priravik.framework.tree.BusinessTree;
import de.priravik.framework.tree.TreeItem;
import de.priravik.itemgenerator.gui.TreeView;
import de.priravik.itemgenerator.item.AttributeItem;

import java.awt.event.ActionEvent;

public class AttributeDeleteAction extends ActionAction {

    public void doActionPerformed(ActionEvent ae) throws Exception {
        TreeView view = (TreeView) getController().getView("ItemTree");
        BusinessTree tree = view.getTree();
        TreeItem selectedNode = tree.getSelectedNode();
        if (selectedNode instanceof AttributeItem) {
            int index = selectedNode.getParent().getIndex(selectedNode);
            TreeItem nextItem = null;
            // The neighbour is chosen before removal, while the indices still hold: the last child
            // falls back to its predecessor and any other child to its successor, e.g. deleting
            // index 2 of 3 children selects index 1, and deleting an only child selects nothing.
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
