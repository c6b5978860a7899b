/*
 * Passes queue position and wait-time callbacks from Java into managed code: each public callback
 * forwards its int arguments unchanged to a private native method. Those native methods are bound
 * by the registration in the static block, and the constructor activates the matching managed
 * peer.
 */
package mono.com.salesforce.android.chat.core;

public class QueueListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.chat.core.QueueListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The table has one newline-terminated entry per native method: its name, its JNI
		// signature (here (II)V means two ints returning void), its handler getter and its invoker
		// type.
		__md_methods = 
			"n_onQueueEstimatedWaitTimeUpdate:(II)V:GetOnQueueEstimatedWaitTimeUpdate_IIHandler:Com.Salesforce.Android.Chat.Core.IQueueListenerInvoker, SalesforceChatCore\n" +
			"n_onQueuePositionUpdate:(I)V:GetOnQueuePositionUpdate_IHandler:Com.Salesforce.Android.Chat.Core.IQueueListenerInvoker, SalesforceChatCore\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Chat.Core.IQueueListenerImplementor, SalesforceChatCore", QueueListenerImplementor.class, __md_methods);
	}


	public QueueListenerImplementor ()
	{
		super ();
		// Only exact instances of this class activate their managed peer here; subclass instances
		// skip this call.
		if (getClass () == QueueListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Chat.Core.IQueueListenerImplementor, SalesforceChatCore", "", this, new java.lang.Object[] {  });
	}


	public void onQueueEstimatedWaitTimeUpdate (int p0, int p1)
	{
		n_onQueueEstimatedWaitTimeUpdate (p0, p1);
	}

	private native void n_onQueueEstimatedWaitTimeUpdate (int p0, int p1);


	public void onQueuePositionUpdate (int p0)
	{
		n_onQueuePositionUpdate (p0);
	}

	private native void n_onQueuePositionUpdate (int p0);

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
