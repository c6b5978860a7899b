package codec;

/** The value that SerializerThree encodes. */
public final class RecordThree {
}
