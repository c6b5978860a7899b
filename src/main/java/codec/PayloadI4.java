package codec;

/** The value that SchemaEncoderI4 encodes. */
public final class PayloadI4 {
}
