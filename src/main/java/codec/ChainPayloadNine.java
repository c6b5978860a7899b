package codec;

/** The value that ChainEncoderNine encodes. */
public final class ChainPayloadNine {
}
