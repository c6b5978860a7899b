package app.text.util;

/**
 * Appends the flag as true or false, then a, b and c, to the caller's builder, changing it, and
 * returns its whole contents.
 */
public final class TextBuilder {
    public static String appendAll(String a, String b, String c, StringBuilder sb, boolean flag) {
        sb.append(flag);
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }
}
