/*
 * Empty final class that has only the implicit default constructor.
 */
package app.collect2;

public final class TypeBinderO4 {
}
