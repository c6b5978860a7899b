/*
 * Forwards link clicks from Java to a managed Mono listener: the static block registers the native
 * onClick binding, the constructor creates the matching managed peer, and onClick passes the
 * clicked element across.
 */
package mono.com.nuance.chat;

public class NinaLinkMovementMethod_OnLinkClickListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.ixnotec.chat.NinaLinkMovementMethod.OnLinkClickListener
{
	public static final String __md_methods;
	static {
		// The JNI signature (Lcom/ixnotec/chat/span/Element;)V means one Element argument and a
		// void result, which must match n_onClick below.
		__md_methods = 
			"n_onClick:(Lcom/ixnotec/chat/span/Element;)V:GetOnClick_Lcom_ixnotec_chat_span_Element_Handler:Com.Nuance.Chat.NinaLinkMovementMethod/IOnLinkClickListenerInvoker, Nuance.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Nuance.Chat.NinaLinkMovementMethod+IOnLinkClickListenerImplementor, Nuance.Android", NinaLinkMovementMethod_OnLinkClickListenerImplementor.class, __md_methods);
	}

	public NinaLinkMovementMethod_OnLinkClickListenerImplementor ()
	{
		super ();
		if (getClass () == NinaLinkMovementMethod_OnLinkClickListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Nuance.Chat.NinaLinkMovementMethod+IOnLinkClickListenerImplementor, Nuance.Android", "", this, new java.lang.Object[] {  });
	}


	public void onClick (com.ixnotec.chat.span.Element p0)
	{
		// The element is passed through unchanged, with no null check on this side.
		n_onClick (p0);
	}

	private native void n_onClick (com.ixnotec.chat.span.Element p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is only allocated when the first reference arrives, so peers that never store
		// references allocate nothing.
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
