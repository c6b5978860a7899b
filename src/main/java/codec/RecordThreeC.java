package codec;

/** The value that SerializerThreeC encodes. */
public final class RecordThreeC {
}
