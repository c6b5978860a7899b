package quatetor

import androidx.compose.runtime.MutableState as L1_2
import androidx.compose.runtime.MutableState as u0_2
import F0.y1_2
import address.ui.DefaultUnitFunction
import app.activation.ActivationCodeRequest
import app.additionaloptions.ChannelFactory
import app.home.SwitchLambda2
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.quatetor.responses.GetEmailResponse
import kotlinx.coroutines.flow.MutableStateFlow as c0_2
import q1.FetchCoroutine as FetchCoroutineQ1

/**
 * Every member has a default, so QuateTorState() builds a usable state before real
 * callbacks are supplied. Both visibility flags start false and activationCodeState starts idle.
 * membershipResponse is var, unlike the rest, so it can be replaced in place; copy() shares it
 * only by reference.
 */
data class QuateTorState(
    val emailInput: c0_2<InputWrapper> = ChannelFactory.create(),
    val onEmailChange: (String) -> Unit = EmptyStringConsumer(),
    val toggleError: (Boolean) -> Unit = FetchCoroutineQ1(1),
    val displayInputErrors: (Int) -> Unit = ClaimUrlFor42Provider(),
    val showValidation: u0_2<Boolean> = y1_2.g(false),
    val showError: u0_2<Boolean> = y1_2.g(false),
    val userDataPreference: u0_2<UserDataPreference> = y1_2.g(UserDataPreference()),
    var membershipResponse: GetEmailResponse = GetEmailResponse(),
    val activationCodeState : L1_2<ActivationCodeState> = y1_2.g(ActivationCodeState()),
    val sendActivationCode: (ActivationCodeRequest) -> Unit = SwitchLambda2(2) as (ActivationCodeRequest) -> Unit,
    val resetAPIState : () -> Unit = DefaultUnitFunction(1) as () -> Unit
)
