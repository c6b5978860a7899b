/*
 * For id 0, turns the offset packed in the captured long reference into an IntOffset rounded to
 * whole pixels; for any other id, passes the string argument to the view model's
 * onUpdateSpecialInstructions and returns Unit.
 */
package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.round
import kotlin.jvm.internal.Ref

class OffsetAndCallbackLambda(val captured: Any?, val switchingId: Int) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (switchingId) {
            0 -> {
                val offset = captured as Ref.LongRef
                return Offset(offset.element).round()
            }
            else -> {
                val viewModel = captured as SpecialInstructionViewModel
                val it = p1 as String
                val onUpdateSpecialInstructions = viewModel.onUpdateSpecialInstructions
                onUpdateSpecialInstructions.invoke(it)
                return Unit
            }
        }
    }
}
