/*
 * Forwards link-movement listener callbacks from Java into managed Mono code. Loading the class
 * registers its three native methods with the Mono runtime, and the constructor creates the
 * matching managed peer. Each public method hands its arguments unchanged to its native twin. The
 * reference list keeps objects reachable from Java until the runtime clears it.
 */
package mono.com.nuance.chat.link;

import com.ixnotec.chat.link.LinkMovementListener;

import mono.android.IGCUserPeer;

public class LinkMovementListenerImplementor
	implements
		IGCUserPeer,
		LinkMovementListener
{
	/** @hide */
	public static final String __md_methods;
	static {
		// Each line names a native method, its JNI signature, the managed handler and the managed
		// type holding that handler, and the final empty string ends the list.
		__md_methods = 
			"n_addCustomerMessage:(Ljava/lang/String;)V:GetAddCustomerMessage_Ljava_lang_String_Handler:Com.Nuance.Chat.Link.ILinkMovementListenerInvoker, Nuance.Android\n" +
			"n_isValidElement:(Lcom/ixnotec/chat/span/Element;)V:GetIsValidElement_Lcom_ixnotec_chat_span_Element_Handler:Com.Nuance.Chat.Link.ILinkMovementListenerInvoker, Nuance.Android\n" +
			"n_openedLinkInWebView:()V:GetOpenedLinkInWebViewHandler:Com.Nuance.Chat.Link.ILinkMovementListenerInvoker, Nuance.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Nuance.Chat.Link.ILinkMovementListenerImplementor, Nuance.Android", LinkMovementListenerImplementor.class, __md_methods);
	}
	
	
	public LinkMovementListenerImplementor ()
	{
		super ();
		// Only a direct instance activates its peer here, so a subclass is left to activate its
		// own managed type.
		if (getClass () == LinkMovementListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Nuance.Chat.Link.ILinkMovementListenerImplementor, Nuance.Android", "", this, new java.lang.Object[] {  });
	}


	public void addCustomerMessage (java.lang.String p0)
	{
		n_addCustomerMessage (p0);
	}

	private native void n_addCustomerMessage (java.lang.String p0);


	public void isValidElement (com.ixnotec.chat.span.Element p0)
	{
		n_isValidElement (p0);
	}

	private native void n_isValidElement (com.ixnotec.chat.span.Element p0);


	public void openedLinkInWebView ()
	{
		n_openedLinkInWebView ();
	}

	private native void n_openedLinkInWebView ();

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
