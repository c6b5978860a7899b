/*
 * Lets a web view renderer from the managed runtime act as an Android view. Loading the class
 * registers it with that runtime, and each constructor calls the base view and then activates the
 * matching managed object. The reference list keeps objects handed over by the runtime alive for
 * Java's collector. No native methods are bound, so all view behaviour comes from the base class.
 */
package beldenor;

public class WebviewExtRenderer
	extends crc643f46942d9dd1fff9.WebViewRenderer
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Empty because no Java method here is routed to native code; registration still ties this
		// class to its managed type.
		__md_methods = 
			"";
		mono.android.Runtime.register ("UPS.MobileX.Droid.Renderers.WebViews.WebviewExtRenderer, UPS.MobileX.Droid", WebviewExtRenderer.class, __md_methods);
	}


	public WebviewExtRenderer (android.content.Context context)
	{
		super (context);
		// Only the exact class activates its peer; a subclass skips this so that its own
		// constructor does it once, after every base constructor has finished.
		if (getClass () == WebviewExtRenderer.class)
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.Renderers.WebViews.WebviewExtRenderer, UPS.MobileX.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public WebviewExtRenderer (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == WebviewExtRenderer.class)
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.Renderers.WebViews.WebviewExtRenderer, UPS.MobileX.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public WebviewExtRenderer (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == WebviewExtRenderer.class)
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.Renderers.WebViews.WebviewExtRenderer, UPS.MobileX.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}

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
