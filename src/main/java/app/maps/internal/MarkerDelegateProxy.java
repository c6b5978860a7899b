/*
 * Client side of MarkerDelegate that maps each method onto one binder transaction with its own
 * fixed code. Each request starts from RemoteProxy.newRequestParcel, which writes the interface
 * token, and arguments follow in parameter order. Setters go through transact, which checks the
 * reply for a remote exception and then discards it. Getters go through transactForResult and must
 * recycle the reply they receive. Booleans are sent as int 1 or 0 and read back with nonzero
 * meaning true.
 */
package app.maps.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerDelegateProxy extends RemoteProxy implements MarkerDelegate
{
	public MarkerDelegateProxy(IBinder remote, String descriptor)
	{
		super(remote, descriptor);
	}

	@Override
	public void destroy() throws RemoteException
	{
		// Only the interface token is sent; no arguments follow it.
		transact(newRequestParcel(), 1);
	}
	
	@Override
	public LatLng getPosition() throws RemoteException
	{
		Parcel answer = transactForResult(newRequestParcel(), 4);
		// Reads the LatLng with its CREATOR, so the reply must hold it in the layout the remote
		// side wrote.
		LatLng retval = (LatLng) DataSink.readParcelable(answer, LatLng.CREATOR);
		answer.recycle();
		return retval;
	}
	
	@Override
	public void hide() throws RemoteException
	{
		transact(newRequestParcel(), 12);
	}
	
	@Override
	public void invalidate() throws RemoteException
	{
		transact(newRequestParcel(), 11);
	}
	
	@Override
	public boolean isEnabled() throws RemoteException
	{
		Parcel answer = transactForResult(newRequestParcel(), 13);
		boolean retval = 0 != answer.readInt();
		answer.recycle();
		return retval;
	}
	
	@Override
	public boolean isSameAs(MarkerDelegate marker) throws RemoteException
	{
		Parcel parcel = newRequestParcel();
		// The other marker goes through DataSink.writeInterface, the same path used for icons and
		// info-window adapters.
		DataSink.writeInterface(parcel, marker);
		Parcel answer = transactForResult(parcel, 16);
		boolean retval = 0 != answer.readInt();
		answer.recycle();
		return retval;
	}
	
	@Override
	public void setAnchor(float u, float v) throws RemoteException
	{
		Parcel parcel = newRequestParcel();
		// The receiver reads the values in write order, so u must stay ahead of v.
		parcel.writeFloat(u);
		parcel.writeFloat(v);
		transact(parcel, 19);
	}
	
	@Override
	public void setDraggable(boolean draggable) throws RemoteException
	{
		Parcel parcel = newRequestParcel();
		// Encoded as 1 or 0 to match how boolean replies are decoded.
		parcel.writeInt(draggable ? 1 : 0);
		transact(parcel, 14);
	}
	
	@Override
	public void setFlag(boolean flag) throws RemoteException
	{
		Parcel parcel = newRequestParcel();
		parcel.writeInt(flag ? 1 : 0);
		transact(parcel, 20);
	}
	
	@Override
	public void setIcon(IObjectWrapper icon) throws RemoteException
	{
		Parcel parcel = newRequestParcel();
		DataSink.writeInterface(parcel, icon);
		transact(parcel, 18);
	}
	
	@Override
	public void setInfoWindow(ObjectWrapper adapter) throws RemoteException
	{
		Parcel parcel = newRequestParcel();
		// The adapter is written like the icon, as an interface rather than as field data.
		DataSink.writeInterface(parcel, adapter);
		transact(parcel, 29);
	}
	
	@Override
	public void setInfoWindowAnchor(float u, float v) throws RemoteException
	{
		Parcel parcel = newRequestParcel();
		parcel.writeFloat(u);
		parcel.writeFloat(v);
		transact(parcel, 24);
	}
	
	@Override
	public void setPosition(LatLng position) throws RemoteException
	{
		Parcel parcel = newRequestParcel();
		// Position is written as a Parcelable, the same form getPosition reads back.
		DataSink.writeParcelable(parcel, position);
		transact(parcel, 3);
	}
	
	@Override
	public void setRotation(float rotation) throws RemoteException
	{
		Parcel parcel = newRequestParcel();
		parcel.writeFloat(rotation);
		transact(parcel, 25);
	}
	
	@Override
	public void setSize(float size) throws RemoteException
	{
		Parcel parcel = newRequestParcel();
		parcel.writeFloat(size);
		transact(parcel, 22);
	}
	
	@Override
	public void setSnippet(String snippet) throws RemoteException
	{
		Parcel parcel = newRequestParcel();
		// Parcel.writeString accepts null, so a null snippet is sent as a null string rather than
		// failing here.
		parcel.writeString(snippet);
		transact(parcel, 5);
	}
	
	@Override
	public void setTitle(String title) throws RemoteException
	{
		Parcel parcel = newRequestParcel();
		parcel.writeString(title);
		transact(parcel, 7);
	}
	
	@Override
	public void setVisible(boolean visible) throws RemoteException
	{
		Parcel parcel = newRequestParcel();
		parcel.writeInt(visible ? 1 : 0);
		transact(parcel, 9);
	}
	
	@Override
	public void setZIndex(float zIndex) throws RemoteException
	{
		Parcel parcel = newRequestParcel();
		parcel.writeFloat(zIndex);
		transact(parcel, 27);
	}
	
	@Override
	public int getIndex() throws RemoteException
	{
		Parcel answer = transactForResult(newRequestParcel(), 17);
		int retval = answer.readInt();
		answer.recycle();
		return retval;
	}
}
