package codec;

/** The value that ChainEncoderFour encodes. */
public final class ChainPayloadFour {
}
