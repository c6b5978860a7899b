package codec;

/** The value that SchemaEncoderK3 encodes. */
public final class PayloadK3 {
}
