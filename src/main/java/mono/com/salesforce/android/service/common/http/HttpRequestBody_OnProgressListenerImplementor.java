/*
 * Reports request-body progress to managed code: the Mono runtime learns of the native onProgress
 * handler when the class loads, each exact instance is activated against its managed peer, and
 * both long counters from the Java caller are passed through untouched.
 */
package mono.com.salesforce.android.service.common.http;

public class HttpRequestBody_OnProgressListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.service.common.http.HttpRequestBody.OnProgressListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// (JJ)V means two long parameters and no return value; the handler name
		// GetOnProgress_JJHandler echoes that signature.
		__md_methods = 
			"n_onProgress:(JJ)V:GetOnProgress_JJHandler:Com.Salesforce.Android.Service.Common.Http.IHttpRequestBodyOnProgressListenerInvoker, SalesforceChat.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Service.Common.Http.IHttpRequestBodyOnProgressListenerImplementor, SalesforceChat.Android", HttpRequestBody_OnProgressListenerImplementor.class, __md_methods);
	}


	public HttpRequestBody_OnProgressListenerImplementor ()
	{
		super ();
		if (getClass () == HttpRequestBody_OnProgressListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Service.Common.Http.IHttpRequestBodyOnProgressListenerImplementor, SalesforceChat.Android", "", this, new java.lang.Object[] {  });
		}
	}


	public void onProgress (long p0, long p1)
	{
		// Arguments keep their order, and the Java side adds no checks, so any long values,
		// including zero or negative ones, reach native code.
		n_onProgress (p0, p1);
	}

	private native void n_onProgress (long p0, long p1);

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
