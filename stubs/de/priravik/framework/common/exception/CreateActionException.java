// Stand-in for the maker's framework (see README): a small working replacement.
package de.priravik.framework.common.exception;

import de.priravik.tools.exception.BaseException;

public class CreateActionException extends BaseException {

    public CreateActionException(String message, Throwable origin) {
        super(message, origin);
    }
}
