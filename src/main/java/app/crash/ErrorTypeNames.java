package app.crash;

/**
 * Names of the error kinds: 0 for details taken from a throwable, 1 for empty details.
 */
public final class ErrorTypeNames {
    public static final int THROWABLE = 0;
    public static final int EMPTY = 1;

    private ErrorTypeNames() {
    }

    public static String nameOf(int kind) {
        return kind == THROWABLE ? "THROWABLE" : "EMPTY";
    }
}
