/*
 * Gives a managed object a Java identity with no callable methods. Registration binds an empty
 * method table, and the constructor only activates the managed peer.
 */
package evvolio;

public class SmartLockService
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Because no entries are listed, the Java side can only create, hold and pass this object.
		__md_methods = 
			"";
		mono.android.Runtime.register ("UPS.MobileX.Droid.Providers.Services.SmartLockService, UPS.MobileX.Droid", SmartLockService.class, __md_methods);
	}


	public SmartLockService ()
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == SmartLockService.class) {
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.Providers.Services.SmartLockService, UPS.MobileX.Droid", "", this, new java.lang.Object[] {  });
		}
	}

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
