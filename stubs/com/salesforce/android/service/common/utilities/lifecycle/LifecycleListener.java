// Stand-in for the Salesforce chat SDK's LifecycleListener (com.salesforce.android.service.common.utilities.lifecycle), which no registry serves: a listener type, with the callbacks its peer implements.
// The Xamarin peers under mono/ implement its listener types for the managed chat host, which does not run here,
// so no chat session starts and nothing calls them.

package com.salesforce.android.service.common.utilities.lifecycle;

public interface LifecycleListener {
    void onMetricTimeout(java.lang.Enum p0);
    void onStateChanged(java.lang.Enum p0, java.lang.Enum p1);
}
