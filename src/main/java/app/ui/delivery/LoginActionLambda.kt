/*
 * Three callbacks share this class, chosen by arity: focus changes of the email field go to
 * ReturnToSenderViewModel, the captured string and a semantics receiver go to o1.E_2.i, and any
 * other arity pops the profile creation screen. The capture and the argument must have the types
 * their branch casts to.
 */
package app.ui.delivery

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.changedelivery.ReturnToSenderViewModel
import app.support.FieldKey
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination

internal class LoginActionLambda(
    private val capture: Any?,
    private val arity: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (arity) {
            0 -> {
                val vm = capture as ReturnToSenderViewModel
                val focused = p1 as Boolean
                vm.onTextFieldFocusChanged(FieldKey.EMAIL, focused)
            }
            1 -> {
                val inputValue = capture as String
                val outputValue = p1 as SemanticsPropertyReceiver
                o1.E_2.i(inputValue, outputValue)
            }
            else -> {
                // inclusive = true removes the create-profile entry itself as well as every entry
                // above it, and saveState = false keeps none of their state.
                val navController = capture as NavController
                p1 as NavOptionsBuilder
                // Fails with IllegalArgumentException when the screen is not part of the graph.
                navController.popBackStack<LoginAndSignUpDestination.CreateProfileScreen>(
                    inclusive = true,
                    saveState = false
                )
            }
        }
    }
}
