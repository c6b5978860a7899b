package codec;

/** The value that EncoderD4 encodes. */
public final class TypographyLocals {
}
