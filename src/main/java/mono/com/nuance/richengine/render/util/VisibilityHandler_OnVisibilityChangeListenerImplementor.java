/*
 * Forwards visibility-change callbacks from Java into managed Mono code. The static initializer
 * registers the single native method and the constructor activates the managed peer. The
 * onVisibilityChange method calls that native method with no arguments.
 */
package mono.com.nuance.richengine.render.util;

import com.ixnotec.richengine.render.util.VisibilityHandler;

import mono.android.IGCUserPeer;

public class VisibilityHandler_OnVisibilityChangeListenerImplementor
	implements
		IGCUserPeer,
		VisibilityHandler.OnVisibilityChangeListener
{
	/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onVisibilityChange:()V:GetOnVisibilityChangeHandler:Com.Nuance.Richengine.Render.Util.VisibilityHandler/IOnVisibilityChangeListenerInvoker, Nuance.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Nuance.Richengine.Render.Util.VisibilityHandler+IOnVisibilityChangeListenerImplementor, Nuance.Android", VisibilityHandler_OnVisibilityChangeListenerImplementor.class, __md_methods);
	}
	
	
	public VisibilityHandler_OnVisibilityChangeListenerImplementor ()
	{
		super ();
		// Activation passes an empty argument array, matching this parameterless constructor, and
		// subclasses skip it to activate their own managed type.
		if (getClass () == VisibilityHandler_OnVisibilityChangeListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Nuance.Richengine.Render.Util.VisibilityHandler+IOnVisibilityChangeListenerImplementor, Nuance.Android", "", this, new java.lang.Object[] {  });
	}


	public void onVisibilityChange ()
	{
		n_onVisibilityChange ();
	}

	private native void n_onVisibilityChange ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing empties the list but keeps it, so later references reuse the same list.
		if (refList != null)
			refList.clear ();
	}
}
