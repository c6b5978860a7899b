/*
 * Casts its argument according to mode and discards it: mode 1 expects a SavedCardModel, other
 * modes a String or Boolean.
 */
package app.address2

import com.galberio.mobile.android.payment.card.list.model.SavedCardModel

class SavedCardCallback(val mode: Int) : (Any) -> Unit {
    override fun invoke(p0: Any) {
        when (mode) { 0 -> p0 as String; 1 -> p0 as SavedCardModel; 2 -> p0 as Boolean; else -> p0 as String }
    }
}
