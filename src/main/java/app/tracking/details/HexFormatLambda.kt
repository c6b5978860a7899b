/*
 * Casts its argument to the type its kind expects. Kinds 0, 1 and 2 take a
 * SemanticsPropertyReceiver, a SavedCardModel or a Boolean and return Unit, while any other kind
 * formats a Byte as hex text.
 */
package app.tracking.details

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import java.util.Arrays

class HexFormatLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                return Unit
            }
            1 -> {
                val card = p1 as SavedCardModel
                return Unit
            }
            2 -> {
                val visible = p1 as Boolean
                return Unit
            }
            else -> {
                // Negative bytes format as unsigned, so -1 becomes "FF" and 10 becomes "0A".
                val byte = p1 as Byte
                val value = byte.toByte()
                // Two-digit upper-case hex of the byte
                return String.format("%02X", *Arrays.copyOf(arrayOf<Any?>(byte), 1))
            }
        }
    }
}
