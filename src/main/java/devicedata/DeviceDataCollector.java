package devicedata;

import android.content.Context;

import java.util.concurrent.ExecutorService;

import fraud.CollectionCompletion;

/**
 * The process-wide device-data collector: the merchant and collector page that the environment
 * selects, whether location is collected, and the executor that runs collections in turn.
 */
public class DeviceDataCollector {
    public static DeviceDataCollector instance;

    public int environment;
    public LocationMode locationMode;
    public Context context;
    public CollectionCompletion listener;
    public ExecutorService executor;
    public String merchantId;
    public String collectorUrl;

    public enum LocationMode { COLLECT, SKIP }

    public enum ErrorCode { INVALID_SESSION, INVALID_MERCHANT, CONTEXT_NOT_SET, NO_COLLECTOR_URL, COLLECTION_FAILED }

    /**
     * Ends a collection; an error, when given, is logged before the completion is told.
     */
    public void reportResult(CollectionCompletion completion, Throwable error, String sessionId, boolean success, ErrorCode errorCode) {
        if (error != null) {
            android.util.Log.w("DeviceDataCollector", "collection " + sessionId + " failed", error);
        }
        completion.complete(sessionId, success, errorCode);
    }
}
