package codec;

/** The value that SerializerOneC encodes. */
public final class AppSessionHolder {
}
