package codec;

/** The value that ChainEncoderEight encodes. */
public final class ChainPayloadEight {
}
