package codec;

/** The value that ChainEncoderSix encodes. */
public final class ChainPayloadSix {
}
