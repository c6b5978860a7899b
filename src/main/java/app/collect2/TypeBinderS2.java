/*
 * Declares a final class whose body is empty.
 */
package app.collect2;

public final class TypeBinderS2 {
}
