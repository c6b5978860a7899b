// Stand-in for the Salesforce chat SDK's HttpRequestBody (com.salesforce.android.service.common.http), which no registry serves: the holder of the nested types the peers name.
// The Xamarin peers under mono/ implement its listener types for the managed chat host, which does not run here,
// so no chat session starts and nothing calls them.

package com.salesforce.android.service.common.http;

public class HttpRequestBody {

    public interface OnProgressListener {
        void onProgress(long p0, long p1);
    }
}
