package app.crash;

/**
 * What an error report carries: the throwable's type, message and stack trace, and its kind
 * (see ErrorTypeNames).
 */
public final class ErrorDetails {
    public final String type;
    public final String message;
    public final String stackTrace;
    public final int kind;

    public ErrorDetails(String type, String message, String stackTrace, int kind) {
        this.type = type;
        this.message = message;
        this.stackTrace = stackTrace;
        this.kind = kind;
    }
}
