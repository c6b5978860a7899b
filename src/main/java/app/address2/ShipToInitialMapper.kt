/*
 * Kind 0 takes a String and returns Unit, while any other kind returns the trimmed ship-to name of
 * a FromMeData.
 */
package app.address2

import com.galberio.mobile.android.tracking.home.model.FromMeData

class ShipToInitialMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                val it = p as String
                Unit
            }
            else -> {
                val data = p as FromMeData
                // A null address or name yields "".
                return data.shipToAddress?.name?.let { it.trim() }?.toString() ?: ""
            }
        }
    }
}
