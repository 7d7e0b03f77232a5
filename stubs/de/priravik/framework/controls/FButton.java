// Stand-in for the maker's framework (see README): a small working replacement.
package de.priravik.framework.controls;

import javax.swing.JButton;

/**
 * A button; the controller makes the action class named here its ActionListener.
 */
public class FButton extends JButton {

    private String actionClassForAction;

    public void setActionClassForAction(String className) {
        actionClassForAction = className;
    }

    public String getActionClassForAction() {
        return actionClassForAction;
    }
}
