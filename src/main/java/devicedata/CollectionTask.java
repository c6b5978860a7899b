package devicedata;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fraud.CollectionCompletion;

/**
 * One collection: the collector page of the environment is loaded, with the merchant and session
 * as parameters, in a hidden web view whose scripts gather the device data for the session.
 */
public class CollectionTask implements Runnable {
    private final DeviceDataCollector collector;
    private final String sessionId;
    private final CollectionCompletion completion;

    public CollectionTask(DeviceDataCollector collector, String sessionId, CollectionCompletion completion) {
        this.collector = collector;
        this.sessionId = sessionId;
        this.completion = completion;
    }

    @Override
    public void run() {
        if (collector.collectorUrl == null) {
            collector.reportResult(completion, null, sessionId, false, DeviceDataCollector.ErrorCode.NO_COLLECTOR_URL);
            return;
        }
        String url = Uri.parse(collector.collectorUrl).buildUpon()
                .appendQueryParameter("m", collector.merchantId)
                .appendQueryParameter("s", sessionId)
                .appendQueryParameter("l", collector.locationMode == DeviceDataCollector.LocationMode.COLLECT ? "1" : "0")
                .build().toString();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                WebView webView = new WebView(collector.context);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String loaded) {
                        collector.reportResult(completion, null, sessionId, true, null);
                    }
                });
                webView.loadUrl(url);
            } catch (RuntimeException e) {
                collector.reportResult(completion, e, sessionId, false, DeviceDataCollector.ErrorCode.COLLECTION_FAILED);
            }
        });
    }
}
