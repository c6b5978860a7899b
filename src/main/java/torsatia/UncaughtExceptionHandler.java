/*
 * Serves as a Java thread's uncaught-exception handler and passes each thread and throwable to a
 * managed peer through a native method. The class registers itself with the Mono runtime when
 * loaded. Its two constructors activate the peer with no arguments or with an Activity. refList
 * pins Java objects the peer asks to keep alive.
 */
package torsatia;

public class UncaughtExceptionHandler
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		java.lang.Thread.UncaughtExceptionHandler
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_uncaughtException:(Ljava/lang/Thread;Ljava/lang/Throwable;)V:GetUncaughtException_Ljava_lang_Thread_Ljava_lang_Throwable_Handler:Java.Lang.Thread/IUncaughtExceptionHandlerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		mono.android.Runtime.register ("UPS.MobileX.Droid.Helpers.UncaughtExceptionHandler, UPS.MobileX.Droid", UncaughtExceptionHandler.class, __md_methods);
	}


	public UncaughtExceptionHandler ()
	{
		super ();
		if (getClass () == UncaughtExceptionHandler.class)
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.Helpers.UncaughtExceptionHandler, UPS.MobileX.Droid", "", this, new java.lang.Object[] {  });
	}

	public UncaughtExceptionHandler (android.app.Activity activity)
	{
		super ();
		// Passes the constructor signature as a type name string together with the activity, so
		// the peer's matching constructor receives it. As with the no-argument form, subclasses
		// skip this step.
		if (getClass () == UncaughtExceptionHandler.class)
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.Helpers.UncaughtExceptionHandler, UPS.MobileX.Droid", "Android.App.Activity, Mono.Android", this, new java.lang.Object[] { activity });
	}


	/**
	 * Forwards without catching anything, so any throwable raised by the native side escapes from
	 * the handler itself.
	 */
	public void uncaughtException (java.lang.Thread thread, java.lang.Throwable throwable)
	{
		n_uncaughtException (thread, throwable);
	}

	private native void n_uncaughtException (java.lang.Thread thread, java.lang.Throwable throwable);

	private java.util.ArrayList refList;
	/**
	 * The list is created on first use, and duplicates are kept.
	 */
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
