// Stand-in for the maker's framework (see README): a small working replacement.
package de.priravik.tools.exception;

/**
 * Checked exception with a message and the Throwable it wraps, its origin (may be null).
 */
public class BaseException extends Exception {

    private final Throwable origin;

    public BaseException(String message, Throwable origin) {
        super(message);
        this.origin = origin;
    }

    public Throwable getOrigin() {
        return origin;
    }
}
