package codec;

/** The value that SchemaEncoderK2 encodes. */
public final class PayloadK2 {
}
