/*
 * Passes a pop-over fragment's button-press callback, which carries a String, to a managed .NET
 * listener under the Mono runtime. The static block registers the native entry point before any
 * call can be made, and the constructor activates the managed peer for exact instances. refList
 * holds objects that must stay reachable while this peer exists.
 */
package mono.com.qualtrics.digital;


public class QualtricsPopOverFragment_OnCreativeButtonPressedListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.qualtrics.digital.QualtricsPopOverFragment.OnCreativeButtonPressedListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreativeButtonPressed:(Ljava/lang/String;)V:GetOnCreativeButtonPressed_Ljava_lang_String_Handler:Com.Qualtrics.Digital.QualtricsPopOverFragment/IOnCreativeButtonPressedListenerInvoker, QualtricsBinding.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Qualtrics.Digital.QualtricsPopOverFragment+IOnCreativeButtonPressedListenerImplementor, QualtricsBinding.Android", QualtricsPopOverFragment_OnCreativeButtonPressedListenerImplementor.class, __md_methods);
	}


	public QualtricsPopOverFragment_OnCreativeButtonPressedListenerImplementor ()
	{
		super ();
		if (getClass () == QualtricsPopOverFragment_OnCreativeButtonPressedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Qualtrics.Digital.QualtricsPopOverFragment+IOnCreativeButtonPressedListenerImplementor, QualtricsBinding.Android", "", this, new java.lang.Object[] {  });
	}


	public void onCreativeButtonPressed (java.lang.String p0)
	{
		// The String is forwarded as given, including null.
		n_onCreativeButtonPressed (p0);
	}

	private native void n_onCreativeButtonPressed (java.lang.String p0);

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
