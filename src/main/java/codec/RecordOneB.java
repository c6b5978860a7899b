package codec;

/** The value that SerializerOneB encodes. */
public final class RecordOneB {
}
