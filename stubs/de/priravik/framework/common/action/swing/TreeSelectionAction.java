// Stand-in for the maker's framework (see README): a small working replacement.
package de.priravik.framework.common.action.swing;

import de.priravik.framework.common.action.AbstractAction;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

/**
 * An action of a tree's selection; its exception goes to the controller.
 */
public abstract class TreeSelectionAction extends AbstractAction implements TreeSelectionListener {

    public void valueChanged(TreeSelectionEvent e) {
        if (isEnabled()) {
            try {
                doValueChanged(e);
            } catch (Exception ex) {
                getController().exceptionInAction(this, ex);
            }
        }
    }

    public abstract void doValueChanged(TreeSelectionEvent e) throws Exception;
}
