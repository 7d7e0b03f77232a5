// Stand-in for the maker's framework (see README): a small working replacement.
package de.priravik.framework.common.actions;

import de.priravik.framework.common.action.awt.ActionAction;

import java.awt.event.ActionEvent;

/**
 * Ends the program through the controller.
 */
public class ExitAction extends ActionAction {

    public void doActionPerformed(ActionEvent e) {
        getController().exit();
    }
}
