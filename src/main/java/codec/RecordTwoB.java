package codec;

/** The value that SerializerTwoB encodes. */
public final class RecordTwoB {
}
