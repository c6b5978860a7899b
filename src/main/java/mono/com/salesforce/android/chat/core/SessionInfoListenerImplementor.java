/*
 * Relays session-info callbacks from Java into managed code: the listener method hands its
 * ChatSessionInfo argument unchanged to a private native method. The static block registers that
 * method with the Mono runtime before any instance exists.
 */
package mono.com.salesforce.android.chat.core;

public class SessionInfoListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.chat.core.SessionInfoListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onSessionInfoReceived:(Lcom/salesforce/android/chat/core/model/ChatSessionInfo;)V:GetOnSessionInfoReceived_Lcom_salesforce_android_chat_core_model_ChatSessionInfo_Handler:Com.Salesforce.Android.Chat.Core.ISessionInfoListenerInvoker, SalesforceChatCore\n" +
			"";
		// This runs once at class initialization, so the single native entry is bound before the
		// constructor or the callback can run.
		mono.android.Runtime.register ("Com.Salesforce.Android.Chat.Core.ISessionInfoListenerImplementor, SalesforceChatCore", SessionInfoListenerImplementor.class, __md_methods);
	}


	public SessionInfoListenerImplementor ()
	{
		super ();
		if (getClass () == SessionInfoListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Chat.Core.ISessionInfoListenerImplementor, SalesforceChatCore", "", this, new java.lang.Object[] {  });
	}


	public void onSessionInfoReceived (com.salesforce.android.chat.core.model.ChatSessionInfo p0)
	{
		n_onSessionInfoReceived (p0);
	}

	private native void n_onSessionInfoReceived (com.salesforce.android.chat.core.model.ChatSessionInfo p0);

	private java.util.ArrayList refList;
	/**
	 * The list is created on first use and keeps each added object strongly reachable from Java,
	 * null included, until monodroidClearReferences empties it.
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
