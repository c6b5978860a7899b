// Stand-in for the Salesforce chat SDK's ConnectivityTracker (com.salesforce.android.service.common.utilities.internal.connectivity), which no registry serves: the holder of the nested types the peers name.
// The Xamarin peers under mono/ implement its listener types for the managed chat host, which does not run here,
// so no chat session starts and nothing calls them.

package com.salesforce.android.service.common.utilities.internal.connectivity;

public class ConnectivityTracker {

    public interface Listener {
        void onConnectivityChanged(com.salesforce.android.service.common.utilities.internal.connectivity.ConnectionInfo p0, com.salesforce.android.service.common.utilities.internal.connectivity.ConnectivityState p1, com.salesforce.android.service.common.utilities.internal.connectivity.ConnectivityState p2);
    }
}
