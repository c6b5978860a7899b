/*
 * Java peer through which managed code implements the token tracker listener. The static block
 * registers the class and its native method list with the Mono runtime, and the constructor
 * activates a managed counterpart for each instance. Every onTokenChange call is then passed to
 * the native method, and a reference list keeps objects reachable for the runtime until it is
 * cleared.
 */
package mono.com.gigya.android.sdk.providers;

public class IProviderTokenTrackerListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.gigya.android.sdk.providers.IProviderTokenTrackerListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry names a native method, its JNI signature and the managed handler that serves
		// it.
		__md_methods = 
			"n_onTokenChange:(Ljava/lang/String;Ljava/lang/String;Lcom/gigya/android/sdk/providers/IProviderPermissionsCallback;)V:GetOnTokenChange_Ljava_lang_String_Ljava_lang_String_Lcom_gigya_android_sdk_providers_IProviderPermissionsCallback_Handler:GigyaSDK.Android.Providers.IProviderTokenTrackerListenerInvoker, Gigya.Android\n" +
			"";
		mono.android.Runtime.register ("GigyaSDK.Android.Providers.IProviderTokenTrackerListenerImplementor, Gigya.Android", IProviderTokenTrackerListenerImplementor.class, __md_methods);
	}


	public IProviderTokenTrackerListenerImplementor ()
	{
		super ();
		if (IProviderTokenTrackerListenerImplementor.class == IProviderTokenTrackerListenerImplementor.class)
			mono.android.TypeManager.Activate ("GigyaSDK.Android.Providers.IProviderTokenTrackerListenerImplementor, Gigya.Android", "", this, new java.lang.Object[] {  });
	}


	public void onTokenChange (java.lang.String p0, java.lang.String p1, com.gigya.android.sdk.providers.IProviderPermissionsCallback p2)
	{
		// All three arguments pass through unchanged, and no work is done on the Java side.
		n_onTokenChange (p0, p1, p2);
	}

	private native void n_onTokenChange (java.lang.String p0, java.lang.String p1, com.gigya.android.sdk.providers.IProviderPermissionsCallback p2);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is only created on the first added reference.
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
