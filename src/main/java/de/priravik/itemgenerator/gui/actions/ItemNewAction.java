/*
 * Appends a new item named "unnamed" to the tree through addNode, selects it and shows the item
 * form filled from it. Before that, a selected non-root node is validated against the form now
 * shown and its data is saved into it. If validation leaves messages, they are shown and cleared,
 * and no item is added.
 */
package de.priravik.itemgenerator.gui.actions;

import de.priravik.framework.common.action.awt.ActionAction;
import de.priravik.framework.tree.BusinessTree;
import de.priravik.framework.tree.TreeItem;
import de.priravik.itemgenerator.gui.MainView;
import de.priravik.itemgenerator.gui.TreeView;
import de.priravik.itemgenerator.item.ItemItem;

import java.awt.event.ActionEvent;

public class ItemNewAction extends ActionAction {

    public void doActionPerformed(ActionEvent ae) throws Exception {
        try {
            getController().getActionManager().disableAction("de.priravik.itemgenerator.gui.actions.ItemSelectionAction");
            MainView mainView = (MainView) getController().getView("MainView");
            TreeView treeView = (TreeView) getController().getView("ItemTree");
            BusinessTree tree = treeView.getTree();
            TreeItem oldItem = tree.getSelectedNode();
            if (oldItem != null && !oldItem.isRoot()) {
                getView().validateView(oldItem, null);
            }
            // The message check runs even when validation was skipped, so messages already left in
            // the current view also block the new item.
            if (getView().getMessageList().containsMessage()) {
                getView().getMessageList().showMessageDialog(getView());
                getView().getMessageList().clearMessages();
            } else {
                if (oldItem != null && !oldItem.isRoot()) {
                    getView().getData(oldItem);
                }
                getController().showFrame("MainView");
                mainView.clearData();
                ItemItem newItem = new ItemItem("unnamed");
                tree.addNode(newItem);
                tree.setSelectedNode(newItem);
                mainView.setData(newItem);
            }
        } finally {
            // It is re-enabled in finally so a failing step cannot leave the selection handler
            // switched off.
            getController().getActionManager().enableAction("de.priravik.itemgenerator.gui.actions.ItemSelectionAction");
        }
        getController().getBusinessFrame().repaint();
    }
}
