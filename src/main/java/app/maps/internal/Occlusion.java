/*
 * Binder interface giving an integer occlusion rank and a pairwise occluding test over another
 * Occlusion.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface Occlusion extends IInterface
{
	public abstract int getOcclusionRank() throws RemoteException;

	public abstract boolean isOccluding(Occlusion other) throws RemoteException;
}
