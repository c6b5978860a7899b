package codec;

/** The value that SerializerTwoC encodes. */
public final class RecordTwoC {
}
