/*
 * Passes messages responses from Java into managed code: the static initializer registers the
 * native onMessagesResponse entry with the Mono runtime, the constructor activates the managed
 * peer only for exact instances, and the callback forwards the response object as is. A lazily
 * created list holds Java objects added through monodroidAddReference until
 * monodroidClearReferences empties it.
 */
package mono.com.salesforce.android.service.common.liveagentclient;

public class MessagesListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.service.common.liveagentclient.MessagesListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The JNI signature takes one MessagesResponse and returns void; the entry ends with a
		// newline, followed by an empty string literal.
		__md_methods = 
			"n_onMessagesResponse:(Lcom/salesforce/android/service/common/liveagentclient/response/MessagesResponse;)V:GetOnMessagesResponse_Lcom_salesforce_android_service_common_liveagentclient_response_MessagesResponse_Handler:Com.Salesforce.Android.Service.Common.Liveagentclient.IMessagesListenerInvoker, SalesforceLiveAgentClient\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Service.Common.Liveagentclient.IMessagesListenerImplementor, SalesforceLiveAgentClient", MessagesListenerImplementor.class, __md_methods);
	}


	public MessagesListenerImplementor ()
	{
		super ();
		if (getClass () == MessagesListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Service.Common.Liveagentclient.IMessagesListenerImplementor, SalesforceLiveAgentClient", "", this, new java.lang.Object[] {  });
		}
	}


	public void onMessagesResponse (com.salesforce.android.service.common.liveagentclient.response.MessagesResponse p0)
	{
		n_onMessagesResponse (p0);
	}

	private native void n_onMessagesResponse (com.salesforce.android.service.common.liveagentclient.response.MessagesResponse p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Duplicates are kept; the list grows by one element per call.
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
