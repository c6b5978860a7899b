/*
 * Receives the completion notice of a profiling run from a third-party SDK and hands the result to
 * a managed handler. The class registers itself and one native method when it loads, and the
 * constructor activates the managed peer. complete forwards the result object unchanged.
 */
package evvolio;

public class FraudInfoService_CompletionNotifier
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.tortazo.dalsalio.TMXEndNotifier
{
/** @hide */
	public static final String __md_methods;
	static {
		// The native name and JNI signature in this single entry must match n_complete exactly, or
		// the runtime cannot bind it.
		__md_methods = 
			"n_complete:(Lcom/tortazo/dalsalio/TMXProfilingHandle$Result;)V:GetComplete_Lcom_dalsalio_TrustDefender_TMXProfilingHandle_Result_Handler:Com.Dalsalio.TrustDefender.ITMXEndNotifierInvoker, Dalsalio.Android\n" +
			"";
		mono.android.Runtime.register ("UPS.MobileX.Droid.Providers.Services.FraudInfoService+CompletionNotifier, UPS.MobileX.Droid", FraudInfoService_CompletionNotifier.class, __md_methods);
	}


	public FraudInfoService_CompletionNotifier ()
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == FraudInfoService_CompletionNotifier.class) {
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.Providers.Services.FraudInfoService+CompletionNotifier, UPS.MobileX.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	/**
	 * The caller decides which thread this runs on. This method adds no synchronization before
	 * native code.
	 */
	public void complete (com.tortazo.dalsalio.TMXProfilingHandle.Result result)
	{
		n_complete (result);
	}

	private native void n_complete (com.tortazo.dalsalio.TMXProfilingHandle.Result result);

	/**
	 * Created on the first added reference, and cleared rather than released.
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
