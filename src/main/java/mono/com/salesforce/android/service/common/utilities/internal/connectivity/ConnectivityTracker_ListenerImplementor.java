/*
 * Relays ConnectivityTracker.Listener events into a managed peer. Loading the class runs the
 * static block, which registers the single native method and its signature with
 * mono.android.Runtime under the managed type name. The no-argument constructor then activates
 * that managed type for plain instances. Each onConnectivityChanged call passes its ConnectionInfo
 * and both ConnectivityState arguments unchanged to the native n_onConnectivityChanged.
 */
package mono.com.salesforce.android.service.common.utilities.internal.connectivity;


public class ConnectivityTracker_ListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.service.common.utilities.internal.connectivity.ConnectivityTracker.Listener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The JNI signature lists ConnectionInfo, then two ConnectivityState values, then a void
		// return. It must match the declaration of n_onConnectivityChanged below, including
		// parameter order.
		__md_methods = 
			"n_onConnectivityChanged:(Lcom/salesforce/android/service/common/utilities/internal/connectivity/ConnectionInfo;Lcom/salesforce/android/service/common/utilities/internal/connectivity/ConnectivityState;Lcom/salesforce/android/service/common/utilities/internal/connectivity/ConnectivityState;)V:GetOnConnectivityChanged_Lcom_salesforce_android_service_common_utilities_internal_connectivity_ConnectionInfo_Lcom_salesforce_android_service_common_utilities_internal_connectivity_ConnectivityState_Lcom_salesforce_android_service_common_utilities_internal_connectivity_ConnectivityState_Handler:Com.Salesforce.Android.Service.Common.Utilities.Internal.Connectivity.ConnectivityTracker/IListenerInvoker, SalesforceUtilities.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Service.Common.Utilities.Internal.Connectivity.ConnectivityTracker+IListenerImplementor, SalesforceUtilities.Android", ConnectivityTracker_ListenerImplementor.class, __md_methods);
	}


	public ConnectivityTracker_ListenerImplementor () 
	{
		super ();
		// Only an instance of exactly this class is activated here; subclass instances are not.
		if (getClass () == ConnectivityTracker_ListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Service.Common.Utilities.Internal.Connectivity.ConnectivityTracker+IListenerImplementor, SalesforceUtilities.Android", "", this, new java.lang.Object[] {  });
		}
	}


	/**
	 * All three arguments, including nulls, go through in the same order with no checks on the
	 * Java side.
	 */
	public void onConnectivityChanged (com.salesforce.android.service.common.utilities.internal.connectivity.ConnectionInfo p0, com.salesforce.android.service.common.utilities.internal.connectivity.ConnectivityState p1, com.salesforce.android.service.common.utilities.internal.connectivity.ConnectivityState p2)
	{
		n_onConnectivityChanged (p0, p1, p2);
	}

	private native void n_onConnectivityChanged (com.salesforce.android.service.common.utilities.internal.connectivity.ConnectionInfo p0, com.salesforce.android.service.common.utilities.internal.connectivity.ConnectivityState p1, com.salesforce.android.service.common.utilities.internal.connectivity.ConnectivityState p2);

	/**
	 * Starts as null and is created on the first monodroidAddReference. It keeps objects reachable
	 * from this wrapper until monodroidClearReferences empties it.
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
