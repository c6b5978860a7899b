package signup.uta

import actions.ReacceptUtaAction
import app.address.BooleanOrSemanticsAction
import app.address.StateChangeLambda
import app.ui.lambdas.MultiActionCallbackLambda
import app.ship.ui.ServiceCardHandler

/**
 * Groups the sign-up screen's callbacks so the UI receives one value instead of five separate
 * handlers.
 */
data class SignUpUTAEvent(
    val callSignUpAPI: ServiceCardHandler,
    val toggleReacceptUTACheckedState: ReacceptUtaAction,
    val toggleWithdrawalCheckedState: BooleanOrSemanticsAction,
    val enableUTACheckboxes: StateChangeLambda,
    val clearSignUpState: MultiActionCallbackLambda
)
