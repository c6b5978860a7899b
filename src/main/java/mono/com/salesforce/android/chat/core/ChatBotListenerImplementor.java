/*
 * Routes chat-bot menu and transfer-resume callbacks to a managed .NET listener under the Mono
 * runtime. The static block registers four native entries, one for each interface method, and the
 * constructor activates the managed peer for exact instances. Each public method calls its native
 * partner with the same argument and returns once it finishes. refList holds Java objects that
 * must stay reachable with this peer.
 */
package mono.com.salesforce.android.chat.core;


public class ChatBotListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.chat.core.ChatBotListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Three entries take a menu model object and one takes a String. Each returns void, and
		// all share one invoker type.
		__md_methods = 
			"n_onChatButtonMenuReceived:(Lcom/salesforce/android/chat/core/model/ChatWindowButtonMenu;)V:GetOnChatButtonMenuReceived_Lcom_salesforce_android_chat_core_model_ChatWindowButtonMenu_Handler:Com.Salesforce.Android.Chat.Core.IChatBotListenerInvoker, SalesforceChatCore\n" +
			"n_onChatFooterMenuReceived:(Lcom/salesforce/android/chat/core/model/ChatFooterMenu;)V:GetOnChatFooterMenuReceived_Lcom_salesforce_android_chat_core_model_ChatFooterMenu_Handler:Com.Salesforce.Android.Chat.Core.IChatBotListenerInvoker, SalesforceChatCore\n" +
			"n_onChatMenuReceived:(Lcom/salesforce/android/chat/core/model/ChatWindowMenu;)V:GetOnChatMenuReceived_Lcom_salesforce_android_chat_core_model_ChatWindowMenu_Handler:Com.Salesforce.Android.Chat.Core.IChatBotListenerInvoker, SalesforceChatCore\n" +
			"n_onChatResumedAfterTransfer:(Ljava/lang/String;)V:GetOnChatResumedAfterTransfer_Ljava_lang_String_Handler:Com.Salesforce.Android.Chat.Core.IChatBotListenerInvoker, SalesforceChatCore\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Chat.Core.IChatBotListenerImplementor, SalesforceChatCore", ChatBotListenerImplementor.class, __md_methods);
	}


	public ChatBotListenerImplementor ()
	{
		super ();
		// Activation runs only when the object is exactly this class, so a subclass does not
		// create a second peer here.
		if (getClass () == ChatBotListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Chat.Core.IChatBotListenerImplementor, SalesforceChatCore", "", this, new java.lang.Object[] {  });
	}


	public void onChatButtonMenuReceived (com.salesforce.android.chat.core.model.ChatWindowButtonMenu p0)
	{
		// The menu object is passed without a null check, so managed code must handle null if the
		// caller sends it.
		n_onChatButtonMenuReceived (p0);
	}

	private native void n_onChatButtonMenuReceived (com.salesforce.android.chat.core.model.ChatWindowButtonMenu p0);


	public void onChatFooterMenuReceived (com.salesforce.android.chat.core.model.ChatFooterMenu p0)
	{
		n_onChatFooterMenuReceived (p0);
	}

	private native void n_onChatFooterMenuReceived (com.salesforce.android.chat.core.model.ChatFooterMenu p0);


	public void onChatMenuReceived (com.salesforce.android.chat.core.model.ChatWindowMenu p0)
	{
		n_onChatMenuReceived (p0);
	}

	private native void n_onChatMenuReceived (com.salesforce.android.chat.core.model.ChatWindowMenu p0);


	public void onChatResumedAfterTransfer (java.lang.String p0)
	{
		// The String argument goes to managed code unchanged.
		n_onChatResumedAfterTransfer (p0);
	}

	private native void n_onChatResumedAfterTransfer (java.lang.String p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The first add creates the list, and later adds append to it, so every object added stays
		// reachable until a clear.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// A null list means nothing was added yet, so there is nothing to clear.
		if (refList != null)
			refList.clear ();
	}
}
