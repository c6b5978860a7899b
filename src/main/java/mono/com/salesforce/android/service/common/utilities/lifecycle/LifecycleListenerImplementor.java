/*
 * Forwards LifecycleListener callbacks to a managed peer. The static block registers two native
 * methods, n_onMetricTimeout and n_onStateChanged, with mono.android.Runtime before any instance
 * exists. The constructor activates the managed implementor for exact instances. Both callbacks
 * take raw java.lang.Enum values and pass them on without inspecting them.
 */
package mono.com.salesforce.android.service.common.utilities.lifecycle;


public class LifecycleListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.service.common.utilities.lifecycle.LifecycleListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// There are two newline-terminated entries, one per native method. Both signatures use
		// java.lang.Enum, so any enum type is accepted.
		__md_methods = 
			"n_onMetricTimeout:(Ljava/lang/Enum;)V:GetOnMetricTimeout_Ljava_lang_Enum_Handler:Com.Salesforce.Android.Service.Common.Utilities.Lifecycle.ILifecycleListenerInvoker, SalesforceUtilities.Android\n" +
			"n_onStateChanged:(Ljava/lang/Enum;Ljava/lang/Enum;)V:GetOnStateChanged_Ljava_lang_Enum_Ljava_lang_Enum_Handler:Com.Salesforce.Android.Service.Common.Utilities.Lifecycle.ILifecycleListenerInvoker, SalesforceUtilities.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Service.Common.Utilities.Lifecycle.ILifecycleListenerImplementor, SalesforceUtilities.Android", LifecycleListenerImplementor.class, __md_methods);
	}


	public LifecycleListenerImplementor () 
	{
		super ();
		if (getClass () == LifecycleListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Service.Common.Utilities.Lifecycle.ILifecycleListenerImplementor, SalesforceUtilities.Android", "", this, new java.lang.Object[] {  });
		}
	}


	public void onMetricTimeout (java.lang.Enum p0)
	{
		n_onMetricTimeout (p0);
	}

	private native void n_onMetricTimeout (java.lang.Enum p0);


	/**
	 * The two Enum arguments reach the native side in the order they arrive.
	 */
	public void onStateChanged (java.lang.Enum p0, java.lang.Enum p1)
	{
		n_onStateChanged (p0, p1);
	}

	private native void n_onStateChanged (java.lang.Enum p0, java.lang.Enum p1);

	/**
	 * Created on first use; it holds added objects strongly until cleared.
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
