/*
 * Client side of Layer that sends one transaction per call and decodes a single int from each
 * reply.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class LayerProxy extends RemoteProxy implements Layer
{
	public LayerProxy(IBinder remote, String descriptor)
	{
		super(remote, descriptor);
	}
	
	@Override
	public int getLayer() throws RemoteException
	{
		Parcel answer = transactForResult(newRequestParcel(), 6);
		int retval = answer.readInt();
		answer.recycle();
		return retval;
	}
	
	@Override
	public boolean isAbove(Layer other) throws RemoteException
	{
		Parcel parcel = newRequestParcel();
		DataSink.writeInterface(parcel, other);
		Parcel answer = transactForResult(parcel, 5);
		// The comparison result arrives as an int, where nonzero means true; the reply is recycled
		// after reading.
		boolean retval = 0 != answer.readInt();
		answer.recycle();
		return retval;
	}
	
}
