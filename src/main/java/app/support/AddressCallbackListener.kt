/*
 * Passes the first geocoded address, or null for an empty list, to the wrapped callback.
 */
package app.support

import android.location.Address
import android.location.Geocoder

class AddressCallbackListener(private val callback: (Address?) -> Unit) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: List<Address>) {
        callback(addresses.firstOrNull())
    }
}
