// Stand-in for the maker's framework (see README): a small working replacement.
package de.priravik.framework.common.action.awt;

import de.priravik.framework.common.action.AbstractAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An action of a button or combo box; its exception goes to the controller.
 */
public abstract class ActionAction extends AbstractAction implements ActionListener {

    public void actionPerformed(ActionEvent e) {
        if (isEnabled()) {
            try {
                doActionPerformed(e);
            } catch (Exception ex) {
                getController().exceptionInAction(this, ex);
            }
        }
    }

    public abstract void doActionPerformed(ActionEvent e) throws Exception;
}
