/*
 * Exposes a Java object that the chat library can hold as its window-state, error, recommendation,
 * link-click, transition, message-restore and success listener, and hands every callback on to a
 * managed peer object. The static initializer registers the class and its native method table with
 * the Mono runtime. The constructor then activates the peer. Each public callback forwards its
 * argument unchanged to a matching private native method, so all real handling happens on the
 * managed side. refList keeps Java objects reachable on the peer's behalf until they are cleared.
 */
package torsatia;

public class DroidVirtualAssistantHandler
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.ixnotec.Listener.WindowStateListener,
		com.ixnotec.Listener.OnErrorListener,
		com.ixnotec.Listener.RecommendationListener,
		com.ixnotec.chatui.AgentLinkMovementMethod.OnLinkClickListener,
		com.ixnotec.Listener.NinaTransitionListener,
		com.ixnotec.Listener.GetMessageListener,
		com.ixnotec.Listener.OnSuccessListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-terminated entry reads native method name, JNI signature, connector handler
		// and invoker type with its assembly. Both n_onClick entries share a name and differ only
		// by signature, one taking Element and one taking String.
		__md_methods = 
			"n_onAssigned:(Ljava/lang/String;)V:GetOnAssigned_Ljava_lang_String_Handler:Com.Nuance.Listener.IWindowStateListenerInvoker, Nuance.Android\n" +
			"n_onClosed:()V:GetOnClosedHandler:Com.Nuance.Listener.IWindowStateListenerInvoker, Nuance.Android\n" +
			"n_onConversationResolved:()V:GetOnConversationResolvedHandler:Com.Nuance.Listener.IWindowStateListenerInvoker, Nuance.Android\n" +
			"n_onEngagementCreated:()V:GetOnEngagementCreatedHandler:Com.Nuance.Listener.IWindowStateListenerInvoker, Nuance.Android\n" +
			"n_onEngagementEnded:()V:GetOnEngagementEndedHandler:Com.Nuance.Listener.IWindowStateListenerInvoker, Nuance.Android\n" +
			"n_onError:(Lcom/ixnotec/chat/constants/MessagingErrorState;)V:GetOnError_Lcom_ixnotec_chat_constants_MessagingErrorState_Handler:Com.Nuance.Listener.IWindowStateListenerInvoker, Nuance.Android\n" +
			"n_onMinimized:()V:GetOnMinimizedHandler:Com.Nuance.Listener.IWindowStateListenerInvoker, Nuance.Android\n" +
			"n_onErrorResponse:(Lcom/ixnotec/chat/Responses/Response;)V:GetOnErrorResponse_Lcom_ixnotec_chat_Responses_Response_Handler:Com.Nuance.Listener.IOnErrorListenerInvoker, Nuance.Android\n" +
			"n_onRecommendation:(Lcom/ixnotec/chat/Responses/RecommendationResponse;)V:GetOnRecommendation_Lcom_ixnotec_chat_Responses_RecommendationResponse_Handler:Com.Nuance.Listener.IRecommendationListenerInvoker, Nuance.Android\n" +
			"n_onClick:(Lcom/ixnotec/chat/span/Element;)V:GetOnElementClicked_Lcom_ixnotec_chat_span_Element_Handler:Com.Nuance.Chatui.AgentLinkMovementMethod/IOnLinkClickListenerInvoker, Nuance.Android\n" +
			"n_onClick:(Ljava/lang/String;)V:GetOnClick_Ljava_lang_String_Handler:Com.Nuance.Chatui.AgentLinkMovementMethod/IOnLinkClickListenerInvoker, Nuance.Android\n" +
			"n_interceptVAMessage:(Lcom/ixnotec/chat/Responses/GetMessageResponse;)V:GetInterceptVAMessage_Lcom_ixnotec_chat_Responses_GetMessageResponse_Handler:Com.Nuance.Listener.INinaTransitionListenerInvoker, Nuance.Android\n" +
			"n_onNinaTransition:(Ljava/lang/String;)V:GetOnNinaTransition_Ljava_lang_String_Handler:Com.Nuance.Listener.INinaTransitionListenerInvoker, Nuance.Android\n" +
			"n_onVAMessage:(Lcom/ixnotec/chat/Responses/GetMessageResponse;)V:GetOnVAMessage_Lcom_ixnotec_chat_Responses_GetMessageResponse_Handler:Com.Nuance.Listener.INinaTransitionListenerInvoker, Nuance.Android\n" +
			"n_onRestoreFinished:()V:GetOnRestoreFinishedHandler:Com.Nuance.Listener.IGetMessageListenerInvoker, Nuance.Android\n" +
			"n_onResponse:(Ljava/lang/Object;)V:GetOnResponse_Ljava_lang_Object_Handler:Com.Nuance.Listener.IOnSuccessListenerInvoker, Nuance.Android\n" +
			"";
		// Runs once when the class is loaded, before any constructor. This ensures the native
		// methods below are bound to the managed type named here before a listener callback can
		// reach them.
		mono.android.Runtime.register ("UPS.MobileX.Droid.Helpers.DroidVirtualAssistantHandler, UPS.MobileX.Droid", DroidVirtualAssistantHandler.class, __md_methods);
	}


	public DroidVirtualAssistantHandler ()
	{
		super ();
		// Activation happens only for this exact class. A subclass fails this test and is expected
		// to activate its own managed type, so the peer is never created twice. The empty string
		// means the parameterless constructor signature.
		if (getClass () == DroidVirtualAssistantHandler.class)
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.Helpers.DroidVirtualAssistantHandler, UPS.MobileX.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Like every callback below, this adds no logic, checks no null, and catches nothing. Whatever
	 * the native side does, or throws, reaches the listener's caller.
	 */
	public void onAssigned (java.lang.String value)
	{
		n_onAssigned (value);
	}

	private native void n_onAssigned (java.lang.String value);


	public void onClosed ()
	{
		n_onClosed ();
	}

	private native void n_onClosed ();


	public void onConversationResolved ()
	{
		n_onConversationResolved ();
	}

	private native void n_onConversationResolved ();


	public void onEngagementCreated ()
	{
		n_onEngagementCreated ();
	}

	private native void n_onEngagementCreated ();


	public void onEngagementEnded ()
	{
		n_onEngagementEnded ();
	}

	private native void n_onEngagementEnded ();


	/**
	 * Passes the error state enum as received, so mapping states to actions is left to the peer.
	 */
	public void onError (com.ixnotec.chat.constants.MessagingErrorState state)
	{
		n_onError (state);
	}

	private native void n_onError (com.ixnotec.chat.constants.MessagingErrorState state);


	public void onMinimized ()
	{
		n_onMinimized ();
	}

	private native void n_onMinimized ();


	public void onErrorResponse (com.ixnotec.chat.Responses.Response response)
	{
		n_onErrorResponse (response);
	}

	private native void n_onErrorResponse (com.ixnotec.chat.Responses.Response response);


	public void onRecommendation (com.ixnotec.chat.Responses.RecommendationResponse response)
	{
		n_onRecommendation (response);
	}

	private native void n_onRecommendation (com.ixnotec.chat.Responses.RecommendationResponse response);


	/**
	 * Two onClick overloads exist. Java picks one at compile time from the argument type: an
	 * Element here, a String link below. Each reaches its own native overload.
	 */
	public void onClick (com.ixnotec.chat.span.Element element)
	{
		n_onClick (element);
	}

	private native void n_onClick (com.ixnotec.chat.span.Element element);


	public void onClick (java.lang.String link)
	{
		n_onClick (link);
	}

	private native void n_onClick (java.lang.String link);


	/**
	 * interceptVAMessage and onVAMessage take the same response type but stay separate methods, so
	 * the peer can tell them apart.
	 */
	public void interceptVAMessage (com.ixnotec.chat.Responses.GetMessageResponse response)
	{
		n_interceptVAMessage (response);
	}

	private native void n_interceptVAMessage (com.ixnotec.chat.Responses.GetMessageResponse response);


	public void onNinaTransition (java.lang.String value)
	{
		n_onNinaTransition (value);
	}

	private native void n_onNinaTransition (java.lang.String value);


	public void onVAMessage (com.ixnotec.chat.Responses.GetMessageResponse response)
	{
		n_onVAMessage (response);
	}

	private native void n_onVAMessage (com.ixnotec.chat.Responses.GetMessageResponse response);


	public void onRestoreFinished ()
	{
		n_onRestoreFinished ();
	}

	private native void n_onRestoreFinished ();


	/**
	 * The result is typed only as Object, so the peer must check its real type.
	 */
	public void onResponse (java.lang.Object result)
	{
		n_onResponse (result);
	}

	private native void n_onResponse (java.lang.Object result);

	/**
	 * Holds strong references so the Java garbage collector keeps these objects alive while the
	 * peer still needs them. It stays null until the first add.
	 */
	private java.util.ArrayList refList;
	/**
	 * The list is created lazily. Adding the same object twice stores it twice, because ArrayList
	 * allows duplicates.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Drops all held references at once. If nothing was ever added, it is a no-op.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
