// Stand-in for the Salesforce chat SDK's ChatWindowButtonMenu (com.salesforce.android.chat.core.model), which no registry serves: the holder of the nested types the peers name.
// The Xamarin peers under mono/ implement its listener types for the managed chat host, which does not run here,
// so no chat session starts and nothing calls them.

package com.salesforce.android.chat.core.model;

public class ChatWindowButtonMenu {

    public static class Button {
    }
}
