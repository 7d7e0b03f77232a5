// Stand-in for the maker's framework (see README): a small working replacement.
package de.priravik.framework.controls;

import de.priravik.tools.exception.BaseRuntimeException;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * A combo box; the controller makes the action class named here its ActionListener.
 */
public class FComboBox extends JComboBox {

    private String actionClassForAction;

    public void setActionClassForAction(String className) {
        actionClassForAction = className;
    }

    public String getActionClassForAction() {
        return actionClassForAction;
    }

    /** Creates the model from its class name and sets it. */
    public void setModelClass(String className) {
        try {
            setModel((ComboBoxModel) Class.forName(className).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new BaseRuntimeException("Model " + className + " nicht erzeugbar", e);
        }
    }
}
