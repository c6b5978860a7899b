/*
 * Declares an empty final class with the default constructor only.
 */
package app.collect2;

public final class TypeBinderR3 {
}
