/*
 * Binder interface giving an integer depth rank and a pairwise behind test over another Depth.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface Depth extends IInterface
{
	public abstract int getDepthRank() throws RemoteException;

	public abstract boolean isBehind(Depth other) throws RemoteException;
}
