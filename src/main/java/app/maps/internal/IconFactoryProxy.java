/*
 * Client side of IconFactory: it writes the bitmap after the interface token, sends transaction 6
 * and wraps the strong binder that comes back.
 */
package app.maps.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IconFactoryProxy extends RemoteProxy implements IconFactory
{
	public IconFactoryProxy(IBinder remote, String descriptor)
	{
		super(remote, descriptor);
	}
	
	@Override
	public IObjectWrapper createIcon(Bitmap icon) throws RemoteException
	{
		Parcel parcel = newRequestParcel();
		DataSink.writeParcelable(parcel, icon);
		Parcel answer = transactForResult(parcel, 6);
		// Stub.asInterface gives null for a null binder, the local object when the binder lives in
		// this process, and a proxy otherwise.
		IObjectWrapper retval = IObjectWrapper.Stub.asInterface(answer.readStrongBinder());
		answer.recycle();
		return retval;
	}
	
}
