/*
 * Packs three untyped values and a kind code into a no-argument callback, so one class serves two
 * unrelated actions; the caller must order the values to match the casts of the chosen kind, or
 * invoke throws a ClassCastException.
 */
package app.signup3

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import coroutines.CoroutineLauncher as h_2
import kotlin.jvm.internal.Ref

// kind 0 launches a coroutine in the given scope; any other kind updates the text field selection.
class DeferredAction(
    val first: Any,
    val second: Any,
    val third: Any,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            // Here first must be the scope, second the SheetState and third the Boolean state
            // given to ResetFlagCoroutine.
            h_2.launch(
                first as CoroutineScope,
                null, null,
                ResetFlagCoroutine(
                    third as MutableState<Boolean>,
                    second as SheetState,
                    null,
                ),
                3,
            )
        }
        else -> {
            TextFieldSelectionState.g(
                second as TextFieldSelectionState,
                first as Ref.LongRef,
                third as Ref.LongRef,
            )
            // This branch always yields Unit, while kind 0 yields whatever launch returns.
            Unit
        }
    }
}
