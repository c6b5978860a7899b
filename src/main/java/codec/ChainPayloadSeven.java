package codec;

/** The value that ChainEncoderSeven encodes. */
public final class ChainPayloadSeven {
}
