/*
 * Connects Firebase App Check and Play services task callbacks to a managed .NET object that acts
 * as this class's peer. When the class loads, the static block registers the class and its native
 * method table with the Mono runtime. The constructor then activates the managed peer. Each public
 * callback passes its argument unchanged to a matching native method, which the runtime binds to
 * the handler named in the table. refList keeps Java objects reachable while the peer is alive.
 */
package evvolio;

public class AndroidFireBaseAppCheckService
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.google.firebase.appcheck.FirebaseAppCheck.AppCheckListener,
		com.google.android.gms.tasks.OnSuccessListener,
		com.google.android.gms.tasks.OnFailureListener,
		com.google.firebase.appcheck.interop.AppCheckTokenListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry ends with a newline and holds the native method name, its JNI signature, the
		// managed handler getter and the managed interface type that declares the method. The
		// final empty string adds nothing.
		__md_methods = 
			"n_onAppCheckTokenChanged:(Lcom/google/firebase/appcheck/AppCheckToken;)V:GetOnAppCheckTokenChanged_Lcom_google_firebase_appcheck_AppCheckToken_Handler:Firebase.AppCheck.FirebaseAppCheck/IAppCheckListenerInvoker, Xamarin.Firebase.AppCheck\n" +
			"n_onSuccess:(Ljava/lang/Object;)V:GetOnSuccess_Ljava_lang_Object_Handler:Android.Gms.Tasks.IOnSuccessListenerInvoker, Xamarin.GooglePlayServices.Tasks\n" +
			"n_onFailure:(Ljava/lang/Exception;)V:GetOnFailure_Ljava_lang_Exception_Handler:Android.Gms.Tasks.IOnFailureListenerInvoker, Xamarin.GooglePlayServices.Tasks\n" +
			"n_onAppCheckTokenChanged:(Lcom/google/firebase/appcheck/AppCheckTokenResult;)V:GetOnAppCheckTokenChanged_Lcom_google_firebase_appcheck_AppCheckTokenResult_Handler:Firebase.AppCheck.Interop.IAppCheckTokenListenerInvoker, Xamarin.Firebase.AppCheck.Interop\n" +
			"";
		// Registration must happen before any native method below can be called, so it runs in the
		// static initializer. The first argument names the managed type that backs this class.
		mono.android.Runtime.register ("UPS.MobileX.Droid.Providers.Services.AndroidFireBaseAppCheckService, UPS.MobileX.Droid", AndroidFireBaseAppCheckService.class, __md_methods);
	}


	public AndroidFireBaseAppCheckService ()
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == AndroidFireBaseAppCheckService.class) {
			// An empty signature string and an empty argument array select the managed
			// parameterless constructor.
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.Providers.Services.AndroidFireBaseAppCheckService, UPS.MobileX.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public void onAppCheckTokenChanged (com.google.firebase.appcheck.AppCheckToken token)
	{
		n_onAppCheckTokenChanged (token);
	}

	private native void n_onAppCheckTokenChanged (com.google.firebase.appcheck.AppCheckToken token);


	public void onSuccess (java.lang.Object result)
	{
		n_onSuccess (result);
	}

	private native void n_onSuccess (java.lang.Object result);


	public void onFailure (java.lang.Exception exception)
	{
		n_onFailure (exception);
	}

	private native void n_onFailure (java.lang.Exception exception);


	/**
	 * This overload shares its name with the one above, so the table lists
	 * n_onAppCheckTokenChanged twice and only the JNI signature tells the two apart.
	 */
	public void onAppCheckTokenChanged (com.google.firebase.appcheck.AppCheckTokenResult tokenResult)
	{
		n_onAppCheckTokenChanged (tokenResult);
	}

	private native void n_onAppCheckTokenChanged (com.google.firebase.appcheck.AppCheckTokenResult tokenResult);

	/**
	 * Created on the first added reference, so a peer that never receives one holds no list.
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
		// The null check covers a clear that comes before any add. Clearing drops the held objects
		// but keeps the list.
		if (refList != null)
			refList.clear ();
	}
}
