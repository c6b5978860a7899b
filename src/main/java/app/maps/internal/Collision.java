/*
 * Binder interface giving an integer collision rank and a pairwise intersection test; either call
 * can throw RemoteException.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface Collision extends IInterface
{
	public abstract int getCollisionRank() throws RemoteException;

	public abstract boolean isIntersecting(Collision other) throws RemoteException;
}
