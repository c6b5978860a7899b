/*
 * Handles Firebase Cloud Messaging callbacks by passing each incoming message and each refreshed
 * registration token to native code. Class loading binds both natives to managed handlers, and the
 * constructor creates the managed peer once the service object exists.
 */
package evvalor;

public class UPSFirebaseMessagingService
	extends com.google.firebase.messaging.FirebaseMessagingService
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onMessageReceived:(Lcom/google/firebase/messaging/RemoteMessage;)V:GetOnMessageReceived_Lcom_google_firebase_messaging_RemoteMessage_Handler\n" +
			"n_onNewToken:(Ljava/lang/String;)V:GetOnNewToken_Ljava_lang_String_Handler\n" +
			"";
		mono.android.Runtime.register ("UPS.MobileX.Droid.Providers.Push.UPSFirebaseMessagingService, UPS.MobileX.Droid", UPSFirebaseMessagingService.class, __md_methods);
	}


	public UPSFirebaseMessagingService ()
	{
		super ();
		if (getClass () == UPSFirebaseMessagingService.class)
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.Providers.Push.UPSFirebaseMessagingService, UPS.MobileX.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Runs for each message the messaging library delivers to this service; the message is
	 * forwarded as is.
	 */
	@Override
	public void onMessageReceived (com.google.firebase.messaging.RemoteMessage message)
	{
		n_onMessageReceived (message);
	}

	private native void n_onMessageReceived (com.google.firebase.messaging.RemoteMessage message);


	/**
	 * Receives a new registration token and forwards it unchanged; nothing on the Java side keeps
	 * a copy of it.
	 */
	@Override
	public void onNewToken (java.lang.String token)
	{
		n_onNewToken (token);
	}

	private native void n_onNewToken (java.lang.String token);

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
