/*
 * Forwards link click callbacks, for either a clicked element or a string, from Java into managed
 * Mono code. Class loading registers both native methods and the constructor activates the managed
 * peer. Each onClick overload hands its argument unchanged to its native counterpart.
 */
package mono.com.nuance.chatui;

import com.ixnotec.chatui.AgentLinkMovementMethod;

import mono.android.IGCUserPeer;

public class AgentLinkMovementMethod_OnLinkClickListenerImplementor
	implements
		IGCUserPeer,
		AgentLinkMovementMethod.OnLinkClickListener
{
	/** @hide */
	public static final String __md_methods;
	static {
		// Both entries share the name n_onClick, so the JNI signature is what tells the Element
		// and String overloads apart, and each maps to a different managed handler.
		__md_methods = 
			"n_onClick:(Lcom/ixnotec/chat/span/Element;)V:GetOnElementClicked_Lcom_ixnotec_chat_span_Element_Handler:Com.Nuance.Chatui.AgentLinkMovementMethod/IOnLinkClickListenerInvoker, Nuance.Android\n" +
			"n_onClick:(Ljava/lang/String;)V:GetOnClick_Ljava_lang_String_Handler:Com.Nuance.Chatui.AgentLinkMovementMethod/IOnLinkClickListenerInvoker, Nuance.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Nuance.Chatui.AgentLinkMovementMethod+IOnLinkClickListenerImplementor, Nuance.Android", AgentLinkMovementMethod_OnLinkClickListenerImplementor.class, __md_methods);
	}
	
	
	public AgentLinkMovementMethod_OnLinkClickListenerImplementor ()
	{
		super ();
		if (getClass () == AgentLinkMovementMethod_OnLinkClickListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Nuance.Chatui.AgentLinkMovementMethod+IOnLinkClickListenerImplementor, Nuance.Android", "", this, new java.lang.Object[] {  });
	}


	public void onClick (com.ixnotec.chat.span.Element p0)
	{
		n_onClick (p0);
	}

	private native void n_onClick (com.ixnotec.chat.span.Element p0);


	public void onClick (java.lang.String p0)
	{
		n_onClick (p0);
	}

	private native void n_onClick (java.lang.String p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing keeps the list for later reuse, and if no reference was ever added it is still
		// null and nothing happens.
		if (refList != null)
			refList.clear ();
	}
}
