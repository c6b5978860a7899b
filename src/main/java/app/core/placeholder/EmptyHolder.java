/*
 * Empty final class with no fields or methods.
 */
package app.core.placeholder;

public final class EmptyHolder {
}
