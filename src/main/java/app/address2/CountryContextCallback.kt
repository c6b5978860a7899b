/*
 * Casts both arguments according to mode without using them: mode 0 expects a Country and a
 * Context, other modes two Doubles.
 */
package app.address2

import android.content.Context
import com.galberio.mobile.android.globalization.model.Country

class CountryContextCallback(val mode: Int) : (Any, Any) -> Unit {
    override fun invoke(p0: Any, p1: Any) {
        if (mode == 0) { p0 as Country; p1 as Context } else { p0 as Double; p1 as Double }
    }
}
