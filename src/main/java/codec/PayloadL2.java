package codec;

/** The value that SchemaEncoderL2 encodes. */
public final class PayloadL2 {
}
