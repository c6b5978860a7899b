/*
 * Forwards single-tap-up and down gestures to managed code, while the other
 * SimpleOnGestureListener callbacks keep their inherited behaviour. Both overrides return whatever
 * the native call returns, so managed code decides whether each event counts as handled.
 */
package jalnerel;

public class SimpleGestureDetector
	extends android.view.GestureDetector.SimpleOnGestureListener
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Binds the native callbacks to the managed peer type.
	static {
		// Two entries, each returning Z (boolean), matching the two native stubs below.
		__md_methods = 
			"n_onSingleTapUp:(Landroid/view/MotionEvent;)Z:GetOnSingleTapUp_Landroid_view_MotionEvent_Handler\n" +
			"n_onDown:(Landroid/view/MotionEvent;)Z:GetOnDown_Landroid_view_MotionEvent_Handler\n" +
			"";
		mono.android.Runtime.register ("UPS.MobileX.Droid.SimpleGestureDetector, UPS.MobileX.Droid", SimpleGestureDetector.class, __md_methods);
	}


	public SimpleGestureDetector ()
	{
		super ();
		// Subclasses activate their own managed peer.
		if (getClass () == SimpleGestureDetector.class)
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.SimpleGestureDetector, UPS.MobileX.Droid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public boolean onSingleTapUp (android.view.MotionEvent event)
	{
		return n_onSingleTapUp (event);
	}

	private native boolean n_onSingleTapUp (android.view.MotionEvent event);


	@Override
	public boolean onDown (android.view.MotionEvent event)
	{
		// The inherited onDown returns false; here the managed result replaces it, and
		// GestureDetector takes it as the handled flag for the down event.
		return n_onDown (event);
	}

	private native boolean n_onDown (android.view.MotionEvent event);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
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
