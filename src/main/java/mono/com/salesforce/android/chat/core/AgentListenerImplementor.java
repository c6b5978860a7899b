/*
 * Connects every callback of the chat agent listener interface to one managed .NET listener under
 * the Mono runtime. The static initializer registers seven native entries in one table, one for
 * each interface method. Construction activates the matching managed peer. Each public method then
 * passes its argument unchanged to its private native partner, which runs the managed handler, so
 * this class adds no logic of its own. refList lets the runtime keep further Java objects alive
 * while this peer is in use.
 */
package mono.com.salesforce.android.chat.core;


public class AgentListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.chat.core.AgentListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each line pairs a native method with its JNI signature and handler getter, and all seven
		// name the same invoker type. A line added here needs a matching public and native method
		// pair below.
		__md_methods = 
			"n_onAgentIsTyping:(Z)V:GetOnAgentIsTyping_ZHandler:Com.Salesforce.Android.Chat.Core.IAgentListenerInvoker, SalesforceChatCore\n" +
			"n_onAgentJoined:(Lcom/salesforce/android/chat/core/model/AgentInformation;)V:GetOnAgentJoined_Lcom_salesforce_android_chat_core_model_AgentInformation_Handler:Com.Salesforce.Android.Chat.Core.IAgentListenerInvoker, SalesforceChatCore\n" +
			"n_onAgentJoinedConference:(Ljava/lang/String;)V:GetOnAgentJoinedConference_Ljava_lang_String_Handler:Com.Salesforce.Android.Chat.Core.IAgentListenerInvoker, SalesforceChatCore\n" +
			"n_onAgentLeftConference:(Ljava/lang/String;)V:GetOnAgentLeftConference_Ljava_lang_String_Handler:Com.Salesforce.Android.Chat.Core.IAgentListenerInvoker, SalesforceChatCore\n" +
			"n_onChatMessageReceived:(Lcom/salesforce/android/chat/core/model/ChatMessage;)V:GetOnChatMessageReceived_Lcom_salesforce_android_chat_core_model_ChatMessage_Handler:Com.Salesforce.Android.Chat.Core.IAgentListenerInvoker, SalesforceChatCore\n" +
			"n_onChatTransferred:(Lcom/salesforce/android/chat/core/model/AgentInformation;)V:GetOnChatTransferred_Lcom_salesforce_android_chat_core_model_AgentInformation_Handler:Com.Salesforce.Android.Chat.Core.IAgentListenerInvoker, SalesforceChatCore\n" +
			"n_onTransferToButtonInitiated:()V:GetOnTransferToButtonInitiatedHandler:Com.Salesforce.Android.Chat.Core.IAgentListenerInvoker, SalesforceChatCore\n" +
			"";
		// Registration happens once, at class initialization, so each native method is bound
		// before any instance can forward a call.
		mono.android.Runtime.register ("Com.Salesforce.Android.Chat.Core.IAgentListenerImplementor, SalesforceChatCore", AgentListenerImplementor.class, __md_methods);
	}


	public AgentListenerImplementor ()
	{
		super ();
		// An exact instance triggers activation of the managed peer with no constructor arguments;
		// a subclass instance skips it.
		if (getClass () == AgentListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Chat.Core.IAgentListenerImplementor, SalesforceChatCore", "", this, new java.lang.Object[] {  });
	}


	public void onAgentIsTyping (boolean p0)
	{
		// The typing flag is passed through as given.
		n_onAgentIsTyping (p0);
	}

	private native void n_onAgentIsTyping (boolean p0);


	public void onAgentJoined (com.salesforce.android.chat.core.model.AgentInformation p0)
	{
		n_onAgentJoined (p0);
	}

	private native void n_onAgentJoined (com.salesforce.android.chat.core.model.AgentInformation p0);


	public void onAgentJoinedConference (java.lang.String p0)
	{
		n_onAgentJoinedConference (p0);
	}

	private native void n_onAgentJoinedConference (java.lang.String p0);


	public void onAgentLeftConference (java.lang.String p0)
	{
		n_onAgentLeftConference (p0);
	}

	private native void n_onAgentLeftConference (java.lang.String p0);


	public void onChatMessageReceived (com.salesforce.android.chat.core.model.ChatMessage p0)
	{
		n_onChatMessageReceived (p0);
	}

	private native void n_onChatMessageReceived (com.salesforce.android.chat.core.model.ChatMessage p0);


	public void onChatTransferred (com.salesforce.android.chat.core.model.AgentInformation p0)
	{
		n_onChatTransferred (p0);
	}

	private native void n_onChatTransferred (com.salesforce.android.chat.core.model.AgentInformation p0);


	public void onTransferToButtonInitiated ()
	{
		// This callback carries no data, so its JNI signature is ()V.
		n_onTransferToButtonInitiated ();
	}

	private native void n_onTransferToButtonInitiated ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily and grows by one entry per call, and duplicates are kept.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing empties the list but keeps it allocated; calling this before any add does
		// nothing.
		if (refList != null)
			refList.clear ();
	}
}
