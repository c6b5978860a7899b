package codec;

/** The value that SerializerTwoD encodes. */
public final class ListItemKeyProvider {
}
