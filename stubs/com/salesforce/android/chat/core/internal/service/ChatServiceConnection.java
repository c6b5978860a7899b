// Stand-in for the Salesforce chat SDK's ChatServiceConnection (com.salesforce.android.chat.core.internal.service), which no registry serves: the holder of the nested types the peers name.
// The Xamarin peers under mono/ implement its listener types for the managed chat host, which does not run here,
// so no chat session starts and nothing calls them.

package com.salesforce.android.chat.core.internal.service;

public class ChatServiceConnection {

    public interface OnDisconnectedListener {
        void onServiceDisconnected();
    }
}
