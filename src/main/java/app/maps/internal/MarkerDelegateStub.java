/*
 * Server base for MarkerDelegate that attaches itself under the marker interface descriptor;
 * asInterface picks a direct local object or a MarkerDelegateProxy for a given binder.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MarkerDelegateStub extends RemoteStub implements MarkerDelegate
{
	public static MarkerDelegate asInterface(IBinder binder)
	{
		// A null binder yields null rather than a proxy.
		if (binder == null) { return null; }
		// queryLocalInterface finds the attached object only in the same process, so local calls
		// skip parceling.
		IInterface candidate = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
		if ((candidate instanceof MarkerDelegate)) { return (MarkerDelegate) candidate; }
		return new MarkerDelegateProxy(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
	}
	
	protected MarkerDelegateStub()
	{
		super("com.google.android.gms.maps.model.internal.IMarkerDelegate");
	}
}
