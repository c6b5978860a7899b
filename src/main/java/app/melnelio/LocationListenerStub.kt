/*
 * Hands the Location read from binder transaction 1 to the locationListener lambda in
 * delegate.state.callbacks, then writes a no-exception reply; other codes return false, and the
 * cast to AddressBookViewModel throws for any other runtime type.
 */
package app.melnelio

import android.location.Location
import android.os.Parcel
import app.maplisteners.AddressBookViewModel
import app.maps.internal.ParcelHelper
import app.maps.internal.RemoteStub

abstract class LocationListenerStub(descriptor: String) : RemoteStub(descriptor) {
    override fun dispatchTransact(code: Int, data: Parcel, reply: Parcel): Boolean {
        if (code != 1) return false
        val location = ParcelHelper.readParcelable(data, Location.CREATOR)
        ParcelHelper.enforceInterface(data)
        val wrapper = this as AddressBookViewModel
        val factory = wrapper.delegate.state
        val model = factory.callbacks
        val callback = model.locationListener.value
        callback.invoke(location)
        reply.writeNoException()
        return true
    }
}
