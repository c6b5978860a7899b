package codec;

/** The value that ChainEncoderTen encodes. */
public final class ChainPayloadTen {
}
