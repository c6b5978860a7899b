package codec;

/** The value that SchemaEncoderI3 encodes. */
public final class PayloadI3 {
}
