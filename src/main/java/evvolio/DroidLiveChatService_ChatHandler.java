/*
 * Receives Salesforce service SDK Async results and passes them to a managed handler. On class
 * load the static block registers the class and the native counterpart of handleResult with the
 * Mono runtime. The constructors activate the managed peer, one of them passing an Android Context
 * to the managed constructor. When an Async operation reports a result, handleResult forwards the
 * operation and its untyped result together.
 */
package evvolio;

public class DroidLiveChatService_ChatHandler
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.service.common.utilities.control.Async.ResultHandler
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_handleResult:(Lcom/salesforce/android/service/common/utilities/control/Async;Ljava/lang/Object;)V:GetHandleResult_Lcom_salesforce_android_service_common_utilities_control_Async_Ljava_lang_Object_Handler:Com.Salesforce.Android.Service.Common.Utilities.Control.IAsyncResultHandlerInvoker, SalesforceUtilities.Android\n" +
			"";
		mono.android.Runtime.register ("UPS.MobileX.Droid.Providers.Services.DroidLiveChatService+ChatHandler, UPS.MobileX.Droid", DroidLiveChatService_ChatHandler.class, __md_methods);
	}


	public DroidLiveChatService_ChatHandler ()
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == DroidLiveChatService_ChatHandler.class) {
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.Providers.Services.DroidLiveChatService+ChatHandler, UPS.MobileX.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	/**
	 * Use this constructor when the managed handler needs a Context. The no-argument form
	 * activates the peer without one.
	 */
	public DroidLiveChatService_ChatHandler (android.content.Context context)
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == DroidLiveChatService_ChatHandler.class) {
			// The context is passed by position. The signature names its managed type so that the
			// matching managed constructor is chosen.
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.Providers.Services.DroidLiveChatService+ChatHandler, UPS.MobileX.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
		}
	}


	/**
	 * Both arguments are forwarded as is. Because result is a java.lang.Object, no type check
	 * happens before native code, and the managed side must cast it.
	 */
	public void handleResult (com.salesforce.android.service.common.utilities.control.Async async, java.lang.Object result)
	{
		n_handleResult (async, result);
	}

	private native void n_handleResult (com.salesforce.android.service.common.utilities.control.Async async, java.lang.Object result);

	/**
	 * Created on the first add and emptied but kept on clear, the same as in the other peers.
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
