/*
 * Client side of Collision: each call starts a request through RemoteProxy, sends it under its own
 * fixed transaction code and decodes a single int from the reply.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CollisionProxy extends RemoteProxy implements Collision
{
	public CollisionProxy(IBinder remote, String descriptor)
	{
		super(remote, descriptor);
	}
	
	@Override
	public int getCollisionRank() throws RemoteException
	{
		Parcel answer = transactForResult(newRequestParcel(), 16);
		int retval = answer.readInt();
		// This caller owns the reply parcel and recycles it once the value is read.
		answer.recycle();
		return retval;
	}
	
	@Override
	public boolean isIntersecting(Collision other) throws RemoteException
	{
		Parcel parcel = newRequestParcel();
		DataSink.writeInterface(parcel, other);
		Parcel answer = transactForResult(parcel, 15);
		// The boolean travels as an int, where any nonzero value means true.
		boolean retval = 0 != answer.readInt();
		answer.recycle();
		return retval;
	}
	
}
