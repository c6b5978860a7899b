package codec;

/** The value that SchemaEncoderK1 encodes. */
public final class PayloadK1 {
}
