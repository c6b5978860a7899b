package codec;

/** The value that EncoderC4 encodes. */
public final class Typography {
}
