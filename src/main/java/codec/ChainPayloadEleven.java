package codec;

/** The value that ChainEncoderEleven encodes. */
public final class ChainPayloadEleven {
}
