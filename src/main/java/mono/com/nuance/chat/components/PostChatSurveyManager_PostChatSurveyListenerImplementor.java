/*
 * Tells a managed Mono listener when the post-chat survey becomes visible: loading the class
 * registers the native onVisible binding, the constructor creates the peer, and each onVisible
 * call crosses into managed code.
 */
package mono.com.nuance.chat.components;

public class PostChatSurveyManager_PostChatSurveyListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.ixnotec.chat.components.PostChatSurveyManager.PostChatSurveyListener
{
	public static final String __md_methods;
	static {
		// Only one entry is listed; a callback added to the interface would need its own entry
		// here and its own native method.
		__md_methods = 
			"n_onVisible:()V:GetOnVisibleHandler:Com.Nuance.Chat.Components.PostChatSurveyManager/IPostChatSurveyListenerInvoker, Nuance.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Nuance.Chat.Components.PostChatSurveyManager+IPostChatSurveyListenerImplementor, Nuance.Android", PostChatSurveyManager_PostChatSurveyListenerImplementor.class, __md_methods);
	}

	public PostChatSurveyManager_PostChatSurveyListenerImplementor ()
	{
		super ();
		if (getClass () == PostChatSurveyManager_PostChatSurveyListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Nuance.Chat.Components.PostChatSurveyManager+IPostChatSurveyListenerImplementor, Nuance.Android", "", this, new java.lang.Object[] {  });
	}


	public void onVisible ()
	{
		// No arguments or state are passed, so the peer learns only that the event happened.
		n_onVisible ();
	}

	private native void n_onVisible ();

	private java.util.ArrayList refList;
	/**
	 * Adding the same object twice stores it twice, because ArrayList keeps duplicates.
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
