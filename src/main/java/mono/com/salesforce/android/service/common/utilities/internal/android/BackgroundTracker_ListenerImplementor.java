/*
 * Bridges BackgroundTracker.Listener callbacks into a managed peer. Loading the class registers
 * the native method table with mono.android.Runtime, the constructor activates the matching
 * managed type, and onBackgroundChange passes its flag to the native n_onBackgroundChange.
 */
package mono.com.salesforce.android.service.common.utilities.internal.android;


public class BackgroundTracker_ListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.service.common.utilities.internal.android.BackgroundTracker.Listener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry has the form name:JNI signature:handler:invoker type and ends with a newline;
		// "(Z)V" means one boolean argument and no return value, matching onBackgroundChange.
		__md_methods = 
			"n_onBackgroundChange:(Z)V:GetOnBackgroundChange_ZHandler:Com.Salesforce.Android.Service.Common.Utilities.Internal.Android.BackgroundTracker/IListenerInvoker, SalesforceUtilities.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Service.Common.Utilities.Internal.Android.BackgroundTracker+IListenerImplementor, SalesforceUtilities.Android", BackgroundTracker_ListenerImplementor.class, __md_methods);
	}


	public BackgroundTracker_ListenerImplementor () 
	{
		super ();
		// Activation runs for exact instances of this class only; a subclass instance skips it.
		if (getClass () == BackgroundTracker_ListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Service.Common.Utilities.Internal.Android.BackgroundTracker+IListenerImplementor, SalesforceUtilities.Android", "", this, new java.lang.Object[] {  });
		}
	}


	public void onBackgroundChange (boolean p0)
	{
		n_onBackgroundChange (p0);
	}

	private native void n_onBackgroundChange (boolean p0);

	/**
	 * Keeps added objects strongly reachable from the Java side. It is created on the first add,
	 * and clearing empties it without dropping the list.
	 */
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
