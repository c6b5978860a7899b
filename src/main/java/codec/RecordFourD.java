package codec;

/** The value that SerializerFourD encodes. */
public final class RecordFourD {
}
