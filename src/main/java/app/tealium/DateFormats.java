package app.tealium;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Locale.ROOT keeps output independent of device locale; the Z is a literal.
 */
public final class DateFormats {

    /**
     * Formats dates as yyyy-MM-dd'T'HH:mm:ss'Z'
     */
    public static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
}
