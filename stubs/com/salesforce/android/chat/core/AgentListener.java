// Stand-in for the Salesforce chat SDK's AgentListener (com.salesforce.android.chat.core), which no registry serves: a listener type, with the callbacks its peer implements.
// The Xamarin peers under mono/ implement its listener types for the managed chat host, which does not run here,
// so no chat session starts and nothing calls them.

package com.salesforce.android.chat.core;

public interface AgentListener {
    void onAgentIsTyping(boolean p0);
    void onAgentJoined(com.salesforce.android.chat.core.model.AgentInformation p0);
    void onAgentJoinedConference(java.lang.String p0);
    void onAgentLeftConference(java.lang.String p0);
    void onChatMessageReceived(com.salesforce.android.chat.core.model.ChatMessage p0);
    void onChatTransferred(com.salesforce.android.chat.core.model.AgentInformation p0);
    void onTransferToButtonInitiated();
}
