/*
 * Hands activity-stop events from Java to a managed listener through the Mono runtime. The class
 * registers when it loads, construction activates its managed peer, and onActivityStop forwards
 * the Activity to native code.
 */
package mono.com.salesforce.android.service.common.utilities.activity;

public class ActivityTracker_OnStopListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.service.common.utilities.activity.ActivityTracker.OnStopListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onActivityStop:(Landroid/app/Activity;)V:GetOnActivityStop_Landroid_app_Activity_Handler:Com.Salesforce.Android.Service.Common.Utilities.Activity.ActivityTracker/IOnStopListenerInvoker, SalesforceUtilities.Android\n" +
			"";
		// This runs once per class load, before any constructor or method of this class can be
		// called.
		mono.android.Runtime.register ("Com.Salesforce.Android.Service.Common.Utilities.Activity.ActivityTracker+IOnStopListenerImplementor, SalesforceUtilities.Android", ActivityTracker_OnStopListenerImplementor.class, __md_methods);
	}


	public ActivityTracker_OnStopListenerImplementor ()
	{
		super ();
		// A subclass fails this equality test and so skips activation here.
		if (getClass () == ActivityTracker_OnStopListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Service.Common.Utilities.Activity.ActivityTracker+IOnStopListenerImplementor, SalesforceUtilities.Android", "", this, new java.lang.Object[] {  });
	}


	public void onActivityStop (android.app.Activity activity)
	{
		n_onActivityStop (activity);
	}

	private native void n_onActivityStop (android.app.Activity p0);

	/**
	 * This list of strong references for the runtime is created on first use, and
	 * monodroidClearReferences drops the references without discarding the list.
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
