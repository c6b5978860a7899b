/*
 * Declares an empty final class with no fields or methods.
 */
package codec;

public final class PlaceholderI6 {
}
