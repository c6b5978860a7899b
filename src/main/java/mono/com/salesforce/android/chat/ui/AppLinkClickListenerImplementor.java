/*
 * Lets managed code receive app-link clicks from the chat UI. The static block registers the
 * single native handler, the constructor creates the managed peer, and didReceiveAppEventWithURL
 * hands the URL unchanged to it, null included.
 */
package mono.com.salesforce.android.chat.ui;

public class AppLinkClickListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.chat.ui.AppLinkClickListener
{
	public static final String __md_methods;
	static {
		// The signature (Ljava/lang/String;)V means one String argument and no return value, which
		// matches the native declaration below.
		__md_methods = 
			"n_didReceiveAppEventWithURL:(Ljava/lang/String;)V:GetDidReceiveAppEventWithURL_Ljava_lang_String_Handler:Com.Salesforce.Android.Chat.UI.IAppLinkClickListenerInvoker, SalesforceChatUI\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Chat.UI.IAppLinkClickListenerImplementor, SalesforceChatUI", AppLinkClickListenerImplementor.class, __md_methods);
	}
	
	public AppLinkClickListenerImplementor ()
	{
		super ();
		if (getClass () == AppLinkClickListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Chat.UI.IAppLinkClickListenerImplementor, SalesforceChatUI", "", this, new java.lang.Object[] {  });
	}
	
	public void didReceiveAppEventWithURL (java.lang.String url)
	{
		n_didReceiveAppEventWithURL (url);
	}
	private native void n_didReceiveAppEventWithURL (java.lang.String url);
	
	private java.util.ArrayList refList;
	/**
	 * The list is created on first use, so a peer that never receives a reference keeps refList
	 * null.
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
