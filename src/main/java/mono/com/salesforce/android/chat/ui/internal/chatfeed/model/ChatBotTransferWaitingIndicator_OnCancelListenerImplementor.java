/*
 * Passes the cancel-button callback of the chat-bot transfer waiting indicator to managed code. On
 * load the class registers its single native method, and the constructor binds a managed peer when
 * the object is built as this exact class. Every onChatBotTransferCancelButtonSelected call is
 * forwarded without arguments, and a lazily built list holds Java references for the managed peer.
 */
package mono.com.salesforce.android.chat.ui.internal.chatfeed.model;

public class ChatBotTransferWaitingIndicator_OnCancelListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.chat.ui.internal.chatfeed.model.ChatBotTransferWaitingIndicator.OnCancelListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onChatBotTransferCancelButtonSelected:()V:GetOnChatBotTransferCancelButtonSelectedHandler:Com.Salesforce.Android.Chat.UI.Internal.Chatfeed.Model.ChatBotTransferWaitingIndicator/IOnCancelListenerInvoker, SalesforceChatUI\n" +
			"";
		// The type name marks the nested managed interface with +, while the handler entry above
		// marks the same nesting with /; both strings are passed exactly as written.
		mono.android.Runtime.register ("Com.Salesforce.Android.Chat.UI.Internal.Chatfeed.Model.ChatBotTransferWaitingIndicator+IOnCancelListenerImplementor, SalesforceChatUI", ChatBotTransferWaitingIndicator_OnCancelListenerImplementor.class, __md_methods);
	}
	
	public ChatBotTransferWaitingIndicator_OnCancelListenerImplementor ()
	{
		super ();
		if (getClass () == ChatBotTransferWaitingIndicator_OnCancelListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Chat.UI.Internal.Chatfeed.Model.ChatBotTransferWaitingIndicator+IOnCancelListenerImplementor, SalesforceChatUI", "", this, new java.lang.Object[] {  });
	}
	
	public void onChatBotTransferCancelButtonSelected ()
	{
		// Nothing is passed or returned, so the call itself is the whole signal to the managed
		// side.
		n_onChatBotTransferCancelButtonSelected ();
	}
	private native void n_onChatBotTransferCancelButtonSelected ();
	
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
