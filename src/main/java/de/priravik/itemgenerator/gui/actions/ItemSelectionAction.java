/*
 * Handles selection changes in the item tree. Before the user leaves a node, the form that belongs
 * to it is validated: the item form for an ItemItem, the attribute form for an AttributeItem. If
 * that passes, the form's content is saved into the node, and the form for the newly selected node
 * is cleared, shown and filled. Both views' message lists are cleared first, so only this change's
 * validation decides the branch. The executeAction flag ties this handler to the reselection it
 * makes on an error.
 */
package de.priravik.itemgenerator.gui.actions;

import de.priravik.framework.common.action.swing.TreeSelectionAction;
import de.priravik.framework.tree.BusinessTree;
import de.priravik.framework.tree.TreeItem;
import de.priravik.itemgenerator.gui.AttributeView;
import de.priravik.itemgenerator.gui.MainView;
import de.priravik.itemgenerator.gui.TreeView;
import de.priravik.itemgenerator.item.AttributeItem;
import de.priravik.itemgenerator.item.ItemItem;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.TreePath;

public class ItemSelectionAction extends TreeSelectionAction {

    // false while the selection is reset programmatically, so the resulting event is skipped
    private boolean executeAction = true;

    public void doValueChanged(TreeSelectionEvent tse) throws Exception {
        if (executeAction) {
            TreeView treeView = (TreeView) getView();
            BusinessTree tree = treeView.getTree();
            // Lead selection paths are used, so with several nodes selected only the lead node is
            // validated and shown.
            TreePath oldPath = tse.getOldLeadSelectionPath();
            TreePath newPath = tse.getNewLeadSelectionPath();
            TreeItem oldItem = null;
            TreeItem newItem = null;
            MainView mainView = (MainView) getController().getView("MainView");
            AttributeView attrView = (AttributeView) getController().getView("AttributeView");
            mainView.getMessageList().clearMessages();
            attrView.getMessageList().clearMessages();
            if (oldPath != null) {
                oldItem = (TreeItem) oldPath.getLastPathComponent();
                if (oldItem instanceof ItemItem) {
                    mainView.validateView(oldItem, null);
                } else if (oldItem instanceof AttributeItem) {
                    attrView.validateView(oldItem, null);
                }
            }
            // On a validation error, the selection is put back on the old node, so the user stays
            // on the invalid form. The flag is cleared right before that, so the call triggered by
            // setSelectedNode lands in the else branch instead of validating again.
            if (mainView.getMessageList().containsMessage()) {
                mainView.getMessageList().showMessageDialog(mainView);
                mainView.getMessageList().clearMessages();
                executeAction = false;
                tree.setSelectedNode(oldItem);
            } else if (attrView.getMessageList().containsMessage()) {
                attrView.getMessageList().showMessageDialog(attrView);
                attrView.getMessageList().clearMessages();
                executeAction = false;
                tree.setSelectedNode(oldItem);
            } else {
                // Root ItemItem nodes are never saved to or loaded from the item form, so
                // selecting the root leaves the form shown before.
                if (oldItem instanceof ItemItem && !oldItem.isRoot()) {
                    mainView.getData(oldItem);
                } else if (oldItem instanceof AttributeItem) {
                    attrView.getData(oldItem);
                }
                // A null new path, e.g. when the selection is cleared, only saves the old node.
                if (newPath != null) {
                    newItem = (TreeItem) newPath.getLastPathComponent();
                    if (newItem instanceof ItemItem && !newItem.isRoot()) {
                        mainView.clearData();
                        getController().showFrame("MainView");
                        mainView.setData(newItem);
                    } else if (newItem instanceof AttributeItem) {
                        attrView.clearData();
                        getController().showFrame("AttributeView");
                        attrView.setData(newItem);
                    }
                }
            }
            // The frame is repainted after every handled event, including the error paths.
            getController().getBusinessFrame().repaint();
        } else {
            // The skipped event sets the flag again, so each reselection suppresses exactly one
            // event; this relies on setSelectedNode firing one selection event.
            executeAction = true;
        }
    }
}
