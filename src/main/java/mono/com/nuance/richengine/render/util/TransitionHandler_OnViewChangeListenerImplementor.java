/*
 * Forwards view-change callbacks from Java into managed Mono code. Class loading registers three
 * native methods and the constructor activates the managed peer. The methods onEnd, onViewChange
 * and onViewChangeError each pass their arguments unchanged to the native method of the same name
 * with an n_ prefix. The reference list holds objects strongly from Java until the runtime clears
 * it.
 */
package mono.com.nuance.richengine.render.util;

import com.ixnotec.richengine.render.util.TransitionHandler;

import mono.android.IGCUserPeer;

public class TransitionHandler_OnViewChangeListenerImplementor
	implements
		IGCUserPeer,
		TransitionHandler.OnViewChangeListener
{
	/** @hide */
	public static final String __md_methods;
	static {
		// Entries follow the order name, JNI signature, handler, managed type; onViewChange takes
		// two strings and onViewChangeError takes one, and both return void, marked V.
		__md_methods = 
			"n_onEnd:()V:GetOnEndHandler:Com.Nuance.Richengine.Render.Util.TransitionHandler/IOnViewChangeListenerInvoker, Nuance.Android\n" +
			"n_onViewChange:(Ljava/lang/String;Ljava/lang/String;)V:GetOnViewChange_Ljava_lang_String_Ljava_lang_String_Handler:Com.Nuance.Richengine.Render.Util.TransitionHandler/IOnViewChangeListenerInvoker, Nuance.Android\n" +
			"n_onViewChangeError:(Ljava/lang/String;)V:GetOnViewChangeError_Ljava_lang_String_Handler:Com.Nuance.Richengine.Render.Util.TransitionHandler/IOnViewChangeListenerInvoker, Nuance.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Nuance.Richengine.Render.Util.TransitionHandler+IOnViewChangeListenerImplementor, Nuance.Android", TransitionHandler_OnViewChangeListenerImplementor.class, __md_methods);
	}
	
	
	public TransitionHandler_OnViewChangeListenerImplementor ()
	{
		super ();
		// A subclass fails this check and is activated through its own managed type rather than
		// this one.
		if (getClass () == TransitionHandler_OnViewChangeListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Nuance.Richengine.Render.Util.TransitionHandler+IOnViewChangeListenerImplementor, Nuance.Android", "", this, new java.lang.Object[] {  });
	}


	public void onEnd ()
	{
		n_onEnd ();
	}

	private native void n_onEnd ();


	public void onViewChange (java.lang.String p0, java.lang.String p1)
	{
		n_onViewChange (p0, p1);
	}

	private native void n_onViewChange (java.lang.String p0, java.lang.String p1);


	public void onViewChangeError (java.lang.String p0)
	{
		n_onViewChangeError (p0);
	}

	private native void n_onViewChangeError (java.lang.String p0);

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
