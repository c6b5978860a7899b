/*
 * Passes activity-resume notifications to a managed listener. Loading the class registers its
 * single native method with the Mono runtime, and a plain construction asks TypeManager to
 * activate the matching managed instance. Each onActivityResume call goes directly to that native
 * method with the same Activity.
 */
package mono.com.salesforce.android.service.common.utilities.activity;

public class ActivityTracker_OnResumeListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.service.common.utilities.activity.ActivityTracker.OnResumeListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The string lists one entry: the native name, a JNI signature that takes an Activity and
		// returns void, the handler name, and the managed type that provides it.
		__md_methods = 
			"n_onActivityResume:(Landroid/app/Activity;)V:GetOnActivityResume_Landroid_app_Activity_Handler:Com.Salesforce.Android.Service.Common.Utilities.Activity.ActivityTracker/IOnResumeListenerInvoker, SalesforceUtilities.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Service.Common.Utilities.Activity.ActivityTracker+IOnResumeListenerImplementor, SalesforceUtilities.Android", ActivityTracker_OnResumeListenerImplementor.class, __md_methods);
	}


	public ActivityTracker_OnResumeListenerImplementor ()
	{
		super ();
		if (getClass () == ActivityTracker_OnResumeListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Service.Common.Utilities.Activity.ActivityTracker+IOnResumeListenerImplementor, SalesforceUtilities.Android", "", this, new java.lang.Object[] {  });
	}


	public void onActivityResume (android.app.Activity activity)
	{
		n_onActivityResume (activity);
	}

	private native void n_onActivityResume (android.app.Activity p0);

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
