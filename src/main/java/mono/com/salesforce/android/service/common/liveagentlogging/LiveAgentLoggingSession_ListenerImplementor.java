/*
 * Connects a Java session listener to its .NET managed peer. The static block registers this class
 * and its three native methods with the Mono runtime. The constructor then creates the managed
 * counterpart. Each callback hands its call unchanged to a native method whose body the managed
 * side supplies, so no listener logic runs in Java.
 */
package mono.com.salesforce.android.service.common.liveagentlogging;

public class LiveAgentLoggingSession_ListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.service.common.liveagentlogging.LiveAgentLoggingSession.Listener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-terminated entry pairs a native method name and its JNI signature with the
		// managed handler and type that implement it. The trailing empty string just closes the
		// concatenation.
		__md_methods = 
			"n_onConnected:()V:GetOnConnectedHandler:Com.Salesforce.Android.Service.Common.Liveagentlogging.ILiveAgentLoggingSessionListenerInvoker, LiveAgent\n" +
			"n_onEnded:()V:GetOnEndedHandler:Com.Salesforce.Android.Service.Common.Liveagentlogging.ILiveAgentLoggingSessionListenerInvoker, LiveAgent\n" +
			"n_onFlush:(Lcom/salesforce/android/service/common/utilities/control/Async;)V:GetOnFlush_Lcom_salesforce_android_service_common_utilities_control_Async_Handler:Com.Salesforce.Android.Service.Common.Liveagentlogging.ILiveAgentLoggingSessionListenerInvoker, LiveAgent\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Service.Common.Liveagentlogging.ILiveAgentLoggingSessionListenerImplementor, LiveAgent", LiveAgentLoggingSession_ListenerImplementor.class, __md_methods);
	}

	public LiveAgentLoggingSession_ListenerImplementor ()
	{
		super ();
		// Activation runs only when this exact class is instantiated, so a subclass constructor
		// does not trigger it here.
		if (getClass () == LiveAgentLoggingSession_ListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Service.Common.Liveagentlogging.ILiveAgentLoggingSessionListenerImplementor, LiveAgent", "", this, new java.lang.Object[] {  });
	}

	public void onConnected ()
	{
		n_onConnected ();
	}

	private native void n_onConnected ();


	public void onEnded ()
	{
		n_onEnded ();
	}

	private native void n_onEnded ();


	public void onFlush (com.salesforce.android.service.common.utilities.control.Async p0)
	{
		n_onFlush (p0);
	}

	private native void n_onFlush (com.salesforce.android.service.common.utilities.control.Async p0);

	/**
	 * Starts null and is created on the first add. It keeps every added object strongly reachable
	 * from this instance until monodroidClearReferences empties it.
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
