package codec;

/** The value that SchemaEncoderL3 encodes. */
public final class PayloadL3 {
}
