package codec;

/** The value that SchemaEncoderJ3 encodes. */
public final class PayloadJ3 {
}
