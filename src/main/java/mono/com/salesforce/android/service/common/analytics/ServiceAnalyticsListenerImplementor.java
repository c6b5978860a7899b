/*
 * Delivers analytics events from Java to managed code: registration in the static block maps the
 * one native method to its managed handler in the analytics assembly, construction activates the
 * managed peer for exact instances, and each event's string and map go to native code as given.
 */
package mono.com.salesforce.android.service.common.analytics;

public class ServiceAnalyticsListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.service.common.analytics.ServiceAnalyticsListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Signature (Ljava/lang/String;Ljava/util/Map;)V: a String and a Map in, nothing out.
		__md_methods = 
			"n_onServiceAnalyticsEvent:(Ljava/lang/String;Ljava/util/Map;)V:GetOnServiceAnalyticsEvent_Ljava_lang_String_Ljava_util_Map_Handler:Com.Salesforce.Android.Service.Common.Analytics.IServiceAnalyticsListenerInvoker, SalesforceAnalytics\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Service.Common.Analytics.IServiceAnalyticsListenerImplementor, SalesforceAnalytics", ServiceAnalyticsListenerImplementor.class, __md_methods);
	}


	public ServiceAnalyticsListenerImplementor ()
	{
		super ();
		// For a subclass getClass() differs, so activation is left out here.
		if (getClass () == ServiceAnalyticsListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Service.Common.Analytics.IServiceAnalyticsListenerImplementor, SalesforceAnalytics", "", this, new java.lang.Object[] {  });
		}
	}


	public void onServiceAnalyticsEvent (java.lang.String p0, java.util.Map p1)
	{
		n_onServiceAnalyticsEvent (p0, p1);
	}

	private native void n_onServiceAnalyticsEvent (java.lang.String p0, java.util.Map p1);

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
