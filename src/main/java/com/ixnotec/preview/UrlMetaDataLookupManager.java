package com.ixnotec.preview;

import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the link that a chat message's preview is made from.
 */
public class UrlMetaDataLookupManager {
    private static final Pattern HREF = Pattern.compile("href\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);

    /**
     * @return the first anchor's target in the text, else the first web address in it, else null
     */
    public static String getLink(String text) {
        if (text == null) {
            return null;
        }
        Matcher href = HREF.matcher(text);
        if (href.find()) {
            return href.group(1);
        }
        Matcher url = Patterns.WEB_URL.matcher(text);
        return url.find() ? url.group() : null;
    }
}
