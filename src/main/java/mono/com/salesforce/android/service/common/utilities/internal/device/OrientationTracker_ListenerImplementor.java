/*
 * Passes OrientationTracker.Listener orientation changes to a managed peer. The static block
 * registers n_onOrientationChange with mono.android.Runtime, the constructor activates the managed
 * implementor, and onOrientationChange hands its Orientation straight to the native method.
 */
package mono.com.salesforce.android.service.common.utilities.internal.device;


public class OrientationTracker_ListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.service.common.utilities.internal.device.OrientationTracker.Listener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The single newline-terminated entry describes a method that takes one
		// spatial.Orientation and returns void.
		__md_methods = 
			"n_onOrientationChange:(Lcom/salesforce/android/service/common/utilities/spatial/Orientation;)V:GetOnOrientationChange_Lcom_salesforce_android_service_common_utilities_spatial_Orientation_Handler:Com.Salesforce.Android.Service.Common.Utilities.Internal.Device.OrientationTracker/IListenerInvoker, SalesforceUtilities.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Service.Common.Utilities.Internal.Device.OrientationTracker+IListenerImplementor, SalesforceUtilities.Android", OrientationTracker_ListenerImplementor.class, __md_methods);
	}


	public OrientationTracker_ListenerImplementor () 
	{
		super ();
		// Only an instance of exactly this class triggers activation; subclasses bypass it.
		if (getClass () == OrientationTracker_ListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Service.Common.Utilities.Internal.Device.OrientationTracker+IListenerImplementor, SalesforceUtilities.Android", "", this, new java.lang.Object[] {  });
		}
	}


	public void onOrientationChange (com.salesforce.android.service.common.utilities.spatial.Orientation p0)
	{
		// A null orientation is forwarded as it is.
		n_onOrientationChange (p0);
	}

	private native void n_onOrientationChange (com.salesforce.android.service.common.utilities.spatial.Orientation p0);

	/**
	 * Stays null until the first monodroidAddReference. Clearing keeps the emptied list for reuse.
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
