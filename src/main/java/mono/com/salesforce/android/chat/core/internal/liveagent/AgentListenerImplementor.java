/*
 * Relays agent events from the live-agent Java listener into managed code. Joins and transfers
 * carry AgentInformation, conference joins and leaves carry a String, messages carry a
 * ChatMessage, typing carries a boolean, and the transfer-initiated callback carries nothing. Each
 * public method forwards its arguments unchanged to a private native method of the same name with
 * an n_ prefix, bound through the seven-entry table that the static block registers. Construction
 * activates the managed peer, and refList keeps the objects added for that peer reachable from
 * Java.
 */
package mono.com.salesforce.android.chat.core.internal.liveagent;

public class AgentListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.chat.core.internal.liveagent.AgentListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry's JNI signature must match its native declaration below: for example, (Z)V is
		// one boolean returning void and ()V takes nothing. Changing a callback's parameters
		// therefore means changing both its line here and its native method.
		__md_methods = 
			"n_onAgentJoined:(Lcom/salesforce/android/chat/core/model/AgentInformation;)V:GetOnAgentJoined_Lcom_salesforce_android_chat_core_model_AgentInformation_Handler:Com.Salesforce.Android.Chat.Core.Internal.Liveagent.IAgentListenerInvoker, SalesforceChatCore\n" +
			"n_onAgentJoinedConference:(Ljava/lang/String;)V:GetOnAgentJoinedConference_Ljava_lang_String_Handler:Com.Salesforce.Android.Chat.Core.Internal.Liveagent.IAgentListenerInvoker, SalesforceChatCore\n" +
			"n_onAgentLeftConference:(Ljava/lang/String;)V:GetOnAgentLeftConference_Ljava_lang_String_Handler:Com.Salesforce.Android.Chat.Core.Internal.Liveagent.IAgentListenerInvoker, SalesforceChatCore\n" +
			"n_onChatMessageReceived:(Lcom/salesforce/android/chat/core/model/ChatMessage;)V:GetOnChatMessageReceived_Lcom_salesforce_android_chat_core_model_ChatMessage_Handler:Com.Salesforce.Android.Chat.Core.Internal.Liveagent.IAgentListenerInvoker, SalesforceChatCore\n" +
			"n_onChatTransferred:(Lcom/salesforce/android/chat/core/model/AgentInformation;)V:GetOnChatTransferred_Lcom_salesforce_android_chat_core_model_AgentInformation_Handler:Com.Salesforce.Android.Chat.Core.Internal.Liveagent.IAgentListenerInvoker, SalesforceChatCore\n" +
			"n_onIsAgentTyping:(Z)V:GetOnIsAgentTyping_ZHandler:Com.Salesforce.Android.Chat.Core.Internal.Liveagent.IAgentListenerInvoker, SalesforceChatCore\n" +
			"n_onTransferToButtonInitiated:()V:GetOnTransferToButtonInitiatedHandler:Com.Salesforce.Android.Chat.Core.Internal.Liveagent.IAgentListenerInvoker, SalesforceChatCore\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Chat.Core.Internal.Liveagent.IAgentListenerImplementor, SalesforceChatCore", AgentListenerImplementor.class, __md_methods);
	}


	public AgentListenerImplementor ()
	{
		super ();
		// This is skipped for subclasses, so only a direct instance of this class activates its
		// managed peer here, with no constructor arguments.
		if (getClass () == AgentListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Chat.Core.Internal.Liveagent.IAgentListenerImplementor, SalesforceChatCore", "", this, new java.lang.Object[] {  });
	}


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


	/**
	 * The boolean crosses as the JNI type Z, matching the (Z)V entry in the method table.
	 */
	public void onIsAgentTyping (boolean p0)
	{
		n_onIsAgentTyping (p0);
	}

	private native void n_onIsAgentTyping (boolean p0);


	public void onTransferToButtonInitiated ()
	{
		n_onTransferToButtonInitiated ();
	}

	private native void n_onTransferToButtonInitiated ();

	private java.util.ArrayList refList;
	/**
	 * The list is created lazily on the first added reference; until then monodroidClearReferences
	 * does nothing.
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
