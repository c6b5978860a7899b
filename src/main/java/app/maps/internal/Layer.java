/*
 * Binder interface giving an integer layer value and a comparison against another Layer.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface Layer extends IInterface
{
	public abstract int getLayer() throws RemoteException;

	public abstract boolean isAbove(Layer layer) throws RemoteException;
}
