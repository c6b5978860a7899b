package codec;

/** The value that ChainEncoderTwo encodes. */
public final class ChainPayloadTwo {
}
