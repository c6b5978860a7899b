package codec;

/** The value that EncoderD3 encodes. */
public final class PlaceholderN6 {
}
