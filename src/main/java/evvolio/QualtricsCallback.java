/*
 * Passes a Qualtrics targeting result to a managed callback. Registering on class load binds run
 * to its native counterpart, and construction activates the managed peer. run forwards the result
 * without inspecting it.
 */
package evvolio;

public class QualtricsCallback
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.qualtrics.digital.IQualtricsCallback
{
/** @hide */
	public static final String __md_methods;
	static {
		// The handler getter name does not follow the method name run. Keep this entry in step
		// with the managed binding when renaming either side.
		__md_methods = 
			"n_run:(Lcom/qualtrics/digital/TargetingResult;)V:GetQualtricsCallbackRunner_Lcom_qualtrics_digital_TargetingResult_Handler:Com.Qualtrics.Digital.IQualtricsCallbackInvoker, QualtricsBinding.Android\n" +
			"";
		mono.android.Runtime.register ("UPS.MobileX.Droid.Providers.Services.QualtricsCallback, UPS.MobileX.Droid", QualtricsCallback.class, __md_methods);
	}


	public QualtricsCallback ()
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == QualtricsCallback.class) {
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.Providers.Services.QualtricsCallback, UPS.MobileX.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	/**
	 * result goes to native code as it arrives, including null.
	 */
	public void run (com.qualtrics.digital.TargetingResult result)
	{
		n_run (result);
	}

	private native void n_run (com.qualtrics.digital.TargetingResult result);

	/**
	 * Created on the first add, and emptied but kept on clear.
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
