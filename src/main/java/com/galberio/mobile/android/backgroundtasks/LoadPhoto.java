/*
 * Decodes an image chosen by URI into a downsampled Bitmap on a background thread and reports it
 * to a listener. doInBackground resolves the URI to a file path and first reads only the image
 * bounds. It then derives an inSampleSize for a target box of 240 dp on tablets or 120 dp
 * otherwise, and decodes at that sample size into bmpPhoto. onPostExecute closes the progress
 * dialog and calls the listener's success or failure method depending on whether bmpPhoto is null,
 * showing a toast on failure.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.util.ImageUtils;
import com.galberio.mobile.android.util.Utils;

/**
 * A loader that loads the photo from the gallery
 * 
 */
public class LoadPhoto extends AsyncTask<Void, Void, Void> {
	/**
	 * Interface to load the photo from the UI thread
	 */
	public interface PhotoLoadListener {
		public void OnLoadPhotoFromGallery(Bitmap bitmap);

		public void onFailedToLoadImage();
	}
	
	Bitmap bmpPhoto;
	AppBase context = null;
	Uri imageUrl = null;
	ProgressDialog dialog = null;
	PhotoLoadListener listener;

	/**
	 * Class constructor
	 * 
	 * @param context
	 * @param url
	 * @param listener
	 */
	public LoadPhoto(AppBase context, Uri url, PhotoLoadListener listener) {
		this.context = context;
		imageUrl = url;
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		dialog = context.getProgressDialog();
		dialog.setMessage("Loading image");
		dialog.show();
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// These defaults are overwritten before use whenever a path is resolved; otherwise no
			// decode happens.
			int wPx = 240;
			int hPx = 240;

			if (imageUrl != null) {
				String selectedImagePath = "";

				String imagePath = imageUrl.getPath();
				if (!Utils.isNullOrEmpty(imagePath)) {
					// A path containing .jpg or .png, in any letter case, is used directly as a
					// file path; any other path is resolved through Utils.getPath.
					if (imagePath.toLowerCase().contains(".jpg") || imagePath.toLowerCase().contains(".png")) {
						selectedImagePath = imagePath;
					} else {
						selectedImagePath = Utils.getPath(context, imageUrl, true);
					}
				}

				if (!Utils.isNullOrEmpty(selectedImagePath)) {
					// resize image to certain size
					DisplayMetrics metrics = new DisplayMetrics();
					context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
					BitmapFactory.Options opt = new BitmapFactory.Options();
					// With inJustDecodeBounds set, decodeFile only fills in the image's width and
					// height in opt without loading pixels, and calculateInSampleSize relies on
					// those values.
					opt.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(selectedImagePath, opt);
					wPx = Utils.isTabletDevice(context) ? 240 : 120;
					hPx = Utils.isTabletDevice(context) ? 240 : 120;

					// Converts the dp target to pixels for this screen before the sample size is
					// computed.
					wPx = Utils.dpToPx(context, wPx);
					hPx = Utils.dpToPx(context, hPx);

					// Calculate inSampleSize
					opt.inSampleSize = ImageUtils.calculateInSampleSize(opt, wPx, hPx);

					// Decode bitmap with inSampleSize set
					opt.inJustDecodeBounds = false;
					bmpPhoto = BitmapFactory.decodeFile(selectedImagePath, opt);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// After any exception bmpPhoto stays null, so onPostExecute takes the failure branch.
			System.gc();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Dismisses only when the dialog is still on screen.
		if (dialog != null && dialog.isShowing()) {
			context.dismissProgressDialog();
		}

		// A null bitmap covers every failure: no URI, no resolvable path, a decode that returns
		// null, or an exception.
		if (bmpPhoto == null) {
			Utils.showToast(context, R.string.cantloadimage);
			if (listener != null) {
				listener.onFailedToLoadImage();
			}
		} else {
			if (listener != null) {
				listener.OnLoadPhotoFromGallery(bmpPhoto);
			}
		}
	}
}
