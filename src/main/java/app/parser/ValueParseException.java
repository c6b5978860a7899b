/*
 * Checked exception that carries only a message and no cause.
 */
package app.parser;

public final class ValueParseException extends Exception {
    public ValueParseException(String message) {
        super(message);
    }
}
