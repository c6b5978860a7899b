/*
 * Forwards error-state callbacks from Java into managed Mono code and returns the managed answer.
 * The static initializer registers one native method and the constructor activates the managed
 * peer. The onErrorState method passes both strings unchanged and returns the boolean the native
 * method gives back.
 */
package mono.com.nuance.richengine.render.util;

import com.ixnotec.richengine.render.util.ErrorStateHandler;

import mono.android.IGCUserPeer;

public class ErrorStateHandler_OnErrorStateListenerImplementor
	implements
		IGCUserPeer,
		ErrorStateHandler.OnErrorStateListener
{
	/** @hide */
	public static final String __md_methods;
	static {
		// The Z at the end of the JNI signature marks the boolean return, which must match the
		// declared native method.
		__md_methods = 
			"n_onErrorState:(Ljava/lang/String;Ljava/lang/String;)Z:GetOnErrorState_Ljava_lang_String_Ljava_lang_String_Handler:Com.Nuance.Richengine.Render.Util.ErrorStateHandler/IOnErrorStateListenerInvoker, Nuance.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Nuance.Richengine.Render.Util.ErrorStateHandler+IOnErrorStateListenerImplementor, Nuance.Android", ErrorStateHandler_OnErrorStateListenerImplementor.class, __md_methods);
	}
	
	
	public ErrorStateHandler_OnErrorStateListenerImplementor ()
	{
		super ();
		if (getClass () == ErrorStateHandler_OnErrorStateListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Nuance.Richengine.Render.Util.ErrorStateHandler+IOnErrorStateListenerImplementor, Nuance.Android", "", this, new java.lang.Object[] {  });
	}


	public boolean onErrorState (java.lang.String p0, java.lang.String p1)
	{
		return n_onErrorState (p0, p1);
	}

	private native boolean n_onErrorState (java.lang.String p0, java.lang.String p1);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Skipped when nothing was ever added, since the list is only created by
		// monodroidAddReference.
		if (refList != null)
			refList.clear ();
	}
}
