/*
 * Bridges a Java visibility-change callback to a managed listener run by the Mono runtime. Loading
 * the class registers its native method, constructing it activates the managed peer, and each
 * onVisibilityChanged call passes the flag straight to native code.
 */
package mono.com.salesforce.android.service.common.ui.views;

public class SalesforceBottomSheetMenu_OnVisibilityChangedListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.service.common.ui.views.SalesforceBottomSheetMenu.OnVisibilityChangedListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The descriptor pairs the native method name and its JNI signature (one boolean, void
		// return) with a handler name and the managed type that supplies it, and each entry ends
		// with a newline.
		__md_methods = 
			"n_onVisibilityChanged:(Z)V:GetOnVisibilityChanged_ZHandler:Com.Salesforce.Android.Service.Common.UI.Views.SalesforceBottomSheetMenu/IOnVisibilityChangedListenerInvoker, SalesforceCommonUI.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Service.Common.UI.Views.SalesforceBottomSheetMenu+IOnVisibilityChangedListenerImplementor, SalesforceCommonUI.Android", SalesforceBottomSheetMenu_OnVisibilityChangedListenerImplementor.class, __md_methods);
	}


	public SalesforceBottomSheetMenu_OnVisibilityChangedListenerImplementor ()
	{
		super ();
		// Only an exact instance of this class triggers activation here, so a subclass skips this
		// call.
		if (getClass () == SalesforceBottomSheetMenu_OnVisibilityChangedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Service.Common.UI.Views.SalesforceBottomSheetMenu+IOnVisibilityChangedListenerImplementor, SalesforceCommonUI.Android", "", this, new java.lang.Object[] {  });
	}


	public void onVisibilityChanged (boolean visible)
	{
		n_onVisibilityChanged (visible);
	}

	private native void n_onVisibilityChanged (boolean p0);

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
