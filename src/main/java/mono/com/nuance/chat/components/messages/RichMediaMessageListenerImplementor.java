/*
 * Connects the three rich-media message callbacks to a managed Mono listener. The static block
 * registers all three native bindings in one table, the constructor creates the peer, and each
 * public method forwards straight to its own native counterpart, so the Java side keeps no state
 * of its own apart from the reference list.
 */
package mono.com.nuance.chat.components.messages;

public class RichMediaMessageListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.ixnotec.chat.components.messages.RichMediaMessageListener
{
	public static final String __md_methods;
	static {
		// There is one newline-terminated entry per callback, and the trailing empty string closes
		// the table. A name or signature in this table that does not match its native declaration
		// below leaves that callback without a handler.
		__md_methods = 
			"n_interactionNotRequired:()V:GetInteractionNotRequiredHandler:Com.Nuance.Chat.Components.Messages.IRichMediaMessageListenerInvoker, Nuance.Android\n" +
			"n_interactionRequired:()V:GetInteractionRequiredHandler:Com.Nuance.Chat.Components.Messages.IRichMediaMessageListenerInvoker, Nuance.Android\n" +
			"n_onError:(Lcom/ixnotec/chat/Responses/Response;)V:GetOnError_Lcom_ixnotec_chat_Responses_Response_Handler:Com.Nuance.Chat.Components.Messages.IRichMediaMessageListenerInvoker, Nuance.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Nuance.Chat.Components.Messages.IRichMediaMessageListenerImplementor, Nuance.Android", RichMediaMessageListenerImplementor.class, __md_methods);
	}

	public RichMediaMessageListenerImplementor ()
	{
		super ();
		if (getClass () == RichMediaMessageListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Nuance.Chat.Components.Messages.IRichMediaMessageListenerImplementor, Nuance.Android", "", this, new java.lang.Object[] {  });
	}


	/**
	 * interactionNotRequired and interactionRequired carry no data, so the peer must work out from
	 * which one was called whether user input is needed.
	 */
	public void interactionNotRequired ()
	{
		n_interactionNotRequired ();
	}

	private native void n_interactionNotRequired ();


	public void interactionRequired ()
	{
		n_interactionRequired ();
	}

	private native void n_interactionRequired ();


	public void onError (com.ixnotec.chat.Responses.Response p0)
	{
		// The Response describing the error is handed over unchanged for the peer to inspect.
		n_onError (p0);
	}

	private native void n_onError (com.ixnotec.chat.Responses.Response p0);

	private java.util.ArrayList refList;
	/**
	 * Entries stay in the list until monodroidClearReferences is called, keeping those objects
	 * reachable from Java.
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
