package com.lanvotro.instrument.internal;

import android.graphics.Bitmap;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Holds a view's bitmap weakly so the cache never keeps the bitmap alive.
 */
public final class ViewBitmapCache extends BaseViewInfo {

  private WeakReference<Bitmap> bitmapRef;

  public ViewBitmapCache(View view) {
    super(view);
    try {
      if (ViewTypes.isSupported(view.getClass().getSimpleName())) {
        Object bitmapObj = ReflectionUtils.readFieldPathQuiet(view, "mBitmap");
        if (bitmapObj instanceof Bitmap) {
          Bitmap bitmap = (Bitmap) bitmapObj;
          // A recycled bitmap cannot be drawn, so it is skipped along with its generation id.
          if (!bitmap.isRecycled()) {
            this.bitmapRef = new WeakReference<>(bitmap);
            this.generationId = bitmap.getGenerationId();
          }
        }
      }
    } catch (Throwable ex) {
    }

    if (bitmapRef == null) {
      // put empty weak reference to be able to use same .get pattern everywhere
      bitmapRef = new WeakReference<>(null);
    }
  }

  /**
   * Returns null when no bitmap was found or it has been collected.
   */
  public Bitmap getBitmap() {
    return bitmapRef.get();
  }
}
