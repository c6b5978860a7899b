/*
 * Builds the PIN screen's submit callback. On each call it reads the six PIN inputs and shows a
 * short failure snackbar if any box is empty. Otherwise it joins the digits into one code and
 * starts the verification flow in the view model's scope. Social login sends a
 * ValidationCodeRequest carrying the email, the code and the stored uuid, while other flows pass
 * only the code string.
 */
package app.login.ui3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.userlogin.flow.CollectVerifyPinFlow
import app.userlogin.flow.PinRecoveryViewModel
import app.activation.ValidationCodeRequest
import text.AddressFormatter

private class PinSubmitAction(
    private val pinViewModel: PinRecoveryViewModel,
    private val fromSocialLogin: Boolean,
    private val email: String,
    private val context: Context,
    private val showSnackBar: ((String, SnackbarDuration, String) -> Unit),
    private val emailCanNotBeBlank: String,
) : () -> Unit {

    override fun invoke() {
        // Destructuring six values needs the component6 extension below; the list built here
        // always has six entries, one per box.
        val (
            firstNumber, secondNumber, thirdNumber,
            fourthNumber, fifthNumber, sixthNumber
        ) =
            pinViewModel.run {
                listOf(pin1Input, pin2Input, pin3Input, pin4Input, pin5Input, pin6Input)
                    .map { it.value.value }
            }

        // A single empty box blocks submission, so no partial code is ever sent.
        if (listOf(
                firstNumber,
                secondNumber,
                thirdNumber,
                fourthNumber,
                fifthNumber,
                sixthNumber
            ).any { it.isEmpty() }
        ) {
            showSnackBar(
                emailCanNotBeBlank,
                SnackbarDuration.Short,
                "failed",
            )
        } else {
            // joinFive takes the first five values and returns a builder, so the sixth is appended
            // before converting to the final code string.
            val stringBuilder = AddressFormatter.joinFive(
                firstNumber,
                secondNumber,
                thirdNumber,
                fourthNumber,
                fifthNumber
            )
                .append(sixthNumber)
                .toString()
            if (fromSocialLogin) {
                // viewModelScope ties the verification work to the view model's lifetime, so it is
                // cancelled when the view model is cleared rather than when the calling composable
                // leaves.
                pinViewModel.viewModelScope.launch {
                    CollectVerifyPinFlow(
                        pinViewModel,
                        ValidationCodeRequest(
                            email = email,
                            activationCode = stringBuilder,
                            uuid = pinViewModel.emailResponse.uuid
                        )
                    )
                }
            } else pinViewModel.viewModelScope.launch {
                CollectVerifyPinFlow(pinViewModel, stringBuilder)
            }
        }
    }
}

// Lists only provide component1..component5 for destructuring.
private operator fun <T> List<T>.component6(): T = this[5]

/** The PIN screen's submit button: checks that all six boxes are filled and starts the verification. */
internal fun submitPinClick(
    pinViewModel: PinRecoveryViewModel,
    fromSocialLogin: Boolean,
    email: String,
    context: Context,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    emailCanNotBeBlank: String,
): () -> Unit = PinSubmitAction(pinViewModel, fromSocialLogin, email, context, showSnackBar, emailCanNotBeBlank)
