/*
 * Hands the MapResult read from binder transaction 1 to the resultListener lambda in
 * delegate.state.callbacks, then writes a no-exception reply; other codes return false, and the
 * cast to HomeScreenContent throws for any other runtime type.
 */
package app.melnelio

import android.os.Parcel
import app.maplisteners.HomeScreenContent
import app.mapmodels.MapResult
import app.maps.internal.ParcelHelper
import app.maps.internal.RemoteStub

abstract class ResultListenerStub(descriptor: String) : RemoteStub(descriptor) {
    override fun dispatchTransact(code: Int, data: Parcel, reply: Parcel): Boolean {
        if (code != 1) return false
        val result = ParcelHelper.readParcelable(data, MapResult.CREATOR)
        ParcelHelper.enforceInterface(data)
        val wrapper = this as HomeScreenContent
        val factory = wrapper.delegate.state
        val model = factory.callbacks
        val callback = model.resultListener.value
        callback.invoke(result)
        reply.writeNoException()
        return true
    }
}
