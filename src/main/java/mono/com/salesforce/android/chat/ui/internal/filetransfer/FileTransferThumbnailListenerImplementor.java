/*
 * Lets managed code act as the Java thumbnail-cached listener: class loading registers the single
 * native method, construction of an exact instance activates its managed peer, and each callback
 * hands the ImageThumbnail object unchanged to native code. monodroidAddReference and
 * monodroidClearReferences manage a list of objects this peer holds.
 */
package mono.com.salesforce.android.chat.ui.internal.filetransfer;

public class FileTransferThumbnailListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.chat.ui.internal.filetransfer.FileTransferThumbnailListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The JNI signature takes one ImageThumbnail reference and returns void; the handler name
		// mirrors that signature with slashes and semicolons turned into underscores.
		__md_methods = 
			"n_onThumbnailCached:(Lcom/salesforce/android/chat/ui/internal/filetransfer/model/ImageThumbnail;)V:GetOnThumbnailCached_Lcom_salesforce_android_chat_ui_internal_filetransfer_model_ImageThumbnail_Handler:Com.Salesforce.Android.Chat.UI.Internal.Filetransfer.IFileTransferThumbnailListenerInvoker, SalesforceChatUI\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Chat.UI.Internal.Filetransfer.IFileTransferThumbnailListenerImplementor, SalesforceChatUI", FileTransferThumbnailListenerImplementor.class, __md_methods);
	}


	public FileTransferThumbnailListenerImplementor ()
	{
		super ();
		if (getClass () == FileTransferThumbnailListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Chat.UI.Internal.Filetransfer.IFileTransferThumbnailListenerImplementor, SalesforceChatUI", "", this, new java.lang.Object[] {  });
		}
	}


	public void onThumbnailCached (com.salesforce.android.chat.ui.internal.filetransfer.model.ImageThumbnail p0)
	{
		n_onThumbnailCached (p0);
	}

	private native void n_onThumbnailCached (com.salesforce.android.chat.ui.internal.filetransfer.model.ImageThumbnail p0);

	/**
	 * Created lazily on the first added reference, so it stays null when nothing is ever added.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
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
