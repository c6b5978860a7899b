package codec;

/** The value that SerializerTwo encodes. */
public final class RecordTwo {
}
