/*
 * Forwards a Java calendar day-click callback to a managed .NET listener under the Mono runtime.
 * Loading the class registers its native method table, and construction activates the managed
 * peer. Each onDayClicked call passes its date unchanged to the native side, and refList keeps
 * extra objects reachable for the runtime.
 */
package mono.com.nuance.richengine.render.widgets;


public class CalendarView_CalendarItemClickListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.ixnotec.richengine.render.widgets.CalendarView.CalendarItemClickListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry is one newline-terminated line of colon-separated fields: native method name,
		// JNI signature, managed handler getter and invoker type.
		__md_methods = 
			"n_onDayClicked:(Lcom/ixnotec/richengine/render/widgets/CalendarView$GuideDate;)V:GetOnDayClicked_Lcom_ixnotec_richengine_render_widgets_CalendarView_GuideDate_Handler:Com.Nuance.Richengine.Render.Widgets.CalendarView/ICalendarItemClickListenerInvoker, Nuance.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Nuance.Richengine.Render.Widgets.CalendarView+ICalendarItemClickListenerImplementor, Nuance.Android", CalendarView_CalendarItemClickListenerImplementor.class, __md_methods);
	}


	public CalendarView_CalendarItemClickListenerImplementor ()
	{
		super ();
		// Only an exact instance activates the managed peer here; a subclass skips this branch.
		if (getClass () == CalendarView_CalendarItemClickListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Nuance.Richengine.Render.Widgets.CalendarView+ICalendarItemClickListenerImplementor, Nuance.Android", "", this, new java.lang.Object[] {  });
	}


	public void onDayClicked (com.ixnotec.richengine.render.widgets.CalendarView.GuideDate p0)
	{
		n_onDayClicked (p0);
	}

	private native void n_onDayClicked (com.ixnotec.richengine.render.widgets.CalendarView.GuideDate p0);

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
