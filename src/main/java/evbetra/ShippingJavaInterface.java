/*
 * Adds two more script-callable methods to the JavaScript bridge, each forwarding its call to
 * native code, and inherits the camera and printer methods. Its static block registers only its
 * own two natives.
 */
package evbetra;

public class ShippingJavaInterface
	extends evbetra.BasicJavaInterface
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_invokePassIDAction:(Ljava/lang/String;)V:__export__\n" +
			"n_invokeRetrieveIDAction:()V:__export__\n" +
			"";
		mono.android.Runtime.register ("UPS.MobileX.Droid.JavaInterface.ShippingJavaInterface, UPS.MobileX.Droid", ShippingJavaInterface.class, __md_methods);
	}


	public ShippingJavaInterface ()
	{
		super ();
		// The base constructor runs first and skips activation, because getClass() returns this
		// subclass; this check then passes, so the managed peer is created exactly once.
		if (getClass () == ShippingJavaInterface.class)
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.JavaInterface.ShippingJavaInterface, UPS.MobileX.Droid", "", this, new java.lang.Object[] {  });
	}


	@android.webkit.JavascriptInterface

	public void invokePassIDAction (java.lang.String id)
	{
		n_invokePassIDAction (id);
	}

	private native void n_invokePassIDAction (java.lang.String id);


	@android.webkit.JavascriptInterface

	public void invokeRetrieveIDAction ()
	{
		n_invokeRetrieveIDAction ();
	}

	private native void n_invokeRetrieveIDAction ();

	/**
	 * These overrides replace the base ones, so added references go into this class's own list,
	 * not the base class's list.
	 */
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
