/*
 * Relays the Facebook SDK's profile-change notifications to a managed handler, through a native
 * stub registered when the class loads. The constructor activates the managed peer only when the
 * instance is exactly this class.
 */
package jalnerel;

public class FacebookProfileTracker
	extends com.facebook.ProfileTracker
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Binds the native callbacks to the managed peer type.
	static {
		// The signature (Profile, Profile)V must match the parameters of the native stub below.
		__md_methods = 
			"n_onCurrentProfileChanged:(Lcom/facebook/Profile;Lcom/facebook/Profile;)V:GetOnCurrentProfileChanged_Lcom_facebook_Profile_Lcom_facebook_Profile_Handler\n" +
			"";
		mono.android.Runtime.register ("UPS.MobileX.Droid.FacebookProfileTracker, UPS.MobileX.Droid", FacebookProfileTracker.class, __md_methods);
	}


	public FacebookProfileTracker ()
	{
		super ();
		// Subclasses activate their own managed peer.
		if (getClass () == FacebookProfileTracker.class)
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.FacebookProfileTracker, UPS.MobileX.Droid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onCurrentProfileChanged (com.facebook.Profile oldProfile, com.facebook.Profile currentProfile)
	{
		// Arguments keep their order: the old profile first, then the current one.
		n_onCurrentProfileChanged (oldProfile, currentProfile);
	}

	private native void n_onCurrentProfileChanged (com.facebook.Profile oldProfile, com.facebook.Profile currentProfile);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first add and is only cleared after that, never dropped.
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
