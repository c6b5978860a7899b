/*
 * Declares a final class with no fields or methods, so it holds no state.
 */
package app.util4;

public final class EmptyHolder {
}
