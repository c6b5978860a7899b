// Stand-in for the Salesforce chat SDK's ChatStateListener (com.salesforce.android.chat.core.internal.liveagent), which no registry serves: a listener type, with the callbacks its peer implements.
// The Xamarin peers under mono/ implement its listener types for the managed chat host, which does not run here,
// so no chat session starts and nothing calls them.

package com.salesforce.android.chat.core.internal.liveagent;

public interface ChatStateListener {
    void onChatEnded(com.salesforce.android.chat.core.model.ChatEndReason p0);
    void onChatSessionCreated(com.salesforce.android.chat.core.model.ChatSessionInfo p0);
    void onSessionCreated(com.salesforce.android.service.common.liveagentclient.SessionInfo p0);
    void onStateChanged(com.salesforce.android.chat.core.internal.liveagent.lifecycle.LiveAgentChatState p0, com.salesforce.android.chat.core.internal.liveagent.lifecycle.LiveAgentChatState p1);
    void onVerificationFailed();
}
