package codec;

/** The value that SerializerOneD encodes. */
public final class RecordOneD {
}
