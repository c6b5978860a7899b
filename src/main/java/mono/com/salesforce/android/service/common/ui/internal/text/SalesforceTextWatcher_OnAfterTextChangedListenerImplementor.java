/*
 * Passes the after-text-changed callback from Java to a managed .NET implementation. The static
 * block registers the one native method with the Mono runtime, and the constructor activates the
 * managed peer. onAfterTextChanged then forwards the Editable unchanged to native code, so edits
 * made to it act on the caller's text.
 */
package mono.com.salesforce.android.service.common.ui.internal.text;

public class SalesforceTextWatcher_OnAfterTextChangedListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.service.common.ui.internal.text.SalesforceTextWatcher.OnAfterTextChangedListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Maps n_onAfterTextChanged, which takes one android.text.Editable and returns void, to
		// its managed handler and invoker type.
		__md_methods = 
			"n_onAfterTextChanged:(Landroid/text/Editable;)V:GetOnAfterTextChanged_Landroid_text_Editable_Handler:Com.Salesforce.Android.Service.Common.UI.Internal.Text.SalesforceTextWatcher/IOnAfterTextChangedListenerInvoker, SalesforceCommonUI.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Service.Common.UI.Internal.Text.SalesforceTextWatcher+IOnAfterTextChangedListenerImplementor, SalesforceCommonUI.Android", SalesforceTextWatcher_OnAfterTextChangedListenerImplementor.class, __md_methods);
	}

	public SalesforceTextWatcher_OnAfterTextChangedListenerImplementor ()
	{
		super ();
		// Skipped for subclasses; only a direct instance of this class activates the managed type
		// named here.
		if (getClass () == SalesforceTextWatcher_OnAfterTextChangedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Service.Common.UI.Internal.Text.SalesforceTextWatcher+IOnAfterTextChangedListenerImplementor, SalesforceCommonUI.Android", "", this, new java.lang.Object[] {  });
	}

	public void onAfterTextChanged (android.text.Editable p0)
	{
		n_onAfterTextChanged (p0);
	}

	private native void n_onAfterTextChanged (android.text.Editable p0);

	/**
	 * Created on first use and retains added objects strongly until monodroidClearReferences
	 * empties it.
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
