/*
 * Final class with no fields, constructors or methods of its own.
 */
package codec;

public final class EmptyModelC {
}
