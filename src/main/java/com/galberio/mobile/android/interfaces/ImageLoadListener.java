/*
 * Callback that receives the Bitmap once an image finishes loading.
 */
package com.galberio.mobile.android.interfaces;

import android.graphics.Bitmap;

public interface ImageLoadListener {
	public void onCompletedLoadingImage(Bitmap image);
}
