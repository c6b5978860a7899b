/*
 * Relays the two pre-chat UI events, cancel and submit, to a managed listener. Both native methods
 * are registered in one string when the class loads, and the constructor activates the managed
 * peer. Each public callback then calls its own native counterpart with no arguments.
 */
package mono.com.salesforce.android.chat.ui;

public class PreChatUIListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.chat.ui.PreChatUIListener
{
	public static final String __md_methods;
	static {
		// There is one entry per native method, one per line; a native method with no entry here
		// is not bound to a managed handler.
		__md_methods = 
			"n_onPreChatCancelled:()V:GetOnPreChatCancelledHandler:Com.Salesforce.Android.Chat.UI.IPreChatUIListenerInvoker, SalesforceChatUI\n" +
			"n_onPreChatSubmitted:()V:GetOnPreChatSubmittedHandler:Com.Salesforce.Android.Chat.UI.IPreChatUIListenerInvoker, SalesforceChatUI\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Chat.UI.IPreChatUIListenerImplementor, SalesforceChatUI", PreChatUIListenerImplementor.class, __md_methods);
	}
	
	public PreChatUIListenerImplementor ()
	{
		super ();
		if (getClass () == PreChatUIListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Chat.UI.IPreChatUIListenerImplementor, SalesforceChatUI", "", this, new java.lang.Object[] {  });
	}
	
	public void onPreChatCancelled ()
	{
		n_onPreChatCancelled ();
	}
	private native void n_onPreChatCancelled ();
	
	/**
	 * This class keeps no state between this callback and onPreChatCancelled, so calls in any
	 * order or repeated calls are passed through as they arrive.
	 */
	public void onPreChatSubmitted ()
	{
		n_onPreChatSubmitted ();
	}
	private native void n_onPreChatSubmitted ();
	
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
