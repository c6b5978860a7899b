/*
 * Casts both arguments according to mode and discards them, so an argument of the wrong type
 * throws ClassCastException.
 */
package app.address2

import app.support.FieldKey
import com.galberio.mobile.android.globalization.model.CountryCoordinates

class CoordinatesCallback(val mode: Int) : (Any, Any) -> Unit {
    override fun invoke(p0: Any, p1: Any) {
        if (mode == 0) { p0 as FieldKey; p1 as Boolean } else { p0 as CountryCoordinates; p1 as Float }
    }
}
