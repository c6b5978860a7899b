package com.zalviria.sdk;

import android.graphics.Bitmap;

import org.json.JSONObject;

/**
 * Reads the colours of a task's configuration.
 */
public class ParseUtils {
    /**
     * The colour the string under key names, or defaultColor when the key is absent or empty.
     */
    public int parseValue(JSONObject json, String key, int defaultColor) {
        String value = json.optString(key, "");
        return value.isEmpty() ? defaultColor : ColorParser.parse(value);
    }

    /**
     * The Base64 image under key, or defaultImage when the key is absent or does not decode.
     */
    public Bitmap parseValue(JSONObject json, String key, Bitmap defaultImage) {
        Bitmap image = ImageLoader.decode(json.optString(key, ""), null);
        return image != null ? image : defaultImage;
    }
}
