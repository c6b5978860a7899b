/*
 * Server base for these binder interfaces. It attaches itself under a descriptor, checks the
 * interface token on each ordinary request, and hands the request to dispatchTransact.
 */
package app.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface
{
	public RemoteStub(String descriptor)
	{
		attachInterface(this, descriptor);
	}
	
	@Override
	public final IBinder asBinder()
	{
		return this;
	}
	
	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
	{
		// Codes above 0xFFFFFF lie beyond the user call range and are Binder's own system
		// transactions, such as ping and dump.
		if (code > 0xFFFFFF)
		{
			// A system code that Binder does not handle still falls through to dispatchTransact.
			if (super.onTransact(code, data, reply, flags)) { return true; }
		}
		else
		{
			// Throws SecurityException when the caller's token does not match this stub's
			// descriptor.
			data.enforceInterface(getInterfaceDescriptor());
		}
		return dispatchTransact(code, data, reply);
	}

	public boolean dispatchTransact(int code, Parcel data, Parcel reply) throws RemoteException
	{
		throw null;
	}
}
