/*
 * Java-side peer of a managed web view renderer that overrides nothing of WebviewExtRenderer.
 * Loading the class registers it with the Mono runtime. Each constructor builds the inherited view
 * first. It then asks the runtime to create the managed object, but only when the instance is
 * exactly this class.
 */
package beldenor;

public class FMDWebviewExtRenderer
	extends beldenor.WebviewExtRenderer
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Registers this type with its managed peer.
	static {
		__md_methods = 
			"";
		// This runs on first use of the class, so registration comes before any activation.
		mono.android.Runtime.register ("UPS.MobileX.Droid.Renderers.WebViews.FMDWebviewExtRenderer, UPS.MobileX.Droid", FMDWebviewExtRenderer.class, __md_methods);
	}


	public FMDWebviewExtRenderer (android.content.Context context)
	{
		super (context);
		// Subclasses activate their own managed peer.
		if (getClass () == FMDWebviewExtRenderer.class)
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.Renderers.WebViews.FMDWebviewExtRenderer, UPS.MobileX.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public FMDWebviewExtRenderer (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == FMDWebviewExtRenderer.class)
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.Renderers.WebViews.FMDWebviewExtRenderer, UPS.MobileX.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public FMDWebviewExtRenderer (android.content.Context context, android.util.AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
		// Parameter types are separated by colons, in the same order as the argument array;
		// defStyle is boxed and described as System.Int32.
		if (getClass () == FMDWebviewExtRenderer.class)
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.Renderers.WebViews.FMDWebviewExtRenderer, UPS.MobileX.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyle });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first add only; null or repeated objects are kept as given.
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
