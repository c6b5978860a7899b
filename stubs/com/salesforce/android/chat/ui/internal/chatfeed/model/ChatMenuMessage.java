// Stand-in for the Salesforce chat SDK's ChatMenuMessage (com.salesforce.android.chat.ui.internal.chatfeed.model), which no registry serves: the holder of the nested types the peers name.
// The Xamarin peers under mono/ implement its listener types for the managed chat host, which does not run here,
// so no chat session starts and nothing calls them.

package com.salesforce.android.chat.ui.internal.chatfeed.model;

public class ChatMenuMessage {

    public interface OnMenuItemSelectedListener {
        void onMenuItemSelected(com.salesforce.android.chat.ui.internal.chatfeed.model.ChatMenuMessage message, com.salesforce.android.chat.core.model.ChatWindowMenu.MenuItem item);
    }
}
