/*
 * An Encoder2 specialised to write a single value through a ValueEncoderContext.
 */
package encoding;

public interface ValueEncoder<T> extends Encoder2<T, ValueEncoderContext> {}
