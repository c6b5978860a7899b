package com.zalviria.sdk;

import android.net.Uri;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Reads the payload of an invitation link: its last path segment carries the invitation JSON in
 * URL-safe Base64. A link without a payload, or one that is not Base64, gives "".
 */
public final class LinkDecoder {

    private LinkDecoder() {
    }

    public static String decode(String link) {
        String payload = Uri.parse(link).getLastPathSegment();
        if (payload == null) {
            return "";
        }
        try {
            return new String(Base64.decode(payload, Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
