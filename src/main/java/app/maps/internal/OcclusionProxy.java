/*
 * Client side of Occlusion that sends each call through RemoteProxy with its own transaction code
 * and reads one int from the reply.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class OcclusionProxy extends RemoteProxy implements Occlusion
{
	public OcclusionProxy(IBinder remote, String descriptor)
	{
		super(remote, descriptor);
	}
	
	@Override
	public int getOcclusionRank() throws RemoteException
	{
		Parcel answer = transactForResult(newRequestParcel(), 18);
		int retval = answer.readInt();
		answer.recycle();
		return retval;
	}
	
	@Override
	public boolean isOccluding(Occlusion other) throws RemoteException
	{
		Parcel parcel = newRequestParcel();
		DataSink.writeInterface(parcel, other);
		Parcel answer = transactForResult(parcel, 17);
		// The boolean arrives as an int with nonzero meaning true; the reply is recycled because
		// this method owns it.
		boolean retval = 0 != answer.readInt();
		answer.recycle();
		return retval;
	}
	
}
