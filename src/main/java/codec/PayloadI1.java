package codec;

/** The value that SchemaEncoderI1 encodes. */
public final class PayloadI1 {
}
