/*
 * Declares a final class whose body holds no members.
 */
package app.collect2;

public final class TypeBinderQ4 {
}
