package codec;

/** The value that SerializerThreeD encodes. */
public final class RecordThreeD {
}
