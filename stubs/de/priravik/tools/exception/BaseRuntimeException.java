// Stand-in for the maker's framework (see README): a small working replacement.
package de.priravik.tools.exception;

/**
 * Unchecked exception with a message and the Throwable it wraps, its origin (may be null).
 */
public class BaseRuntimeException extends RuntimeException {

    private final Throwable origin;

    public BaseRuntimeException(String message, Throwable origin) {
        super(message);
        this.origin = origin;
    }

    public Throwable getOrigin() {
        return origin;
    }
}
