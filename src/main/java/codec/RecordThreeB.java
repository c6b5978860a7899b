package codec;

/** The value that SerializerThreeB encodes. */
public final class RecordThreeB {
}
