/*
 * Passes a Qualtrics project initialization result, delivered as a Map, to a managed callback.
 * Registering on class load binds run to its native counterpart, and construction activates the
 * managed peer. run forwards the map without reading it.
 */
package evvolio;

public class QualtricsInitializationCallback
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.qualtrics.digital.IQualtricsProjectInitializationCallback
{
/** @hide */
	public static final String __md_methods;
	static {
		// The JNI signature takes a raw java.util.Map, so the types of its keys and values are
		// checked only on the managed side.
		__md_methods = 
			"n_run:(Ljava/util/Map;)V:GetRun_Ljava_util_Map_Handler:Com.Qualtrics.Digital.IQualtricsProjectInitializationCallbackInvoker, QualtricsBinding.Android\n" +
			"";
		mono.android.Runtime.register ("UPS.MobileX.Droid.Providers.Services.QualtricsInitializationCallback, UPS.MobileX.Droid", QualtricsInitializationCallback.class, __md_methods);
	}


	public QualtricsInitializationCallback ()
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == QualtricsInitializationCallback.class) {
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.Providers.Services.QualtricsInitializationCallback, UPS.MobileX.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	/**
	 * The map is handed over as received, including when it is null or empty.
	 */
	public void run (java.util.Map map)
	{
		n_run (map);
	}

	private native void n_run (java.util.Map map);

	/**
	 * Created on the first add, and emptied but kept on clear.
	 */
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
