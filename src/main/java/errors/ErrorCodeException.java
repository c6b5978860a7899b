/*
 * Checked exception that carries an integer error code alongside a required, non-empty message.
 */
package errors;

import com.google.android.gms.common.internal.Preconditions;

public final class ErrorCodeException extends Exception {
    public final int errorCode;

    public ErrorCodeException(String message, int errorCode) {
        super(checkMessage(message));
        this.errorCode = errorCode;
    }

    public ErrorCodeException(Exception cause, String message) {
        super(checkMessage(message), cause);
        // When built from a cause, the code is fixed at 13 rather than supplied by the caller.
        this.errorCode = 13;
    }

    // Validates the message before it is handed to the superclass constructor.
    private static String checkMessage(String message) {
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        return message;
    }
}
