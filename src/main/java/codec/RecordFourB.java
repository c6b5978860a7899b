package codec;

/** The value that SerializerFourB encodes. */
public final class RecordFourB {
}
