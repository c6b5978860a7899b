/*
 * Wraps a managed Runnable so that Java code holding this object can run managed logic. One
 * constructor carries a WebView and a text string to that logic. Loading the class registers it
 * and its single run method with the Mono runtime. Either constructor activates the managed peer,
 * and the second passes view and text on to the managed constructor. run then forwards to native
 * code with no arguments of its own.
 */
package evvolio;

public class DroidJSBridgeResponseService_JSResponseHandler
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		java.lang.Runnable
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_run:()V:GetRunHandler:Java.Lang.IRunnableInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		mono.android.Runtime.register ("UPS.MobileX.Droid.Providers.Services.DroidJSBridgeResponseService+JSResponseHandler, UPS.MobileX.Droid", DroidJSBridgeResponseService_JSResponseHandler.class, __md_methods);
	}


	public DroidJSBridgeResponseService_JSResponseHandler ()
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == DroidJSBridgeResponseService_JSResponseHandler.class) {
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.Providers.Services.DroidJSBridgeResponseService+JSResponseHandler, UPS.MobileX.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public DroidJSBridgeResponseService_JSResponseHandler (android.webkit.WebView view, java.lang.String text)
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == DroidJSBridgeResponseService_JSResponseHandler.class) {
			// The signature string lists the managed parameter types separated by colons, in the
			// same order as the argument array. Changing one without the other breaks activation.
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.Providers.Services.DroidJSBridgeResponseService+JSResponseHandler, UPS.MobileX.Droid", "Android.Webkit.WebView, Mono.Android:System.String, mscorlib", this, new java.lang.Object[] { view, text });
		}
	}


	/**
	 * run takes nothing, so any use of the view or text depends on state handed over at
	 * construction.
	 */
	public void run ()
	{
		n_run ();
	}

	private native void n_run ();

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
