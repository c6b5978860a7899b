package codec;

/** The value that EncoderC3 encodes. */
public final class PlaceholderM6 {
}
