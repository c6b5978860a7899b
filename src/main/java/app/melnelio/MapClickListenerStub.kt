/*
 * Hands the LatLng read from binder transaction 1 to the mapClickListener lambda in
 * delegate.state.callbacks, then writes a no-exception reply; other codes return false, and the
 * cast to EnrollmentWrapper throws for any other runtime type.
 */
package app.melnelio

import android.os.Parcel
import app.maplisteners.EnrollmentWrapper
import app.maps.internal.ParcelHelper
import app.maps.internal.RemoteStub
import com.google.android.gms.maps.model.LatLng

abstract class MapClickListenerStub(descriptor: String) : RemoteStub(descriptor) {
    override fun dispatchTransact(code: Int, data: Parcel, reply: Parcel): Boolean {
        if (code != 1) return false
        val location = ParcelHelper.readParcelable(data, LatLng.CREATOR)
        ParcelHelper.enforceInterface(data)
        val wrapper = this as EnrollmentWrapper
        val factory = wrapper.delegate.state
        val model = factory.callbacks
        val callback = model.mapClickListener.value
        callback.invoke(location)
        reply.writeNoException()
        return true
    }
}
