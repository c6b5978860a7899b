package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Hands a web view's loading progress (0 to 100) to a listener, as the page loads. */
public class ProgressWebChromeClient extends WebChromeClient {

	public interface ProgressListener {
		void onProgress(int progress);
	}

	private ProgressListener progressListener;

	public void setProgressListener(ProgressListener listener) {
		progressListener = listener;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		if (progressListener != null) {
			progressListener.onProgress(newProgress);
		}
	}
}
