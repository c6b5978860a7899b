package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Hands a web view's loading progress (0 to 100) to a listener, as the page loads. */
public class ProgressWebChromeClient extends WebChromeClient {

	/** Implemented under either name; the client calls onProgress. */
	public interface ProgressListener {
		default void onProgress(int progress) {
			onProgressChanged(progress);
		}

		default void onProgressChanged(int progress) {
		}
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
