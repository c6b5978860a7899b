package app.maps.internal;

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
	public Y9.b_2 createIcon(Bitmap icon) throws RemoteException
	{
		Parcel parcel = newRequestParcel();
		// The bitmap is written as a parcelable with code 6.
		DataSink.writeParcelable(parcel, icon);
		Parcel answer = transactForResult(parcel, 6);
		// The reply carries a binder, which is wrapped into an icon interface.
		Y9.b_2 retval = Y9.b_2.a_2.j1(answer.readStrongBinder());
		answer.recycle();
		return retval;
	}
	
}
