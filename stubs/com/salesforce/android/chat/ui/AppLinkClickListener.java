// Stand-in for the Salesforce chat SDK's AppLinkClickListener (com.salesforce.android.chat.ui), which no registry serves: a listener type, with the callbacks its peer implements.
// The Xamarin peers under mono/ implement its listener types for the managed chat host, which does not run here,
// so no chat session starts and nothing calls them.

package com.salesforce.android.chat.ui;

public interface AppLinkClickListener {
    void didReceiveAppEventWithURL(java.lang.String url);
}
