package codec;

/** The value that SerializerFourC encodes. */
public final class RecordFourC {
}
