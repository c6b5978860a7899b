/*
 * Forwards menu-item selections from a chat menu message to a managed listener. The static block
 * registers n_onMenuItemSelected with its two-object signature, and the constructor creates the
 * managed peer only for an exact instance. onMenuItemSelected then hands the message and the
 * chosen MenuItem straight over. The ArrayList field keeps Java objects added by the managed side
 * until they are cleared.
 */
package mono.com.salesforce.android.chat.ui.internal.chatfeed.model;

public class ChatMenuMessage_OnMenuItemSelectedListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.chat.ui.internal.chatfeed.model.ChatMenuMessage.OnMenuItemSelectedListener
{
	public static final String __md_methods;
	static {
		// As with the button-menu listener, ChatWindowMenu$MenuItem is the JNI name of the nested
		// MenuItem type, and the V suffix means the call returns nothing.
		__md_methods = 
			"n_onMenuItemSelected:(Lcom/salesforce/android/chat/ui/internal/chatfeed/model/ChatMenuMessage;Lcom/salesforce/android/chat/core/model/ChatWindowMenu$MenuItem;)V:GetOnMenuItemSelected_Lcom_salesforce_android_chat_ui_internal_chatfeed_model_ChatMenuMessage_Lcom_salesforce_android_chat_core_model_ChatWindowMenu_MenuItem_Handler:Com.Salesforce.Android.Chat.UI.Internal.Chatfeed.Model.ChatMenuMessage/IOnMenuItemSelectedListenerInvoker, SalesforceChatUI\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Chat.UI.Internal.Chatfeed.Model.ChatMenuMessage+IOnMenuItemSelectedListenerImplementor, SalesforceChatUI", ChatMenuMessage_OnMenuItemSelectedListenerImplementor.class, __md_methods);
	}
	
	public ChatMenuMessage_OnMenuItemSelectedListenerImplementor ()
	{
		super ();
		if (getClass () == ChatMenuMessage_OnMenuItemSelectedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Chat.UI.Internal.Chatfeed.Model.ChatMenuMessage+IOnMenuItemSelectedListenerImplementor, SalesforceChatUI", "", this, new java.lang.Object[] {  });
	}
	
	/**
	 * The call runs on whichever thread invokes it, and no synchronisation is added on the way to
	 * the native method.
	 */
	public void onMenuItemSelected (com.salesforce.android.chat.ui.internal.chatfeed.model.ChatMenuMessage message, com.salesforce.android.chat.core.model.ChatWindowMenu.MenuItem item)
	{
		n_onMenuItemSelected (message, item);
	}
	private native void n_onMenuItemSelected (com.salesforce.android.chat.ui.internal.chatfeed.model.ChatMenuMessage message, com.salesforce.android.chat.core.model.ChatWindowMenu.MenuItem item);
	
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	
	/**
	 * Before any add, refList is null and this does nothing; afterwards the emptied list is reused
	 * by the next add.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
