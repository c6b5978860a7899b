package util;

/** A way of writing values as text. */
public interface TextFormat {
}
