package codec;

/** The value that ChainEncoderFive encodes. */
public final class ChainPayloadFive {
}
