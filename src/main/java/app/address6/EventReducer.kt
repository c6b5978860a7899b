/*
 * Runs one of two two-argument callbacks chosen by kind: kind 0 forwards an ApiCall and an
 * AddAddressInitialValue to handleEvent on the captured AddAddressViewModel, and other kinds
 * consume a pointer change and record its Offset in a captured Ref.LongRef. Both return Unit.
 */
package app.address6

import androidx.compose.ui.geometry.Offset
import addaddress.AddAddressInitialValue
import app.belnenia.AddAddressViewModel
import app.enrollment.state.ApiCall
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

// `kind` selects which of the merged callbacks this instance runs.
class EventReducer(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel = captured as AddAddressViewModel
                val event = p1 as ApiCall
                val initialValue = p2 as AddAddressInitialValue
                viewModel.handleEvent(event, initialValue)
                Unit
            }
            else -> {
                val ref = captured as Ref.LongRef
                val change = p1 as PointerInputChange
                val offset = p2 as Offset
                // change.consume() runs before the offset is stored in the shared LongRef.
                change.consume()
                // packedValue holds x in the high 32 bits and y in the low 32 bits, so one Long
                // field carries the whole offset.
                ref.element = offset.packedValue
                Unit
            }
        }
    }
}
