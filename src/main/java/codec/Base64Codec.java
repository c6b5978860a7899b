package codec;

import java.util.Base64;

/**
 * Standard Base64, as the log list carries its keys.
 */
public final class Base64Codec {
    private Base64Codec() {}

    /** Throws IllegalArgumentException when the text is not Base64. */
    public static byte[] decode(String text) {
        return Base64.getDecoder().decode(text);
    }
}
