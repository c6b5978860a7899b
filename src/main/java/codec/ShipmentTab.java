package codec;

/** The value that SchemaEncoderH3 encodes. */
public final class ShipmentTab {
}
