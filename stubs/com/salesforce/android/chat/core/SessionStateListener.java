// Stand-in for the Salesforce chat SDK's SessionStateListener (com.salesforce.android.chat.core), which no registry serves: a listener type, with the callbacks its peer implements.
// The Xamarin peers under mono/ implement its listener types for the managed chat host, which does not run here,
// so no chat session starts and nothing calls them.

package com.salesforce.android.chat.core;

public interface SessionStateListener {
    void onSessionEnded(com.salesforce.android.chat.core.model.ChatEndReason p0);
    void onSessionStateChange(com.salesforce.android.chat.core.model.ChatSessionState p0);
}
