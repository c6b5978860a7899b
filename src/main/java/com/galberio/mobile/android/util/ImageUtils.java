package com.galberio.mobile.android.util;

import android.graphics.BitmapFactory;

/** Sizes the bitmaps that the screens load from photos. */
public final class ImageUtils {

	private ImageUtils() {
	}

	/**
	 * The largest power of two by which the image of the options' outWidth and outHeight can be
	 * scaled down while both sides stay at least the requested size.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int inSampleSize = 1;
		if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
			int halfHeight = options.outHeight / 2;
			int halfWidth = options.outWidth / 2;
			while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}
}
