/*
 * Passes file upload response callbacks from Java into managed Mono code. The static initializer
 * registers the single native method and the constructor activates the managed peer. The response
 * method then hands both arguments unchanged to that native method.
 */
package mono.com.nuance.chat.upload;

import com.ixnotec.chat.upload.FileUploadResponse;

import mono.android.IGCUserPeer;

public class FileUploadResponse_FileUploadResponseListenerImplementor
	implements
		IGCUserPeer,
		FileUploadResponse.FileUploadResponseListener
{
	/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_response:(Lcom/ixnotec/chat/upload/FileUploadResponse;Ljava/lang/String;)V:GetResponse_Lcom_ixnotec_chat_upload_FileUploadResponse_Ljava_lang_String_Handler:Com.Nuance.Chat.Upload.FileUploadResponse/IFileUploadResponseListenerInvoker, Nuance.Android\n" +
			"";
		// The managed type name joins the nested listener to its outer type with a plus sign,
		// while the handler entry above uses a slash.
		mono.android.Runtime.register ("Com.Nuance.Chat.Upload.FileUploadResponse+IFileUploadResponseListenerImplementor, Nuance.Android", FileUploadResponse_FileUploadResponseListenerImplementor.class, __md_methods);
	}
	
	
	public FileUploadResponse_FileUploadResponseListenerImplementor ()
	{
		super ();
		if (getClass () == FileUploadResponse_FileUploadResponseListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Nuance.Chat.Upload.FileUploadResponse+IFileUploadResponseListenerImplementor, Nuance.Android", "", this, new java.lang.Object[] {  });
	}


	public void response (com.ixnotec.chat.upload.FileUploadResponse p0, java.lang.String p1)
	{
		n_response (p0, p1);
	}

	private native void n_response (com.ixnotec.chat.upload.FileUploadResponse p0, java.lang.String p1);

	private java.util.ArrayList refList;
	/**
	 * Creates the list on first use and keeps each added object strongly reachable from Java until
	 * monodroidClearReferences runs.
	 */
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
