/*
 * Links activity-start callbacks to managed code. The static initializer registers this class and
 * its descriptor string with the Mono runtime, and the constructor activates the managed peer only
 * for this exact class. onActivityStart delegates to the native method, whose body lies outside
 * Java.
 */
package mono.com.salesforce.android.service.common.utilities.activity;

public class ActivityTracker_OnStartListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.service.common.utilities.activity.ActivityTracker.OnStartListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onActivityStart:(Landroid/app/Activity;)V:GetOnActivityStart_Landroid_app_Activity_Handler:Com.Salesforce.Android.Service.Common.Utilities.Activity.ActivityTracker/IOnStartListenerInvoker, SalesforceUtilities.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Service.Common.Utilities.Activity.ActivityTracker+IOnStartListenerImplementor, SalesforceUtilities.Android", ActivityTracker_OnStartListenerImplementor.class, __md_methods);
	}


	public ActivityTracker_OnStartListenerImplementor ()
	{
		super ();
		if (getClass () == ActivityTracker_OnStartListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Service.Common.Utilities.Activity.ActivityTracker+IOnStartListenerImplementor, SalesforceUtilities.Android", "", this, new java.lang.Object[] {  });
	}


	public void onActivityStart (android.app.Activity activity)
	{
		n_onActivityStart (activity);
	}

	private native void n_onActivityStart (android.app.Activity p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Empties the list so the objects it held are no longer kept reachable through this peer.
	 * Before any add the field is null and the call does nothing.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
