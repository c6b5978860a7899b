package codec;

/** The value that SchemaEncoderI2 encodes. */
public final class PayloadI2 {
}
