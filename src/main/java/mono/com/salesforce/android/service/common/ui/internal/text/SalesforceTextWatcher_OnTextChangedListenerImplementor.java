/*
 * Carries the text-changed callback from Java across to a managed .NET listener. The Mono runtime
 * learns of the single native method at class load. The constructor activates the managed peer.
 * Each onTextChanged call is then forwarded verbatim to native code.
 */
package mono.com.salesforce.android.service.common.ui.internal.text;

public class SalesforceTextWatcher_OnTextChangedListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.service.common.ui.internal.text.SalesforceTextWatcher.OnTextChangedListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Declares n_onTextChanged with signature CharSequence plus three ints returning void,
		// bound to its managed handler and invoker type.
		__md_methods = 
			"n_onTextChanged:(Ljava/lang/CharSequence;III)V:GetOnTextChanged_Ljava_lang_CharSequence_IIIHandler:Com.Salesforce.Android.Service.Common.UI.Internal.Text.SalesforceTextWatcher/IOnTextChangedListenerInvoker, SalesforceCommonUI.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Service.Common.UI.Internal.Text.SalesforceTextWatcher+IOnTextChangedListenerImplementor, SalesforceCommonUI.Android", SalesforceTextWatcher_OnTextChangedListenerImplementor.class, __md_methods);
	}

	public SalesforceTextWatcher_OnTextChangedListenerImplementor ()
	{
		super ();
		// Only direct instances of this class trigger activation; subclasses bypass it here.
		if (getClass () == SalesforceTextWatcher_OnTextChangedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Service.Common.UI.Internal.Text.SalesforceTextWatcher+IOnTextChangedListenerImplementor, SalesforceCommonUI.Android", "", this, new java.lang.Object[] {  });
	}

	public void onTextChanged (java.lang.CharSequence p0, int p1, int p2, int p3)
	{
		n_onTextChanged (p0, p1, p2, p3);
	}

	private native void n_onTextChanged (java.lang.CharSequence p0, int p1, int p2, int p3);

	/**
	 * Created lazily, it retains strong references to added objects until monodroidClearReferences
	 * removes them.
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
