package codec;

/** Converts one element of a list view. */
public interface ValueConverter {
    Object convert(Object obj);
}
