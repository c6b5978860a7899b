/*
 * Forwards Android activity-creation callbacks to a managed listener through the Mono runtime. The
 * static block registers the native method before any instance exists, the constructor activates
 * the managed counterpart, and onActivityCreate hands the Activity unchanged to native code.
 */
package mono.com.salesforce.android.service.common.utilities.activity;

public class ActivityTracker_OnCreateListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.service.common.utilities.activity.ActivityTracker.OnCreateListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onActivityCreate:(Landroid/app/Activity;)V:GetOnActivityCreate_Landroid_app_Activity_Handler:Com.Salesforce.Android.Service.Common.Utilities.Activity.ActivityTracker/IOnCreateListenerInvoker, SalesforceUtilities.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Service.Common.Utilities.Activity.ActivityTracker+IOnCreateListenerImplementor, SalesforceUtilities.Android", ActivityTracker_OnCreateListenerImplementor.class, __md_methods);
	}


	public ActivityTracker_OnCreateListenerImplementor ()
	{
		super ();
		if (getClass () == ActivityTracker_OnCreateListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Service.Common.Utilities.Activity.ActivityTracker+IOnCreateListenerImplementor, SalesforceUtilities.Android", "", this, new java.lang.Object[] {  });
	}


	public void onActivityCreate (android.app.Activity activity)
	{
		n_onActivityCreate (activity);
	}

	private native void n_onActivityCreate (android.app.Activity p0);

	/**
	 * Holds strong references added through the runtime, so those objects stay reachable from this
	 * peer. It is created on the first add and stays null until then.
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
		// Clearing keeps the list object for reuse, and with no earlier add there is nothing to
		// clear.
		if (refList != null)
			refList.clear ();
	}
}
