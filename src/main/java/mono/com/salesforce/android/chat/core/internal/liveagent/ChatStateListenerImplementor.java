/*
 * Relays chat lifecycle events from the live-agent Java listener into managed code: session
 * creation in two forms, state changes, chat end and failed verification. Each public callback
 * forwards its arguments unchanged to a private native method. These methods are bound through the
 * five-entry table that the static block registers with the Mono runtime when the class
 * initializes. The constructor activates the managed peer for direct instances, and refList holds
 * the Java objects added through monodroidAddReference.
 */
package mono.com.salesforce.android.chat.core.internal.liveagent;

public class ChatStateListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.chat.core.internal.liveagent.ChatStateListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// onSessionCreated and onChatSessionCreated take different types, a live-agent client
		// SessionInfo versus a ChatSessionInfo, so each has its own entry and JNI signature. The
		// onStateChanged entry lists two LiveAgentChatState parameters.
		__md_methods = 
			"n_onChatEnded:(Lcom/salesforce/android/chat/core/model/ChatEndReason;)V:GetOnChatEnded_Lcom_salesforce_android_chat_core_model_ChatEndReason_Handler:Com.Salesforce.Android.Chat.Core.Internal.Liveagent.IChatStateListenerInvoker, SalesforceChatCore\n" +
			"n_onChatSessionCreated:(Lcom/salesforce/android/chat/core/model/ChatSessionInfo;)V:GetOnChatSessionCreated_Lcom_salesforce_android_chat_core_model_ChatSessionInfo_Handler:Com.Salesforce.Android.Chat.Core.Internal.Liveagent.IChatStateListenerInvoker, SalesforceChatCore\n" +
			"n_onSessionCreated:(Lcom/salesforce/android/service/common/liveagentclient/SessionInfo;)V:GetOnSessionCreated_Lcom_salesforce_android_service_common_liveagentclient_SessionInfo_Handler:Com.Salesforce.Android.Chat.Core.Internal.Liveagent.IChatStateListenerInvoker, SalesforceChatCore\n" +
			"n_onStateChanged:(Lcom/salesforce/android/chat/core/internal/liveagent/lifecycle/LiveAgentChatState;Lcom/salesforce/android/chat/core/internal/liveagent/lifecycle/LiveAgentChatState;)V:GetOnStateChanged_Lcom_salesforce_android_chat_core_internal_liveagent_lifecycle_LiveAgentChatState_Lcom_salesforce_android_chat_core_internal_liveagent_lifecycle_LiveAgentChatState_Handler:Com.Salesforce.Android.Chat.Core.Internal.Liveagent.IChatStateListenerInvoker, SalesforceChatCore\n" +
			"n_onVerificationFailed:()V:GetOnVerificationFailedHandler:Com.Salesforce.Android.Chat.Core.Internal.Liveagent.IChatStateListenerInvoker, SalesforceChatCore\n" +
			"";
		// Static initialization runs before the first instance is built, so every native method in
		// the table is registered before any callback can reach it.
		mono.android.Runtime.register ("Com.Salesforce.Android.Chat.Core.Internal.Liveagent.IChatStateListenerImplementor, SalesforceChatCore", ChatStateListenerImplementor.class, __md_methods);
	}


	public ChatStateListenerImplementor ()
	{
		super ();
		if (getClass () == ChatStateListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Chat.Core.Internal.Liveagent.IChatStateListenerImplementor, SalesforceChatCore", "", this, new java.lang.Object[] {  });
	}


	public void onChatEnded (com.salesforce.android.chat.core.model.ChatEndReason p0)
	{
		n_onChatEnded (p0);
	}

	private native void n_onChatEnded (com.salesforce.android.chat.core.model.ChatEndReason p0);


	public void onChatSessionCreated (com.salesforce.android.chat.core.model.ChatSessionInfo p0)
	{
		n_onChatSessionCreated (p0);
	}

	private native void n_onChatSessionCreated (com.salesforce.android.chat.core.model.ChatSessionInfo p0);


	public void onSessionCreated (com.salesforce.android.service.common.liveagentclient.SessionInfo p0)
	{
		n_onSessionCreated (p0);
	}

	private native void n_onSessionCreated (com.salesforce.android.service.common.liveagentclient.SessionInfo p0);


	/**
	 * Both states are forwarded in the order received, so p0 and p1 keep their positions in the
	 * native call.
	 */
	public void onStateChanged (com.salesforce.android.chat.core.internal.liveagent.lifecycle.LiveAgentChatState p0, com.salesforce.android.chat.core.internal.liveagent.lifecycle.LiveAgentChatState p1)
	{
		n_onStateChanged (p0, p1);
	}

	private native void n_onStateChanged (com.salesforce.android.chat.core.internal.liveagent.lifecycle.LiveAgentChatState p0, com.salesforce.android.chat.core.internal.liveagent.lifecycle.LiveAgentChatState p1);


	public void onVerificationFailed ()
	{
		n_onVerificationFailed ();
	}

	private native void n_onVerificationFailed ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clearing empties the list but keeps it allocated, so later additions reuse it; before any
	 * addition the list is null and this call does nothing.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
