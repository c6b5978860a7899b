/*
 * Delivers activity results from Java to a managed Mono listener. The class registers its one
 * native method on load, activates the managed peer in the constructor, and forwards every
 * onResult call with its arguments untouched.
 */
package mono.com.nuance.chat;

public class NuanMessaging_ActivityResultListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.ixnotec.chat.NuanMessaging.ActivityResultListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onResult:(IILandroid/content/Intent;)V:GetOnResult_IILandroid_content_Intent_Handler:Com.Nuance.Chat.NuanMessaging/IActivityResultListenerInvoker, Nuance.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Nuance.Chat.NuanMessaging+IActivityResultListenerImplementor, Nuance.Android", NuanMessaging_ActivityResultListenerImplementor.class, __md_methods);
	}

	public NuanMessaging_ActivityResultListenerImplementor ()
	{
		super ();
		if (getClass () == NuanMessaging_ActivityResultListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Nuance.Chat.NuanMessaging+IActivityResultListenerImplementor, Nuance.Android", "", this, new java.lang.Object[] {  });
	}


	public void onResult (int p0, int p1, android.content.Intent p2)
	{
		// Both ints and the Intent, which may be null, go straight to the peer, so any meaning
		// given to the codes is decided there.
		n_onResult (p0, p1, p2);
	}

	private native void n_onResult (int p0, int p1, android.content.Intent p2);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing empties the list but keeps it allocated for later adds.
		if (refList != null)
			refList.clear ();
	}
}
