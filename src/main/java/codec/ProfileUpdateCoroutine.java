package codec;

/** The value that EncoderC1 encodes. */
public final class ProfileUpdateCoroutine {
}
