package codec;

/** The value that SchemaEncoderL4 encodes. */
public final class MapComposables2 {
}
