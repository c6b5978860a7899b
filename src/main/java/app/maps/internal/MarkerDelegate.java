/*
 * Binder interface for one marker on a remote map. Most methods are setters that push a single
 * value such as a position, string, float, flag or wrapped object across the binder. A few query
 * state and return an int, boolean or LatLng. Every method can throw RemoteException when the call
 * fails or the remote process has died.
 */
package app.maps.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public abstract interface MarkerDelegate extends IInterface
{
	public abstract void destroy() throws RemoteException;

	public abstract LatLng getPosition() throws RemoteException;

	public abstract void hide() throws RemoteException;

	public abstract void invalidate() throws RemoteException;

	public abstract boolean isEnabled() throws RemoteException;

	public abstract boolean isSameAs(MarkerDelegate marker) throws RemoteException;

	/**
	 * The two anchor coordinates go as separate floats, and the proxy writes them into the parcel
	 * in that same order.
	 */
	public abstract void setAnchor(float u, float v) throws RemoteException;

	public abstract void setDraggable(boolean draggable) throws RemoteException;

	public abstract void setFlag(boolean flag) throws RemoteException;

	public abstract void setIcon(IObjectWrapper icon) throws RemoteException;

	public abstract void setInfoWindow(ObjectWrapper adapter) throws RemoteException;

	public abstract void setInfoWindowAnchor(float u, float v) throws RemoteException;

	public abstract void setPosition(LatLng position) throws RemoteException;

	public abstract void setRotation(float rotation) throws RemoteException;

	public abstract void setSize(float size) throws RemoteException;

	public abstract void setSnippet(String snippet) throws RemoteException;

	public abstract void setTitle(String title) throws RemoteException;

	public abstract void setVisible(boolean visible) throws RemoteException;

	public abstract void setZIndex(float zIndex) throws RemoteException;

	public abstract int getIndex() throws RemoteException;
}
