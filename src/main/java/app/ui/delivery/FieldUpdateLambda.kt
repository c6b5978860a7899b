/*
 * Three input callbacks share this class, chosen by arity: a name edit validated by
 * ReturnToSenderViewModel, a measured size whose width is written into a MutableState, and a user
 * name forwarded to SignUpViewModel. The casts throw if the capture does not match its branch.
 */
package app.ui.delivery

import app.changedelivery.ReturnToSenderViewModel
import app.emailverification.SignUpViewModel

internal class FieldUpdateLambda(
    private val capture: Any?,
    private val arity: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (arity) {
            0 -> {
                val viewModel = capture as ReturnToSenderViewModel
                val input = p1 as String
                viewModel.validateName(input)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val containerSize = capture as androidx.compose.runtime.MutableState<Int>
                // The height of the size is discarded; only the width reaches the state.
                val input = p1 as androidx.compose.ui.unit.IntSize
                // The upper 32 bits of the packed value hold the first component.
                containerSize.value = input.width
            }
            else -> {
                val viewModel = capture as SignUpViewModel
                val userName = p1 as String
                viewModel.onUserNameChanged(userName)
            }
        }
    }
}
