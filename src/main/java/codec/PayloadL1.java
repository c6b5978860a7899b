package codec;

/** The value that SchemaEncoderL1 encodes. */
public final class PayloadL1 {
}
