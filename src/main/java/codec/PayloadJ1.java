package codec;

/** The value that SchemaEncoderJ1 encodes. */
public final class PayloadJ1 {
}
