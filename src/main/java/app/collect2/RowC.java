/*
 * Declares an empty final class with only the default constructor.
 */
package app.collect2;

public final class RowC {
}
