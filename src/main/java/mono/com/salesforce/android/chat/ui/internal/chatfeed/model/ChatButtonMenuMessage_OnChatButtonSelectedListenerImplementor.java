/*
 * Carries a button selection from a chat button-menu message over to managed code. When the class
 * loads, its single native method is registered under a signature that names both argument types,
 * and the constructor activates the managed peer. onChatButtonSelected then passes the message and
 * the chosen button straight to n_onChatButtonSelected. A reference list held for the managed peer
 * keeps added Java objects reachable until it is cleared.
 */
package mono.com.salesforce.android.chat.ui.internal.chatfeed.model;

public class ChatButtonMenuMessage_OnChatButtonSelectedListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.chat.ui.internal.chatfeed.model.ChatButtonMenuMessage.OnChatButtonSelectedListener
{
	public static final String __md_methods;
	static {
		// The $ in ChatWindowButtonMenu$Button is the JNI form of the nested Button class, and the
		// handler getter name repeats both argument types with underscores. The two parameter
		// types, in this order, match the native declaration.
		__md_methods = 
			"n_onChatButtonSelected:(Lcom/salesforce/android/chat/ui/internal/chatfeed/model/ChatButtonMenuMessage;Lcom/salesforce/android/chat/core/model/ChatWindowButtonMenu$Button;)V:GetOnChatButtonSelected_Lcom_salesforce_android_chat_ui_internal_chatfeed_model_ChatButtonMenuMessage_Lcom_salesforce_android_chat_core_model_ChatWindowButtonMenu_Button_Handler:Com.Salesforce.Android.Chat.UI.Internal.Chatfeed.Model.ChatButtonMenuMessage/IOnChatButtonSelectedListenerInvoker, SalesforceChatUI\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Chat.UI.Internal.Chatfeed.Model.ChatButtonMenuMessage+IOnChatButtonSelectedListenerImplementor, SalesforceChatUI", ChatButtonMenuMessage_OnChatButtonSelectedListenerImplementor.class, __md_methods);
	}
	
	public ChatButtonMenuMessage_OnChatButtonSelectedListenerImplementor ()
	{
		super ();
		if (getClass () == ChatButtonMenuMessage_OnChatButtonSelectedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Chat.UI.Internal.Chatfeed.Model.ChatButtonMenuMessage+IOnChatButtonSelectedListenerImplementor, SalesforceChatUI", "", this, new java.lang.Object[] {  });
	}
	
	public void onChatButtonSelected (com.salesforce.android.chat.ui.internal.chatfeed.model.ChatButtonMenuMessage message, com.salesforce.android.chat.core.model.ChatWindowButtonMenu.Button button)
	{
		// Both objects go through as the caller supplied them, null included, with no checks at
		// this point.
		n_onChatButtonSelected (message, button);
	}
	private native void n_onChatButtonSelected (com.salesforce.android.chat.ui.internal.chatfeed.model.ChatButtonMenuMessage message, com.salesforce.android.chat.core.model.ChatWindowButtonMenu.Button button);
	
	private java.util.ArrayList refList;
	/**
	 * Adding the same object twice stores it twice, because an ArrayList keeps duplicates.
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
