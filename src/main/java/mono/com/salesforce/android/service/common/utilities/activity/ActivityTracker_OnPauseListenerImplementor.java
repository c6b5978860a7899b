/*
 * Relays activity-pause events from the Java listener interface into managed code hosted by the
 * Mono runtime. Registration in the static block links the native method, and the constructor
 * creates the managed peer. onActivityPause forwards its argument without checks, so a null
 * Activity is passed along as null.
 */
package mono.com.salesforce.android.service.common.utilities.activity;

public class ActivityTracker_OnPauseListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.service.common.utilities.activity.ActivityTracker.OnPauseListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onActivityPause:(Landroid/app/Activity;)V:GetOnActivityPause_Landroid_app_Activity_Handler:Com.Salesforce.Android.Service.Common.Utilities.Activity.ActivityTracker/IOnPauseListenerInvoker, SalesforceUtilities.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Service.Common.Utilities.Activity.ActivityTracker+IOnPauseListenerImplementor, SalesforceUtilities.Android", ActivityTracker_OnPauseListenerImplementor.class, __md_methods);
	}


	public ActivityTracker_OnPauseListenerImplementor ()
	{
		super ();
		if (getClass () == ActivityTracker_OnPauseListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Service.Common.Utilities.Activity.ActivityTracker+IOnPauseListenerImplementor, SalesforceUtilities.Android", "", this, new java.lang.Object[] {  });
	}


	public void onActivityPause (android.app.Activity activity)
	{
		n_onActivityPause (activity);
	}

	private native void n_onActivityPause (android.app.Activity p0);

	private java.util.ArrayList refList;
	/**
	 * Appends any object, including null or a duplicate, and creates the list on first use so a
	 * peer that never receives references allocates nothing.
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
