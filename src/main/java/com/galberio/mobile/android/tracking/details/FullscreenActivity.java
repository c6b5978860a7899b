/*
 * Shows one image full screen in a pinch-zoomable view. onCreate decodes a bitmap from the
 * launching intent's "byteArray" extra, reads a DropLocation from its "AP_DATA" extra, and hands
 * the bitmap to the zoom view, which scales it to fit only when it is larger than the view.
 * Pressing back reports RESULT_OK to the caller and closes the screen.
 */
package com.galberio.mobile.android.tracking.details;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.locator.type.DropLocation;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

public class FullscreenActivity extends Activity {
	/**
	 * Created in onCreate and not changed anywhere in this class, so it stays the identity and no
	 * starting transform is applied.
	 */
	Matrix imageMatrix = null;
	ImageViewTouch mImaView = null;
	Bitmap bm = null;
	TextView topText = null;
	TextView bottomText = null;
	DropLocation dropLoc = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fullscreen);
		topText = (TextView) findViewById(R.id.fullscreen_content_top);
		bottomText = (TextView) findViewById(R.id.fullscreen_content_bottom);
		mImaView = (ImageViewTouch) findViewById(R.id.fullscreenImageView);
		mImaView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_IF_BIGGER);
		// Any failure while reading or decoding the extras is only logged; bm then stays null and
		// the view is left without an image.
		try {
			if (getIntent().hasExtra("byteArray")) {
				bm = BitmapFactory.decodeByteArray(
						getIntent().getByteArrayExtra("byteArray"), 0,
						getIntent().getByteArrayExtra("byteArray").length);
				dropLoc = (DropLocation) getIntent().getSerializableExtra("AP_DATA");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (bm != null) {
			if (imageMatrix == null) {
				imageMatrix = new Matrix();
			}
			// An identity matrix is passed as null, and -1 for both zoom limits leaves those
			// limits unset.
			mImaView.setImageBitmap(bm, imageMatrix.isIdentity() ? null
					: imageMatrix, -1, -1);
			// These three handlers have empty bodies, so single taps, double taps and drawable
			// changes trigger no extra work here.
			mImaView.setSingleTapListener(new ImageViewTouch.OnImageViewTouchSingleTapListener() {
				@Override
				public void onSingleTapConfirmed() {
				}
			});
			mImaView.setDoubleTapListener(new ImageViewTouch.OnImageViewTouchDoubleTapListener() {
				@Override
				public void onDoubleTap() {
				}
			});
			mImaView.setOnDrawableChangedListener(new ImageViewTouchBase.OnDrawableChangeListener() {
				@Override
				public void onDrawableChanged(Drawable drawable) {
				}
			});
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets RESULT_OK and finishes, but the event still goes on to the superclass handler
		// below.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_OK);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
