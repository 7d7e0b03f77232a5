// Stand-in for the maker's framework (see README): a small working replacement.
package de.priravik.framework.common;

import de.priravik.framework.common.exception.ValidateException;

/**
 * Checks the data of a view and reports each fault into a MessageList.
 */
public abstract class ViewItemValidator {

    public abstract void validate(BusinessView view, MessageList messageList) throws ValidateException;
}
