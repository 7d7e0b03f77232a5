/*
 * Fills a Swing combo box model with all nine AttributeTypes constants, so a selector lists them
 * in this order and shows each by its bare type name.
 */
package de.priravik.itemgenerator.model;

import de.priravik.itemgenerator.types.AttributeTypes;

import javax.swing.DefaultComboBoxModel;

/**
 * Stellt den Datensatz für die AttributeTypes bereit.
 */
public class AttributeTypeModel extends DefaultComboBoxModel {

    /**
     * Constructs the Model.
     */
    public AttributeTypeModel() {
        // Added first, so on the empty model it becomes the initial selection.
        addElement(AttributeTypes.OTHER);
        addElement(AttributeTypes.BOOLEAN);
        addElement(AttributeTypes.BYTE);
        addElement(AttributeTypes.SHORT);
        addElement(AttributeTypes.CHAR);
        addElement(AttributeTypes.INTEGER);
        addElement(AttributeTypes.LONG);
        addElement(AttributeTypes.FLOAT);
        addElement(AttributeTypes.DOUBLE);
    }

}
