/*
 * Casts or reads its argument according to mode, and only mode 2 returns data while the others
 * return Unit.
 */
package app.address2

import com.galberio.mobile.android.tracking.home.model.FromMeData
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class ShippedDateCallback(val mode: Int) : (Any) -> Any? {
    override fun invoke(p0: Any): Any? {
        return when (mode) {
            0 -> { p0 as String; Unit }
            // Mode 1 casts a semantics receiver but sets no properties on it.
            1 -> { p0 as SemanticsPropertyReceiver; Unit }
            2 -> { p0 as FromMeData; (p0 as FromMeData).shippedDate }
            else -> { p0 as Boolean; Unit }
        }
    }
}
