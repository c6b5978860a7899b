// Stand-in for the Salesforce chat SDK's ServiceAnalyticsListener (com.salesforce.android.service.common.analytics), which no registry serves: a listener type, with the callbacks its peer implements.
// The Xamarin peers under mono/ implement its listener types for the managed chat host, which does not run here,
// so no chat session starts and nothing calls them.

package com.salesforce.android.service.common.analytics;

public interface ServiceAnalyticsListener {
    void onServiceAnalyticsEvent(java.lang.String p0, java.util.Map p1);
}
