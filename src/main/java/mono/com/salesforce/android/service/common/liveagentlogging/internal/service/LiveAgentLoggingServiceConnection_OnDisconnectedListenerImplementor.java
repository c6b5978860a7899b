/*
 * Relays a service-disconnected notification from Java to a managed .NET peer. Registration in the
 * static block tells the Mono runtime which native method backs the single callback. The
 * constructor activates the managed object, and onServiceDisconnected simply forwards to that
 * native method.
 */
package mono.com.salesforce.android.service.common.liveagentlogging.internal.service;

public class LiveAgentLoggingServiceConnection_OnDisconnectedListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.service.common.liveagentlogging.internal.service.LiveAgentLoggingServiceConnection.OnDisconnectedListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// A single entry: native name, no-argument void signature, handler name, then the managed
		// invoker type and assembly.
		__md_methods = 
			"n_onServiceDisconnected:()V:GetOnServiceDisconnectedHandler:Com.Salesforce.Android.Service.Common.Liveagentlogging.Internal.Service.LiveAgentLoggingServiceConnection/IOnDisconnectedListenerInvoker, LiveAgent\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Service.Common.Liveagentlogging.Internal.Service.LiveAgentLoggingServiceConnection+IOnDisconnectedListenerImplementor, LiveAgent", LiveAgentLoggingServiceConnection_OnDisconnectedListenerImplementor.class, __md_methods);
	}

	public LiveAgentLoggingServiceConnection_OnDisconnectedListenerImplementor ()
	{
		super ();
		// Managed activation happens only for this exact class, not for subclasses.
		if (getClass () == LiveAgentLoggingServiceConnection_OnDisconnectedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Service.Common.Liveagentlogging.Internal.Service.LiveAgentLoggingServiceConnection+IOnDisconnectedListenerImplementor, LiveAgent", "", this, new java.lang.Object[] {  });
	}

	public void onServiceDisconnected ()
	{
		n_onServiceDisconnected ();
	}

	private native void n_onServiceDisconnected ();

	/**
	 * Lazily allocated list of strong references. Objects stay reachable through it until the
	 * clear method runs. Clearing keeps the list object itself.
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
