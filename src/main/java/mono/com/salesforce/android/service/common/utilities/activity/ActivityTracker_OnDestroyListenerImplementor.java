/*
 * Forwards activity-destroy callbacks to a managed listener through the Mono runtime. The static
 * block registers the native method and its descriptor, the constructor activates the managed
 * counterpart with no arguments, and onActivityDestroy passes the Activity on unchanged.
 */
package mono.com.salesforce.android.service.common.utilities.activity;

public class ActivityTracker_OnDestroyListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.service.common.utilities.activity.ActivityTracker.OnDestroyListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onActivityDestroy:(Landroid/app/Activity;)V:GetOnActivityDestroy_Landroid_app_Activity_Handler:Com.Salesforce.Android.Service.Common.Utilities.Activity.ActivityTracker/IOnDestroyListenerInvoker, SalesforceUtilities.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Service.Common.Utilities.Activity.ActivityTracker+IOnDestroyListenerImplementor, SalesforceUtilities.Android", ActivityTracker_OnDestroyListenerImplementor.class, __md_methods);
	}


	public ActivityTracker_OnDestroyListenerImplementor ()
	{
		super ();
		// Activation happens only when the object is exactly this class, and subclasses bypass
		// this call.
		if (getClass () == ActivityTracker_OnDestroyListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Service.Common.Utilities.Activity.ActivityTracker+IOnDestroyListenerImplementor, SalesforceUtilities.Android", "", this, new java.lang.Object[] {  });
	}


	public void onActivityDestroy (android.app.Activity activity)
	{
		n_onActivityDestroy (activity);
	}

	/**
	 * This method has no Java body. A static initializer runs before the first constructor, so
	 * registration happens before any call reaches this method.
	 */
	private native void n_onActivityDestroy (android.app.Activity p0);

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
