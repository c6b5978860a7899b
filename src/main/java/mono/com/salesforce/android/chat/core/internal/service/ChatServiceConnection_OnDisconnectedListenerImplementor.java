/*
 * Forwards the chat service connection's disconnect callback from Java to a managed .NET listener.
 * Loading the class registers its one native method with the Mono runtime, and the constructor
 * binds a managed peer. Each onServiceDisconnected call then passes straight to that peer, while
 * the reference list keeps Java objects reachable on its behalf.
 */
package mono.com.salesforce.android.chat.core.internal.service;

public class ChatServiceConnection_OnDisconnectedListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.chat.core.internal.service.ChatServiceConnection.OnDisconnectedListener
{
	public static final String __md_methods;
	static {
		// Each newline-ended entry holds four fields: the native method name, its JNI signature
		// (here no arguments and void), the managed handler getter, and the invoker type with its
		// assembly.
		__md_methods = 
			"n_onServiceDisconnected:()V:GetOnServiceDisconnectedHandler:Com.Salesforce.Android.Chat.Core.Internal.Service.ChatServiceConnection/IOnDisconnectedListenerInvoker, SalesforceChatCore\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Chat.Core.Internal.Service.ChatServiceConnection+IOnDisconnectedListenerImplementor, SalesforceChatCore", ChatServiceConnection_OnDisconnectedListenerImplementor.class, __md_methods);
	}
	
	public ChatServiceConnection_OnDisconnectedListenerImplementor ()
	{
		super ();
		// The check skips activation when a subclass is being built, so only an exact instance of
		// this class gets a managed peer, created with an empty constructor signature and no
		// arguments.
		if (getClass () == ChatServiceConnection_OnDisconnectedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Chat.Core.Internal.Service.ChatServiceConnection+IOnDisconnectedListenerImplementor, SalesforceChatCore", "", this, new java.lang.Object[] {  });
	}
	
	public void onServiceDisconnected ()
	{
		n_onServiceDisconnected ();
	}
	private native void n_onServiceDisconnected ();
	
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
