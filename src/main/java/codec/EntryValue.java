package codec;

/** The value that a SimpleEntry holds. */
public final class EntryValue {
}
