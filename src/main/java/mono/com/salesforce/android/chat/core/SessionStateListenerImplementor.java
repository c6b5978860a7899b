/*
 * Relays session lifecycle callbacks from Java into managed code: the end callback and the
 * state-change callback each forward their single argument unchanged to a private native method.
 * Both methods are bound through the two-entry table that the static block registers. The
 * constructor activates the managed peer for exact instances, and refList holds the Java objects
 * tied to that peer.
 */
package mono.com.salesforce.android.chat.core;

public class SessionStateListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.chat.core.SessionStateListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onSessionEnded:(Lcom/salesforce/android/chat/core/model/ChatEndReason;)V:GetOnSessionEnded_Lcom_salesforce_android_chat_core_model_ChatEndReason_Handler:Com.Salesforce.Android.Chat.Core.ISessionStateListenerInvoker, SalesforceChatCore\n" +
			"n_onSessionStateChange:(Lcom/salesforce/android/chat/core/model/ChatSessionState;)V:GetOnSessionStateChange_Lcom_salesforce_android_chat_core_model_ChatSessionState_Handler:Com.Salesforce.Android.Chat.Core.ISessionStateListenerInvoker, SalesforceChatCore\n" +
			"";
		// Registration happens once at class initialization, before any constructor runs, so both
		// native methods are bound before either callback can be invoked.
		mono.android.Runtime.register ("Com.Salesforce.Android.Chat.Core.ISessionStateListenerImplementor, SalesforceChatCore", SessionStateListenerImplementor.class, __md_methods);
	}


	public SessionStateListenerImplementor ()
	{
		super ();
		// Because of the getClass check, a subclass instance skips activation here, while an exact
		// instance gets its managed peer created with no constructor arguments.
		if (getClass () == SessionStateListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Chat.Core.ISessionStateListenerImplementor, SalesforceChatCore", "", this, new java.lang.Object[] {  });
	}


	public void onSessionEnded (com.salesforce.android.chat.core.model.ChatEndReason p0)
	{
		n_onSessionEnded (p0);
	}

	private native void n_onSessionEnded (com.salesforce.android.chat.core.model.ChatEndReason p0);


	public void onSessionStateChange (com.salesforce.android.chat.core.model.ChatSessionState p0)
	{
		n_onSessionStateChange (p0);
	}

	private native void n_onSessionStateChange (com.salesforce.android.chat.core.model.ChatSessionState p0);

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
