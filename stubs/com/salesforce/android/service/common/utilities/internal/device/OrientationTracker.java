// Stand-in for the Salesforce chat SDK's OrientationTracker (com.salesforce.android.service.common.utilities.internal.device), which no registry serves: the holder of the nested types the peers name.
// The Xamarin peers under mono/ implement its listener types for the managed chat host, which does not run here,
// so no chat session starts and nothing calls them.

package com.salesforce.android.service.common.utilities.internal.device;

public class OrientationTracker {

    public interface Listener {
        void onOrientationChange(com.salesforce.android.service.common.utilities.spatial.Orientation p0);
    }
}
