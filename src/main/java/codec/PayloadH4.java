package codec;

/** The value that SchemaEncoderH4 encodes. */
public final class PayloadH4 {
}
