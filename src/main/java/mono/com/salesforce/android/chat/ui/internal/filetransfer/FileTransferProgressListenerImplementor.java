/*
 * Exposes a managed .NET listener to Java as a file-transfer progress listener: the static block
 * registers the native-backed method with the Mono runtime, the constructor binds each new
 * instance to its managed peer, and progress updates pass straight through to native code.
 */
package mono.com.salesforce.android.chat.ui.internal.filetransfer;

public class FileTransferProgressListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.chat.ui.internal.filetransfer.FileTransferProgressListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// One entry per line: native name, JNI signature ((F)V takes one float and returns
		// nothing), managed handler getter, then managed type and assembly.
		__md_methods = 
			"n_onFileTransferProgressUpdate:(F)V:GetOnFileTransferProgressUpdate_FHandler:Com.Salesforce.Android.Chat.UI.Internal.Filetransfer.IFileTransferProgressListenerInvoker, SalesforceChatUI\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Chat.UI.Internal.Filetransfer.IFileTransferProgressListenerImplementor, SalesforceChatUI", FileTransferProgressListenerImplementor.class, __md_methods);
	}


	public FileTransferProgressListenerImplementor ()
	{
		super ();
		// Only an exact instance activates here; for a subclass getClass() differs, so this call
		// is skipped.
		if (getClass () == FileTransferProgressListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Chat.UI.Internal.Filetransfer.IFileTransferProgressListenerImplementor, SalesforceChatUI", "", this, new java.lang.Object[] {  });
		}
	}


	public void onFileTransferProgressUpdate (float p0)
	{
		n_onFileTransferProgressUpdate (p0);
	}

	private native void n_onFileTransferProgressUpdate (float p0);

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
