package app.maps.internal;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Turns a bitmap into a remote icon handle.
 */
public abstract interface IconFactory extends IInterface
{
	public abstract Y9.b_2 createIcon(Bitmap bitmap) throws RemoteException;
}
