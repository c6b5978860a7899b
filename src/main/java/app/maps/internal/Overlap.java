/*
 * Binder interface giving an integer overlap rank and a pairwise overlapping test over another
 * Overlap.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface Overlap extends IInterface
{
	public abstract int getOverlapRank() throws RemoteException;

	public abstract boolean isOverlapping(Overlap other) throws RemoteException;
}
