package codec;

/** The value that ChainEncoderOne encodes. */
public final class ChainPayloadOne {
}
