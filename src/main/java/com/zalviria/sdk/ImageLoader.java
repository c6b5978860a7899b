package com.zalviria.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Base64;

/**
 * Decodes the Base64 PNG images of the study configuration, with or without a data URI header,
 * and composes them.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /**
     * Decodes a Base64 image; when it cannot be decoded, decodes the fallback instead (null gives
     * null).
     */
    public static Bitmap decode(String data, String fallback) {
        Bitmap bitmap = decodeBase64(data);
        if (bitmap == null && fallback != null) {
            bitmap = decodeBase64(fallback);
        }
        return bitmap;
    }

    public static Bitmap loadBitmap(String data, String fallback) {
        return decode(data, fallback);
    }

    /**
     * A new bitmap the size of the background, with the icon drawn centred over it.
     */
    public static Bitmap combine(Bitmap background, Bitmap icon) {
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(icon, (result.getWidth() - icon.getWidth()) / 2f, (result.getHeight() - icon.getHeight()) / 2f, null);
        return result;
    }

    private static Bitmap decodeBase64(String data) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        // A data URI header ("image/png;base64,") is left out.
        int header = data.indexOf("base64,");
        String payload = header >= 0 ? data.substring(header + "base64,".length()) : data;
        try {
            byte[] bytes = Base64.decode(payload, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (RuntimeException e) {
            // Not Base64, or bytes that are no image.
            return null;
        }
    }
}
