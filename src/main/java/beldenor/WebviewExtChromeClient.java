/*
 * Passes Android's geolocation permission prompt from this WebChromeClient to a managed handler.
 * The static block registers the single native method, and the constructor activates the managed
 * peer when the instance is exactly this class. The override then forwards its arguments
 * unchanged.
 */
package beldenor;

public class WebviewExtChromeClient
	extends android.webkit.WebChromeClient
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Binds the native callbacks to the managed peer type.
	static {
		// Each entry joins the method name, its JNI signature and the handler getter with colons,
		// and ends with a newline.
		__md_methods = 
			"n_onGeolocationPermissionsShowPrompt:(Ljava/lang/String;Landroid/webkit/GeolocationPermissions$Callback;)V:GetOnGeolocationPermissionsShowPrompt_Ljava_lang_String_Landroid_webkit_GeolocationPermissions_Callback_Handler\n" +
			"";
		mono.android.Runtime.register ("UPS.MobileX.Droid.Renderers.WebViews.WebviewExtChromeClient, UPS.MobileX.Droid", WebviewExtChromeClient.class, __md_methods);
	}


	public WebviewExtChromeClient ()
	{
		super ();
		// Subclasses activate their own managed peer.
		if (getClass () == WebviewExtChromeClient.class)
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.Renderers.WebViews.WebviewExtChromeClient, UPS.MobileX.Droid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onGeolocationPermissionsShowPrompt (java.lang.String origin, android.webkit.GeolocationPermissions.Callback callback)
	{
		// The Java side never invokes callback, so answering the prompt is left to the managed
		// handler.
		n_onGeolocationPermissionsShowPrompt (origin, callback);
	}

	private native void n_onGeolocationPermissionsShowPrompt (java.lang.String origin, android.webkit.GeolocationPermissions.Callback callback);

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
