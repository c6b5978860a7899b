/*
 * Relays a Java card-click callback, given as an int, to a managed .NET listener under the Mono
 * runtime. Registering the class binds the native method, construction activates the managed peer,
 * and onCardClick forwards the int as it is.
 */
package mono.com.nuance.richengine.render.widgets;


public class GuideCardView_CardOnClickListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.ixnotec.richengine.render.widgets.GuideCardView.CardOnClickListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCardClick:(I)V:GetOnCardClick_IHandler:Com.Nuance.Richengine.Render.Widgets.GuideCardView/ICardOnClickListenerInvoker, Nuance.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Nuance.Richengine.Render.Widgets.GuideCardView+ICardOnClickListenerImplementor, Nuance.Android", GuideCardView_CardOnClickListenerImplementor.class, __md_methods);
	}


	public GuideCardView_CardOnClickListenerImplementor ()
	{
		super ();
		// Subclasses do not activate the peer in this constructor.
		if (getClass () == GuideCardView_CardOnClickListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Nuance.Richengine.Render.Widgets.GuideCardView+ICardOnClickListenerImplementor, Nuance.Android", "", this, new java.lang.Object[] {  });
	}


	public void onCardClick (int p0)
	{
		// The int is passed on without any range check.
		n_onCardClick (p0);
	}

	private native void n_onCardClick (int p0);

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
