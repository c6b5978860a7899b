/*
 * Shared client plumbing for the binder proxies. It stores the remote binder and the interface
 * descriptor, builds request parcels that start with the descriptor token, and runs synchronous
 * transactions that rethrow exceptions written back by the remote side.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface
{
	public final IBinder remote;
	public final String descriptor;
	
	public RemoteProxy(IBinder _remote, String _descriptor)
	{
		remote = _remote;
		descriptor = _descriptor;
	}
	
	@Override
	public final IBinder asBinder()
	{
		return remote;
	}
	
	public final Parcel newRequestParcel()
	{
		Parcel retval = Parcel.obtain();
		retval.writeInterfaceToken(descriptor);
		return retval;
	}
	
	public final Parcel transactForResult(Parcel parcel, int transactCode) throws RemoteException
	{
		Parcel answer = Parcel.obtain();
		try
		{
			// Flags of 0 make the call synchronous, so it blocks until the reply is filled.
			remote.transact(transactCode, parcel, answer, 0);
			// Throws locally if the remote end wrote an exception into the reply.
			answer.readException();
		}
		catch (RuntimeException e)
		{
			// On a runtime exception the reply is recycled here because the caller never receives
			// it; on success the caller owns it and must recycle it.
			answer.recycle();
			throw e;
		}
		finally
		{
			// The request is recycled whatever happens, so callers must not touch it after
			// sending.
			parcel.recycle();
		}
		return answer;
	}
	
	public final void transact(Parcel parcel, int transactCode) throws RemoteException
	{
		Parcel answer = Parcel.obtain();
		try
		{
			remote.transact(transactCode, parcel, answer, 0);
			answer.readException();
		}
		finally
		{
			parcel.recycle();
			answer.recycle();
		}
	}
}
