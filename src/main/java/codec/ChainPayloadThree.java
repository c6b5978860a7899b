package codec;

/** The value that ChainEncoderThree encodes. */
public final class ChainPayloadThree {
}
