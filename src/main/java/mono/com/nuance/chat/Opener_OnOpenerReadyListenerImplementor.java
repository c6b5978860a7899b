/*
 * Passes the opener-ready notification, carrying one string, from Java to a managed Mono listener
 * whose binding is registered when the class loads and whose peer is created in the constructor.
 */
package mono.com.nuance.chat;

public class Opener_OnOpenerReadyListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.ixnotec.chat.Opener.OnOpenerReadyListener
{
	public static final String __md_methods;
	static {
		// (Ljava/lang/String;)V declares one String argument and no result, matching
		// n_onOpenerReady.
		__md_methods = 
			"n_onOpenerReady:(Ljava/lang/String;)V:GetOnOpenerReady_Ljava_lang_String_Handler:Com.Nuance.Chat.Opener/IOnOpenerReadyListenerInvoker, Nuance.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Nuance.Chat.Opener+IOnOpenerReadyListenerImplementor, Nuance.Android", Opener_OnOpenerReadyListenerImplementor.class, __md_methods);
	}

	public Opener_OnOpenerReadyListenerImplementor ()
	{
		super ();
		// The check skips activation for subclasses, so they create their own peer.
		if (getClass () == Opener_OnOpenerReadyListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Nuance.Chat.Opener+IOnOpenerReadyListenerImplementor, Nuance.Android", "", this, new java.lang.Object[] {  });
	}


	public void onOpenerReady (java.lang.String p0)
	{
		// The string goes across as is, including null or empty values.
		n_onOpenerReady (p0);
	}

	private native void n_onOpenerReady (java.lang.String p0);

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
