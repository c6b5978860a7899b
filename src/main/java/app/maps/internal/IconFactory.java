/*
 * Binder interface that turns a Bitmap into an opaque IObjectWrapper handle supplied by the remote
 * side.
 */
package app.maps.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

public abstract interface IconFactory extends IInterface
{
	public abstract IObjectWrapper createIcon(Bitmap bitmap) throws RemoteException;
}
