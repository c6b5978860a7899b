// Stand-in for the Salesforce chat SDK's FileTransferRequestListener (com.salesforce.android.chat.core), which no registry serves: a listener type, with the callbacks its peer implements.
// The Xamarin peers under mono/ implement its listener types for the managed chat host, which does not run here,
// so no chat session starts and nothing calls them.

package com.salesforce.android.chat.core;

public interface FileTransferRequestListener {
    void onFileTransferRequest(com.salesforce.android.chat.core.FileTransferAssistant p0);
    void onFileTransferStatusChanged(com.salesforce.android.chat.core.model.FileTransferStatus p0);
}
