/*
 * Forwards agent-typing notifications from Java to a managed listener: the static initializer
 * registers the native callback with the Mono runtime before any instance exists, the constructor
 * links the Java object to its managed peer, and onAgentIsTyping passes its flag to native code.
 */
package mono.com.salesforce.android.chat.ui.internal.messaging;

public class AgentStatusListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.chat.ui.internal.messaging.AgentStatusListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// (Z)V marks one boolean parameter and a void return, matching onAgentIsTyping.
		__md_methods = 
			"n_onAgentIsTyping:(Z)V:GetOnAgentIsTyping_ZHandler:Com.Salesforce.Android.Chat.UI.Internal.Messaging.IAgentStatusListenerInvoker, SalesforceChatUI\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Chat.UI.Internal.Messaging.IAgentStatusListenerImplementor, SalesforceChatUI", AgentStatusListenerImplementor.class, __md_methods);
	}


	public AgentStatusListenerImplementor ()
	{
		super ();
		if (getClass () == AgentStatusListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Chat.UI.Internal.Messaging.IAgentStatusListenerImplementor, SalesforceChatUI", "", this, new java.lang.Object[] {  });
		}
	}


	public void onAgentIsTyping (boolean p0)
	{
		n_onAgentIsTyping (p0);
	}

	private native void n_onAgentIsTyping (boolean p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Empties the list but keeps it allocated; does nothing if no reference was ever added.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
