/*
 * Declares an empty final class, registered in EncoderConfig with GenericHolderJEncoder.
 */
package app.collect2;

public final class GenericHolderJ {
}
