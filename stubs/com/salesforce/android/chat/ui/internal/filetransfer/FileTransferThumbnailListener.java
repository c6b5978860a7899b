// Stand-in for the Salesforce chat SDK's FileTransferThumbnailListener (com.salesforce.android.chat.ui.internal.filetransfer), which no registry serves: a listener type, with the callbacks its peer implements.
// The Xamarin peers under mono/ implement its listener types for the managed chat host, which does not run here,
// so no chat session starts and nothing calls them.

package com.salesforce.android.chat.ui.internal.filetransfer;

public interface FileTransferThumbnailListener {
    void onThumbnailCached(com.salesforce.android.chat.ui.internal.filetransfer.model.ImageThumbnail p0);
}
