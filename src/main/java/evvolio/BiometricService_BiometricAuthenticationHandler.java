/*
 * Passes androidx BiometricPrompt authentication callbacks to a managed handler. Loading the class
 * registers it and its three native methods with the Mono runtime. Construction activates the
 * managed peer only when the object is exactly this class. The prompt calls the error, failed or
 * succeeded callback, and each one hands its arguments straight to a native method implemented in
 * managed code.
 */
package evvolio;

public class BiometricService_BiometricAuthenticationHandler
	extends androidx.biometric.BiometricPrompt.AuthenticationCallback
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// These entries name no invoker type after the handler, because the methods override a
		// superclass instead of implementing an interface.
		__md_methods = 
			"n_onAuthenticationError:(ILjava/lang/CharSequence;)V:GetOnAuthenticationError_ILjava_lang_CharSequence_Handler\n" +
			"n_onAuthenticationFailed:()V:GetOnAuthenticationFailedHandler\n" +
			"n_onAuthenticationSucceeded:(Landroidx/biometric/BiometricPrompt$AuthenticationResult;)V:GetOnAuthenticationSucceeded_Landroidx_biometric_BiometricPrompt_AuthenticationResult_Handler\n" +
			"";
		mono.android.Runtime.register ("UPS.MobileX.Droid.Providers.Services.BiometricService+BiometricAuthenticationHandler, UPS.MobileX.Droid", BiometricService_BiometricAuthenticationHandler.class, __md_methods);
	}


	public BiometricService_BiometricAuthenticationHandler ()
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == BiometricService_BiometricAuthenticationHandler.class) {
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.Providers.Services.BiometricService+BiometricAuthenticationHandler, UPS.MobileX.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	/**
	 * errorCode and errorString are forwarded exactly as received, with no filtering on the Java
	 * side.
	 */
	public void onAuthenticationError (int errorCode, java.lang.CharSequence errorString)
	{
		n_onAuthenticationError (errorCode, errorString);
	}

	private native void n_onAuthenticationError (int errorCode, java.lang.CharSequence errorString);


	/**
	 * Takes no arguments, so the managed handler learns only that an attempt was rejected.
	 */
	public void onAuthenticationFailed ()
	{
		n_onAuthenticationFailed ();
	}

	private native void n_onAuthenticationFailed ();


	public void onAuthenticationSucceeded (androidx.biometric.BiometricPrompt.AuthenticationResult result)
	{
		n_onAuthenticationSucceeded (result);
	}

	private native void n_onAuthenticationSucceeded (androidx.biometric.BiometricPrompt.AuthenticationResult result);

	/**
	 * Created on the first add and emptied but kept on clear, like the list in the other peers.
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
