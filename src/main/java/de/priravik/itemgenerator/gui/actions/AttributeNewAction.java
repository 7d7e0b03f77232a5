/*
 * Adds a new attribute named "unnamed" to the selected item, or to the parent item when an
 * attribute is selected, after the form now shown has been validated and saved into the old node.
 * On a validation error the messages are shown and cleared, and nothing is added. Otherwise the
 * new node is selected and the attribute form is shown and filled from it.
 */
package de.priravik.itemgenerator.gui.actions;

import de.priravik.framework.common.Item;
import de.priravik.framework.common.action.awt.ActionAction;
import de.priravik.framework.tree.BusinessTree;
import de.priravik.framework.tree.TreeItem;
import de.priravik.itemgenerator.gui.TreeView;
import de.priravik.itemgenerator.item.AttributeItem;
import de.priravik.itemgenerator.item.ItemItem;

import java.awt.event.ActionEvent;

public class AttributeNewAction extends ActionAction {

    public void doActionPerformed(ActionEvent ae) throws Exception {
        try {
            // ItemSelectionAction is disabled while this action edits and reselects the tree, and
            // the finally block turns it back on even if a step throws.
            getController().getActionManager().disableAction("de.priravik.itemgenerator.gui.actions.ItemSelectionAction");
            AttributeItem newAttribute = null;
            TreeView tv = (TreeView) getController().getView("ItemTree");
            BusinessTree tree = tv.getTree();
            Item oldItem = tree.getSelectedNode();
            if (oldItem instanceof ItemItem || oldItem instanceof AttributeItem) {
                getView().validateView(oldItem, null);
                if (getView().getMessageList().containsMessage()) {
                    getView().getMessageList().showMessageDialog(getView());
                    getView().getMessageList().clearMessages();
                } else {
                    // The form's content is written into the old node before the new node is
                    // selected, because the attribute form is then cleared and refilled from the
                    // new node.
                    getView().getData(oldItem);
                    TreeItem selectedNode = tree.getSelectedNode();
                    if (selectedNode instanceof ItemItem) {
                        newAttribute = new AttributeItem("unnamed");
                        tree.addNode(selectedNode, newAttribute);
                    } else if (selectedNode instanceof AttributeItem) {
                        TreeItem parent = (TreeItem) selectedNode.getParent();
                        newAttribute = new AttributeItem("unnamed");
                        tree.addNode(parent, newAttribute);
                    }
                    if (newAttribute != null) {
                        tree.setSelectedNode(newAttribute);
                        getController().showFrame("AttributeView");
                        getController().getView("AttributeView").clearData();
                        getController().getView("AttributeView").setData(newAttribute);
                    }
                }
            }
        } finally {
            getController().getActionManager().enableAction("de.priravik.itemgenerator.gui.actions.ItemSelectionAction");
        }
        getController().getBusinessFrame().repaint();
    }
}
