package lookup;

/**
 * Checked failure raised by ResourceLoader.load.
 */
public final class LoadException extends Exception {

    /** Creates a {@code LoadException} with no detail message. */
    public LoadException() {
        super();
    }

    /**
     * @param message human-readable failure description.
     */
    public LoadException(String message) {
        super(message);
    }

    /**
     * @param cause underlying throwable.
     */
    public LoadException(Throwable cause) {
        super(cause);
    }
}
