/*
 * Pairs a bitmap with a string key, both set once by the constructor; callers here pass a null
 * bitmap or an empty key when one side is unused.
 */
package com.zalviria.sdk;

import android.graphics.Bitmap;

public class CapturedBitmap {
    private Bitmap bitmap;
    private String key;

    public CapturedBitmap(Bitmap bitmap, String key) {
        this.bitmap = bitmap;
        this.key = key;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public String getKey() {
        return this.key;
    }
}
