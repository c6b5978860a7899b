package codec;

/** The value that EncoderA1 encodes. */
public final class ComposableFunctions {
}
