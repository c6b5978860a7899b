package codec;

/** The value that SchemaEncoderK4 encodes. */
public final class PayloadK4 {
}
