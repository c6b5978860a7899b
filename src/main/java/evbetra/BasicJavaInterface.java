/*
 * Exposes two methods to JavaScript in a web view and forwards each call, argument unchanged, to
 * native code bound when the class loads. The constructor activates the managed peer, and the
 * reference list keeps objects the runtime hands over alive.
 */
package evbetra;

public class BasicJavaInterface
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each line pairs a native method and its JNI signature with the name the managed side
		// uses to handle it.
		__md_methods = 
			"n_invokeCameraAction:()V:__export__\n" +
			"n_invokePrinterAction:(Ljava/lang/String;)V:__export__\n" +
			"";
		mono.android.Runtime.register ("UPS.MobileX.Droid.JavaInterface.BasicJavaInterface, UPS.MobileX.Droid", BasicJavaInterface.class, __md_methods);
	}


	public BasicJavaInterface ()
	{
		super ();
		if (getClass () == BasicJavaInterface.class)
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.JavaInterface.BasicJavaInterface, UPS.MobileX.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * This annotation is what lets page script call the method once the object is added to a web
	 * view as a JavaScript interface.
	 */
	@android.webkit.JavascriptInterface

	public void invokeCameraAction ()
	{
		n_invokeCameraAction ();
	}

	private native void n_invokeCameraAction ();


	@android.webkit.JavascriptInterface

	public void invokePrinterAction (java.lang.String data)
	{
		n_invokePrinterAction (data);
	}

	private native void n_invokePrinterAction (java.lang.String data);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
