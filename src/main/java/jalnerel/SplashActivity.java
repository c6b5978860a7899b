/*
 * Activity whose onCreate and onResume calls go straight to a managed implementation, through
 * native stubs registered when the class loads. The constructor activates the managed peer when
 * Android creates exactly this class.
 */
package jalnerel;

public class SplashActivity
	extends android.app.Activity
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Binds the native callbacks to the managed peer type.
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onResume:()V:GetOnResumeHandler\n" +
			"";
		mono.android.Runtime.register ("UPS.MobileX.Droid.SplashActivity, UPS.MobileX.Droid", SplashActivity.class, __md_methods);
	}


	public SplashActivity ()
	{
		super ();
		// Subclasses activate their own managed peer.
		if (getClass () == SplashActivity.class)
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.SplashActivity, UPS.MobileX.Droid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onCreate (android.os.Bundle savedInstanceState)
	{
		// super.onCreate is not called on the Java side, and Android requires it, so the managed
		// handler must make that call; the same holds for super.onResume.
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);


	@Override
	public void onResume ()
	{
		n_onResume ();
	}

	private native void n_onResume ();

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first added reference.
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
