/*
 * Reacts to a type choice in a combo box on the attribute form: choosing AttributeTypes.OTHER
 * empties the "Typ" field and makes it editable, while any other type locks the field and fills it
 * with that type's name.
 */
package de.priravik.itemgenerator.gui.actions;

import de.priravik.framework.common.action.awt.ActionAction;
import de.priravik.framework.controls.FComboBox;
import de.priravik.itemgenerator.gui.AttributeView;
import de.priravik.itemgenerator.types.AttributeTypes;

import java.awt.event.ActionEvent;

public class AttributTypAction extends ActionAction {

    public void doActionPerformed(ActionEvent ae) throws Exception {
        if (getView() instanceof AttributeView) {
            // The event source must be the type combo box, since any other source fails this cast.
            FComboBox fcb = (FComboBox) ae.getSource();
            AttributeTypes at = (AttributeTypes) fcb.getSelectedItem();
            if (at.equals(AttributeTypes.OTHER)) {
                getView().clearComponent("Typ");
                getView().enableComponent("Typ");
            } else {
                getView().disableComponent("Typ");
                getView().setTextData("Typ", at.getName());
            }
        }
    }

}
