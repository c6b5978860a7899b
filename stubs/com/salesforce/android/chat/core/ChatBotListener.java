// Stand-in for the Salesforce chat SDK's ChatBotListener (com.salesforce.android.chat.core), which no registry serves: a listener type, with the callbacks its peer implements.
// The Xamarin peers under mono/ implement its listener types for the managed chat host, which does not run here,
// so no chat session starts and nothing calls them.

package com.salesforce.android.chat.core;

public interface ChatBotListener {
    void onChatButtonMenuReceived(com.salesforce.android.chat.core.model.ChatWindowButtonMenu p0);
    void onChatFooterMenuReceived(com.salesforce.android.chat.core.model.ChatFooterMenu p0);
    void onChatMenuReceived(com.salesforce.android.chat.core.model.ChatWindowMenu p0);
    void onChatResumedAfterTransfer(java.lang.String p0);
}
