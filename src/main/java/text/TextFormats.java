package text;

import util.TextFormat;

/** The text formats in use. */
public final class TextFormats {
    private TextFormats() {}

    public static final TextFormat DEFAULT = new TextFormat() {};
}
