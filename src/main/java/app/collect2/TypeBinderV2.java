/*
 * Declares an empty final class with no members of its own.
 */
package app.collect2;

public final class TypeBinderV2 {
}
