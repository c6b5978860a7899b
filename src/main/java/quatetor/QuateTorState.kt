package quatetor

import androidx.compose.runtime.MutableState
import address.ui.DefaultUnitFunction
import app.activation.ActivationCodeRequest
import app.additionaloptions.ChannelFactory
import app.home.SwitchLambda2
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.quatetor.responses.GetEmailResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.account.ui.EmailPinNavigationAction
import app.account.ui.InputSubmitAction
import app.account.ui.ScopedNavigatorAction
import app.account.ui.BackEventLambda
import kotlinx.coroutines.launch
import q1.FetchCoroutine as FetchCoroutineQ1

/**
 * Every member has a default, so QuateTorState() builds a usable state before real
 * callbacks are supplied. Both visibility flags start false and activationCodeState starts idle.
 * membershipResponse is var, unlike the rest, so it can be replaced in place; copy() shares it
 * only by reference.
 */
data class QuateTorState(
    val emailInput: MutableStateFlow<InputWrapper> = ChannelFactory.create(),
    val onEmailChange: (String) -> Unit = EmptyStringConsumer(),
    val toggleError: (Boolean) -> Unit = FetchCoroutineQ1(1),
    val displayInputErrors: (Int) -> Unit = ClaimUrlFor42Provider(),
    val showValidation: MutableState<Boolean> = mutableStateOf(false),
    val showError: MutableState<Boolean> = mutableStateOf(false),
    val userDataPreference: MutableState<UserDataPreference> = mutableStateOf(UserDataPreference()),
    var membershipResponse: GetEmailResponse = GetEmailResponse(),
    val activationCodeState : MutableState<ActivationCodeState> = mutableStateOf(ActivationCodeState()),
    val sendActivationCode: (ActivationCodeRequest) -> Unit = SwitchLambda2(2) as (ActivationCodeRequest) -> Unit,
    val resetApiState : () -> Unit = DefaultUnitFunction(1) as () -> Unit
) {
    /** The membership whose e-mail is recovered: the e-mail the code goes to, its uuid and user id. */
    val user: GetEmailResponse get() = membershipResponse

    /** Header's cancel: the cancel event, then back. */
    fun onCancel(scope: CoroutineScope, navController: NavController) =
        ScopedNavigatorAction(scope, navController as NavHostController, this).invoke()

    /** The link under the button: the back event, then back to where the recovery started. */
    fun changeDeliveryMethod(scope: CoroutineScope, navController: NavController) {
        scope.launch { BackEventLambda(this@QuateTorState)(this) }
        navController.popBackStack()
    }

    /** Checks the typed e-mail against the membership's and, when it passes, asks for the code. */
    fun validateActivationCode(scope: CoroutineScope, email: String, input: InputWrapper) =
        InputSubmitAction(email, scope, this, mutableStateOf(input)).invoke()

    /** The code was mailed: the PIN screen takes the typed e-mail and the membership. */
    fun onActivationSuccess(navController: NavController, input: InputWrapper) =
        EmailPinNavigationAction(this, navController as NavHostController, mutableStateOf(input)).invoke()
}
