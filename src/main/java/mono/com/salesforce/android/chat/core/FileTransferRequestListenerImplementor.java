/*
 * Passes file-transfer requests and status changes from the chat SDK to a managed .NET listener
 * under the Mono runtime. Registering the class binds both native methods before any instance
 * exists. Construction activates the managed peer, and each callback passes its argument unchanged
 * to native code.
 */
package mono.com.salesforce.android.chat.core;


public class FileTransferRequestListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.chat.core.FileTransferRequestListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// There are two entries, one per interface method, each a newline-terminated,
		// colon-separated line with name, signature, handler getter and invoker.
		__md_methods = 
			"n_onFileTransferRequest:(Lcom/salesforce/android/chat/core/FileTransferAssistant;)V:GetOnFileTransferRequest_Lcom_salesforce_android_chat_core_FileTransferAssistant_Handler:Com.Salesforce.Android.Chat.Core.IFileTransferRequestListenerInvoker, SalesforceChatCore\n" +
			"n_onFileTransferStatusChanged:(Lcom/salesforce/android/chat/core/model/FileTransferStatus;)V:GetOnFileTransferStatusChanged_Lcom_salesforce_android_chat_core_model_FileTransferStatus_Handler:Com.Salesforce.Android.Chat.Core.IFileTransferRequestListenerInvoker, SalesforceChatCore\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Chat.Core.IFileTransferRequestListenerImplementor, SalesforceChatCore", FileTransferRequestListenerImplementor.class, __md_methods);
	}


	public FileTransferRequestListenerImplementor ()
	{
		super ();
		// Only an exact instance activates the peer, with an empty signature and no arguments.
		if (getClass () == FileTransferRequestListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Chat.Core.IFileTransferRequestListenerImplementor, SalesforceChatCore", "", this, new java.lang.Object[] {  });
	}


	public void onFileTransferRequest (com.salesforce.android.chat.core.FileTransferAssistant p0)
	{
		// The assistant object reaches managed code as the same reference, unchecked.
		n_onFileTransferRequest (p0);
	}

	private native void n_onFileTransferRequest (com.salesforce.android.chat.core.FileTransferAssistant p0);


	public void onFileTransferStatusChanged (com.salesforce.android.chat.core.model.FileTransferStatus p0)
	{
		n_onFileTransferStatusChanged (p0);
	}

	private native void n_onFileTransferStatusChanged (com.salesforce.android.chat.core.model.FileTransferStatus p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on first use and kept across clears, so objects added later reuse
		// it.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
