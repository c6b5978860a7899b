package codec;

/** The value that SchemaEncoderJ4 encodes. */
public final class PayloadJ4 {
}
