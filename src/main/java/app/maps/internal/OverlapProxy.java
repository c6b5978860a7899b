/*
 * Client side of Overlap: the rank call sends an empty request, while the test writes the other
 * object first; both decode one int.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class OverlapProxy extends RemoteProxy implements Overlap
{
	public OverlapProxy(IBinder remote, String descriptor)
	{
		super(remote, descriptor);
	}
	
	@Override
	public int getOverlapRank() throws RemoteException
	{
		Parcel answer = transactForResult(newRequestParcel(), 20);
		int retval = answer.readInt();
		answer.recycle();
		return retval;
	}
	
	@Override
	public boolean isOverlapping(Overlap other) throws RemoteException
	{
		Parcel parcel = newRequestParcel();
		DataSink.writeInterface(parcel, other);
		Parcel answer = transactForResult(parcel, 19);
		// A nonzero int decodes as true, and the reply is recycled once read.
		boolean retval = 0 != answer.readInt();
		answer.recycle();
		return retval;
	}
	
}
