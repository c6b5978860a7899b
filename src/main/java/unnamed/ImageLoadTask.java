package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one image from the URL given to execute and hands the decoded bitmap to the listener,
 * or null when the download or decoding fails. A non-null message shows a progress dialog while
 * the image loads.
 */
public class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {

	public interface ImageLoadListener {
		void onImageLoaded(Bitmap bitmap);
	}

	private final Context context;
	private final ImageLoadListener listener;
	private final String message;
	private ProgressDialog progressDialog = null;

	public ImageLoadTask(Context context, ImageLoadListener listener, String message) {
		this.context = context;
		this.listener = listener;
		this.message = message;
	}

	@Override
	protected void onPreExecute() {
		if (message != null && context != null) {
			progressDialog = ProgressDialog.show(context, null, message, true, false);
		}
	}

	@Override
	protected Bitmap doInBackground(String... urls) {
		if (urls == null || urls.length == 0 || urls[0] == null) {
			return null;
		}
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(urls[0]).openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			try {
				return BitmapFactory.decodeStream(input);
			} finally {
				input.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (listener != null) {
			listener.onImageLoaded(bitmap);
		}
	}
}
