/*
 * Receives broadcasts for the app and hands each context and intent straight to native code, which
 * does all the work. Loading the class binds that native method, and the constructor creates the
 * managed peer.
 */
package evvalor;

public class CancelNotification
	extends android.content.BroadcastReceiver
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n" +
			"";
		mono.android.Runtime.register ("UPS.MobileX.Droid.Providers.Push.CancelNotification, UPS.MobileX.Droid", CancelNotification.class, __md_methods);
	}


	public CancelNotification ()
	{
		super ();
		if (getClass () == CancelNotification.class)
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.Providers.Push.CancelNotification, UPS.MobileX.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Returns only when the native handler returns; the context and intent are passed on without
	 * any checks.
	 */
	@Override
	public void onReceive (android.content.Context context, android.content.Intent intent)
	{
		n_onReceive (context, intent);
	}

	private native void n_onReceive (android.content.Context context, android.content.Intent intent);

	/**
	 * Objects added here stay strongly reachable from this receiver until the list is cleared, and
	 * adding the same object again appends it a second time.
	 */
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
