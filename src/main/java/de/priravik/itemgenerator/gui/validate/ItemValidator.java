package de.priravik.itemgenerator.gui.validate;

import de.priravik.framework.common.BusinessView;
import de.priravik.framework.common.MessageList;
import de.priravik.framework.common.ViewItemValidator;
import de.priravik.framework.common.exception.ValidateException;

/**
 * Validator for Items.
 */
public class ItemValidator extends ViewItemValidator {
    /**
     * Validates the view.
     *
     * @param view       BusinessView
     * @param messageList MessageList
     * @throws ValidateException
     */
    public void validate(BusinessView view, MessageList messageList) throws
            ValidateException {
        // Items and attributes both need a name: it becomes a class or field name.
        if (view.getTextData("Name").length() == 0) {
            messageList.addMessage("Bitte einen Namen eingeben.");
        }
    }
}
