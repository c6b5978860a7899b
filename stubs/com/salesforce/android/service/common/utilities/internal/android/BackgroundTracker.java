// Stand-in for the Salesforce chat SDK's BackgroundTracker (com.salesforce.android.service.common.utilities.internal.android), which no registry serves: the holder of the nested types the peers name.
// The Xamarin peers under mono/ implement its listener types for the managed chat host, which does not run here,
// so no chat session starts and nothing calls them.

package com.salesforce.android.service.common.utilities.internal.android;

public class BackgroundTracker {

    public interface Listener {
        void onBackgroundChange(boolean p0);
    }
}
