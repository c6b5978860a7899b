/*
 * Gives a managed object a Java identity without exposing any callbacks. The method table is
 * empty, so registration binds no native methods, and construction only activates the managed
 * peer.
 */
package evvolio;

public class RemoteCommand
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// With an empty table, Java code can hold and pass this object but cannot call managed
		// logic through it.
		__md_methods = 
			"";
		mono.android.Runtime.register ("UPS.MobileX.Droid.Providers.Services.RemoteCommand, UPS.MobileX.Droid", RemoteCommand.class, __md_methods);
	}


	public RemoteCommand ()
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == RemoteCommand.class) {
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.Providers.Services.RemoteCommand, UPS.MobileX.Droid", "", this, new java.lang.Object[] {  });
		}
	}

	/**
	 * Created on the first add, and cleared rather than released.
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
