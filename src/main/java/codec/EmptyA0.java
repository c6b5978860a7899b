/*
 * Final class with no members, usable only as a type.
 */
package codec;

public final class EmptyA0 {
}
