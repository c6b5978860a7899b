/*
 * Decodes a drawable resource in the background, at a size reduced to suit the screen's pixel
 * width and height. It then hands the bitmap to a listener on the UI thread. A bounds-only pass
 * feeds ImageUtils, which picks a sample size from the display metrics; a second pass decodes the
 * pixels. If decoding fails, the listener is not called.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.interfaces.ImageLoadListener;
import com.galberio.mobile.android.util.ImageUtils;

/**
 * Background task to decode a bitmap resource scaled to the DisplayMetrics of the device.
 *
 */
public class GetBitmapForScreen extends AsyncTask<Integer,Void,Void> {
	
	private Bitmap image = null;
	private AppBase context;
	private ImageLoadListener loadListener;

	public GetBitmapForScreen(AppBase context, ImageLoadListener listener) {
		
		this.context = context;
		loadListener = listener;
	}
	
	@Override
	protected Void doInBackground(Integer... params) {
		
		int imageId = params[0];
		
		DisplayMetrics metrics = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		try{
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass only fills in outWidth and outHeight, without loading any pixels,
			// which the sample-size calculation needs.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeResource(context.getResources(), imageId, options);
		    options.inSampleSize = ImageUtils.calculateInSampleSize(options, metrics.widthPixels, metrics.heightPixels);
		    options.inJustDecodeBounds = false;
			
		    image = BitmapFactory.decodeResource(context.getResources(), imageId, options);
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result){
		
		// A null image, from a failed or thrown decode, means the listener is never called.
		if(loadListener != null && image != null)
			loadListener.onCompletedLoadingImage(image);
	}
}
