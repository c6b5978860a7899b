package com.zalviria.sdk.facetime;

import android.content.Context;
import android.graphics.SurfaceTexture;

/**
 * The surface the camera draws its preview frames into and the face-time view shows. A released
 * surface is replaced by a new one on the next getTexture.
 */
public class TextureSource {
    private SurfaceTexture texture;

    public TextureSource(Context context) {
    }

    public SurfaceTexture getTexture() {
        if (texture == null) {
            texture = new SurfaceTexture(false);
        }
        return texture;
    }

    public void release() {
        if (texture != null) {
            texture.release();
            texture = null;
        }
    }
}
