/*
 * Hands the LatLng read from binder transaction 1 to the mapLongClickListener lambda in
 * delegate.state.callbacks, then writes a no-exception reply; other codes return false, and the
 * cast to MapLongClickCallback throws for any other runtime type.
 */
package app.melnelio

import android.os.Parcel
import app.maplisteners.MapLongClickCallback
import app.maps.internal.ParcelHelper
import app.maps.internal.RemoteStub
import com.google.android.gms.maps.model.LatLng

abstract class MapLongClickListenerStub(descriptor: String) : RemoteStub(descriptor) {
    override fun dispatchTransact(code: Int, data: Parcel, reply: Parcel): Boolean {
        if (code != 1) return false
        val location = ParcelHelper.readParcelable(data, LatLng.CREATOR)
        ParcelHelper.enforceInterface(data)
        val wrapper = this as MapLongClickCallback
        val factory = wrapper.delegate.state
        val model = factory.callbacks
        val callback = model.mapLongClickListener.value
        callback.invoke(location)
        reply.writeNoException()
        return true
    }
}
