/*
 * Lets a managed peer act as a HandlerManager.OnTimerElapsedListener. The static block registers
 * n_onTimerElapsed, the constructor activates the managed implementor, and each onTimerElapsed
 * call goes to native code with no arguments.
 */
package mono.com.salesforce.android.service.common.utilities.threading;


public class HandlerManager_OnTimerElapsedListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.service.common.utilities.threading.HandlerManager.OnTimerElapsedListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The "()V" descriptor means no parameters and no return value.
		__md_methods = 
			"n_onTimerElapsed:()V:GetOnTimerElapsedHandler:Com.Salesforce.Android.Service.Common.Utilities.Threading.IHandlerManagerOnTimerElapsedListenerInvoker, SalesforceUtilities.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Service.Common.Utilities.Threading.IHandlerManagerOnTimerElapsedListenerImplementor, SalesforceUtilities.Android", HandlerManager_OnTimerElapsedListenerImplementor.class, __md_methods);
	}


	public HandlerManager_OnTimerElapsedListenerImplementor () 
	{
		super ();
		// Subclass instances skip this activation.
		if (getClass () == HandlerManager_OnTimerElapsedListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Service.Common.Utilities.Threading.IHandlerManagerOnTimerElapsedListenerImplementor, SalesforceUtilities.Android", "", this, new java.lang.Object[] {  });
		}
	}


	public void onTimerElapsed ()
	{
		n_onTimerElapsed ();
	}

	private native void n_onTimerElapsed ();

	/**
	 * Created on the first add. monodroidClearReferences empties it but keeps it, and does nothing
	 * if no object has been added yet.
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
