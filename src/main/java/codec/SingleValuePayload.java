package codec;

/** The value that SingleValueEncoder encodes. */
public final class SingleValuePayload {
}
