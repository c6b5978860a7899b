/*
 * Hands the before-text-changed callback from Java to a managed .NET listener. The static block
 * registers one native method with the Mono runtime, and the constructor creates the managed peer.
 * onBeforeTextChanged passes the text and its three int arguments straight to native code,
 * unchanged and unchecked.
 */
package mono.com.salesforce.android.service.common.ui.internal.text;

public class SalesforceTextWatcher_OnBeforeTextChangedListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.service.common.ui.internal.text.SalesforceTextWatcher.OnBeforeTextChangedListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The signature (Ljava/lang/CharSequence;III)V means one CharSequence followed by three
		// ints, returning void. The managed handler must match this order exactly.
		__md_methods = 
			"n_onBeforeTextChanged:(Ljava/lang/CharSequence;III)V:GetOnBeforeTextChanged_Ljava_lang_CharSequence_IIIHandler:Com.Salesforce.Android.Service.Common.UI.Internal.Text.SalesforceTextWatcher/IOnBeforeTextChangedListenerInvoker, SalesforceCommonUI.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Service.Common.UI.Internal.Text.SalesforceTextWatcher+IOnBeforeTextChangedListenerImplementor, SalesforceCommonUI.Android", SalesforceTextWatcher_OnBeforeTextChangedListenerImplementor.class, __md_methods);
	}

	public SalesforceTextWatcher_OnBeforeTextChangedListenerImplementor ()
	{
		super ();
		// The class check keeps subclasses from activating this managed type through the base
		// constructor.
		if (getClass () == SalesforceTextWatcher_OnBeforeTextChangedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Service.Common.UI.Internal.Text.SalesforceTextWatcher+IOnBeforeTextChangedListenerImplementor, SalesforceCommonUI.Android", "", this, new java.lang.Object[] {  });
	}

	public void onBeforeTextChanged (java.lang.CharSequence p0, int p1, int p2, int p3)
	{
		// Argument order is kept as received, so the native side sees p1, p2 and p3 in the same
		// positions the caller used.
		n_onBeforeTextChanged (p0, p1, p2, p3);
	}

	private native void n_onBeforeTextChanged (java.lang.CharSequence p0, int p1, int p2, int p3);

	/**
	 * Null until the first monodroidAddReference. Afterwards it holds strong references to each
	 * added object until cleared.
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
