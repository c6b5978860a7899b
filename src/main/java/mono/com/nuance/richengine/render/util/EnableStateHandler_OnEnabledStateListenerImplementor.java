/*
 * Forwards enabled-state callbacks from Java into managed Mono code. The static initializer
 * registers the two native methods and the constructor creates the managed peer. The methods
 * onEnabledState and onForceDisable each call their native method with no arguments.
 */
package mono.com.nuance.richengine.render.util;

import com.ixnotec.richengine.render.util.EnableStateHandler;

import mono.android.IGCUserPeer;

public class EnableStateHandler_OnEnabledStateListenerImplementor
	implements
		IGCUserPeer,
		EnableStateHandler.OnEnabledStateListener
{
	/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onEnabledState:()V:GetOnEnabledStateHandler:Com.Nuance.Richengine.Render.Util.EnableStateHandler/IOnEnabledStateListenerInvoker, Nuance.Android\n" +
			"n_onForceDisable:()V:GetOnForceDisableHandler:Com.Nuance.Richengine.Render.Util.EnableStateHandler/IOnEnabledStateListenerInvoker, Nuance.Android\n" +
			"";
		// Registration binds these native methods to the handlers listed above, and it runs once,
		// when the class is first loaded.
		mono.android.Runtime.register ("Com.Nuance.Richengine.Render.Util.EnableStateHandler+IOnEnabledStateListenerImplementor, Nuance.Android", EnableStateHandler_OnEnabledStateListenerImplementor.class, __md_methods);
	}
	
	
	public EnableStateHandler_OnEnabledStateListenerImplementor ()
	{
		super ();
		// The class comparison keeps a subclass from activating this type; a subclass activates
		// its own managed type instead.
		if (getClass () == EnableStateHandler_OnEnabledStateListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Nuance.Richengine.Render.Util.EnableStateHandler+IOnEnabledStateListenerImplementor, Nuance.Android", "", this, new java.lang.Object[] {  });
	}


	public void onEnabledState ()
	{
		n_onEnabledState ();
	}

	private native void n_onEnabledState ();


	public void onForceDisable ()
	{
		n_onForceDisable ();
	}

	private native void n_onForceDisable ();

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
