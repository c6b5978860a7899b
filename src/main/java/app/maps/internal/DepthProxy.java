/*
 * Client side of Depth: the rank query sends an empty request, the comparison sends the other
 * object first, and both read one int from the reply.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DepthProxy extends RemoteProxy implements Depth
{
	public DepthProxy(IBinder remote, String descriptor)
	{
		super(remote, descriptor);
	}
	
	@Override
	public int getDepthRank() throws RemoteException
	{
		Parcel answer = transactForResult(newRequestParcel(), 20);
		int retval = answer.readInt();
		answer.recycle();
		return retval;
	}
	
	@Override
	public boolean isBehind(Depth other) throws RemoteException
	{
		Parcel parcel = newRequestParcel();
		DataSink.writeInterface(parcel, other);
		Parcel answer = transactForResult(parcel, 19);
		// A nonzero int decodes as true; the reply is then recycled because transactForResult
		// hands ownership to this method.
		boolean retval = 0 != answer.readInt();
		answer.recycle();
		return retval;
	}
	
}
