/*
 * Forwards a Java calendar range callback, carrying a start and an end date, to a managed .NET
 * listener under the Mono runtime. The static initializer binds the native method when the class
 * loads, before any instance exists, so onRangeUpdate can always reach n_onRangeUpdate. The
 * constructor creates the managed counterpart. The two reference methods hold and release Java
 * objects that must stay alive with this peer.
 */
package mono.com.nuance.richengine.render.widgets;


public class CalendarView_CalendarRangeItemClickListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.ixnotec.richengine.render.widgets.CalendarView.CalendarRangeItemClickListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The signature takes two CalendarView$GuideDate arguments and returns void; both dates
		// reach managed code in the same order.
		__md_methods = 
			"n_onRangeUpdate:(Lcom/ixnotec/richengine/render/widgets/CalendarView$GuideDate;Lcom/ixnotec/richengine/render/widgets/CalendarView$GuideDate;)V:GetOnRangeUpdate_Lcom_ixnotec_richengine_render_widgets_CalendarView_GuideDate_Lcom_ixnotec_richengine_render_widgets_CalendarView_GuideDate_Handler:Com.Nuance.Richengine.Render.Widgets.CalendarView/ICalendarRangeItemClickListenerInvoker, Nuance.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Nuance.Richengine.Render.Widgets.CalendarView+ICalendarRangeItemClickListenerImplementor, Nuance.Android", CalendarView_CalendarRangeItemClickListenerImplementor.class, __md_methods);
	}


	public CalendarView_CalendarRangeItemClickListenerImplementor ()
	{
		super ();
		// Activate receives an empty constructor signature and an empty argument array, which
		// matches this no-argument constructor.
		if (getClass () == CalendarView_CalendarRangeItemClickListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Nuance.Richengine.Render.Widgets.CalendarView+ICalendarRangeItemClickListenerImplementor, Nuance.Android", "", this, new java.lang.Object[] {  });
	}


	public void onRangeUpdate (com.ixnotec.richengine.render.widgets.CalendarView.GuideDate p0, com.ixnotec.richengine.render.widgets.CalendarView.GuideDate p1)
	{
		// Neither date is checked, so null values pass straight through.
		n_onRangeUpdate (p0, p1);
	}

	private native void n_onRangeUpdate (com.ixnotec.richengine.render.widgets.CalendarView.GuideDate p0, com.ixnotec.richengine.render.widgets.CalendarView.GuideDate p1);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// The list is created on first use, so a peer that never receives references allocates
		// nothing.
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
