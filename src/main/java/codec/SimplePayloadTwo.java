package codec;

/** The value that SimpleEncoderTwo encodes. */
public final class SimplePayloadTwo {
}
