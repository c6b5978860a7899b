/*
 * An Encoder2 specialised to write objects field by field through an ObjectEncoderContext.
 */
package encoding;

public interface ObjectEncoder<T> extends Encoder2<T, ObjectEncoderContext> {}
