package codec;

/** The value that SchemaEncoderJ2 encodes. */
public final class PayloadJ2 {
}
