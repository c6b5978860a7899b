/*
 * Turns the promo-code, renewal and upgrade results held in RalvaBexState into snackbars,
 * saved-state updates and navigation. Each of the three Content composables reads one state
 * holder, passes its baseState to DataStateHandler.Content and supplies two callbacks. In the
 * renewal and upgrade composables, onChevronCloseAction shows a charge snackbar, writes updated
 * preferences back to the previous back-stack entry and navigates. In every composable,
 * onSnackBarCloseAction maps the errorCode to a message. Both callbacks end by calling the
 * matching RalvaBexEvent clear function, either directly or through ShowPremiumErrorSnackBar,
 * which shows a "failed" snackbar before clearing.
 */
package app.checkout2

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.premium.PromotionalInformation as PromoInfo
import app.ralvabex.RalvaBexEvent
import app.ralvabex.RalvaBexState
import premiumupgrade2.PremiumErrorMessages
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import kotlinx.coroutines.launch

/**
 * Picks one of two string resources by an exact text match on the charge and always tags the
 * snackbar "success" with a short duration. The charge is never parsed as a number, so "0.00"
 * takes the first branch while "0", "0.0" or "0.00 " take the second.
 */
@Composable
fun ShowPremiumChargeSnackBar(
    totalCharge: String,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    if (totalCharge == "0.00") {
        showSnackBar(
            stringResource(2131826238),
            SnackbarDuration.Short,
            "success"
        )
    } else {
        showSnackBar(
            stringResource(2131824764),
            SnackbarDuration.Short,
            "success"
        )
    }
}
/**
 * Handles the promo-code state. The chevron-close path resets promoCodeError, saves the applied
 * promotion against currentPremiumCharge, and then clears the promo-code state. An empty PromoInfo
 * is saved when the event carries no promotional information. In the error path a null errorCode
 * becomes "-1", which matches no branch and yields the generic message. Codes "1036" and "1205"
 * resolve to the same resource.
 */
@Composable
fun PremiumUpgradeErrorContent(
    state: RalvaBexState,
    events: RalvaBexEvent,
    currentPremiumCharge: MutableState<String>,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) {
    // Captured here so the snackbar callback can resolve its strings through context.getString.
    val context = LocalContext.current
    // Read once per composition, so both callbacks below use this snapshot rather than re-reading
    // state.premiumPromoCodeState.
    val promoCodeState = state.premiumPromoCodeState.value
    DataStateHandler.Content(
        baseState = promoCodeState.baseState,
        tertiaryActionContent = {

        },
        onChevronCloseAction = {
            state.promoCodeError.value = false
            events.saveAppliedPromoCode(
                promoCodeState.promoCodeEvent?.promotionalInformation
                    ?: PromoInfo(), currentPremiumCharge
            )
            events.clearPromoCodeState()

        },
        onSnackBarCloseAction = {
            val errorResponse = promoCodeState

            if (errorResponse.errorCode in listOf(
                    "1036",
                    "1054",
                    "1055",
                    "1072",
                    "1204",
                    "1205"
                )
            ) {
                // Only the six listed codes raise promoCodeError. A null errorCode is not in the
                // list, so the flag keeps whatever value it already had.
                state.promoCodeError.value = true
            }


            val errorMessage = when (errorResponse.errorCode ?: "-1") {
                "1036" -> context.getString(2131823388)
                "1054" -> context.getString(2131821990)
                "1055" -> context.getString(2131821991)
                "1072" -> context.getString(2131822879)
                "1204" -> context.getString(2131822889)
                "1205" -> context.getString(2131823388)
                "2000" -> context.getString(R.string.premium_something_wrong_error_message_fail_back_button)
                "1029-3" -> context.getString(R.string.bwf_error_something_went_wrong_with_payment)
                "1029-5" -> context.getString(R.string.bwf_error_something_went_wrong_with_payment)
                "1000-32" -> context.getString(R.string.bwf_error_something_went_wrong_with_payment)
                "1298" -> context.getString(R.string.bwf_error_credit_card_is_expired)
                "1341C" -> context.getString(R.string.premium_address_validation_fails_fail_back_error_message)
                "1000-21" -> context.getString(R.string.premium_something_wrong_error_message_fail_back_button)
                "1000-8" -> context.getString(R.string.premium_something_wrong_error_message_fail_back_button)
                "1000-10" -> context.getString(R.string.premium_something_wrong_error_message_fail_back_button)
                "1300" -> context.getString(R.string.premium_info_otp_verification_failed_error_message)
                else -> context.getString(R.string.bwf_generic_error_msg)
            }
            ShowPremiumErrorSnackBar(
                message = errorMessage,
                clearError = events.clearPromoCodeState,
                showSnackBar = showSnackBar
            )

        }
    )
}

/**
 * Handles the renewal state. On chevron close it launches the status-check block and shows the
 * charge snackbar. Only when premiumFlowType is 6 does it also write the new expiration date into
 * the previous entry's "preferences" and open the success screen with the flag false. Any other
 * flow type does not navigate. clearRenewalState runs at the end in every case.
 */
@Composable
fun PremiumMembershipSuccessContent(
    state: RalvaBexState,
    events: RalvaBexEvent,
    navController: NavHostController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) {
    val context = LocalContext.current
    // Snapshot taken at composition and used only by the error callback; the chevron path re-reads
    // state.premiumRenewalState.value instead.
    val premiumRenewalState = state.premiumRenewalState.value
    // Scope tied to this composable's lifetime; anything launched on it is cancelled when the
    // composable leaves composition.
    val coroutineScope = rememberCoroutineScope()
    DataStateHandler.Content(
        baseState = state.premiumRenewalState.value.baseState,
        tertiaryActionContent = {

        },
        onChevronCloseAction = {
            coroutineScope.launch(block = PremiumStatusCheckLambda(state))
            ShowPremiumChargeSnackBar(
                totalCharge = state.currentPrice.value,
                showSnackBar = showSnackBar
            )
            if (state.premiumFlowType == 6) {
                // The safe calls mean nothing is written when there is no previous back-stack
                // entry. A missing expiration date is stored as an empty string rather than null.
                navController.previousBackStackEntry?.savedStateHandle?.set("preferences", state.preferencesData?.copy(
                        getEnrollmentsInfoResponse = state.preferencesData!!.getEnrollmentsInfoResponse.copy(
                            expirationDate = state.premiumRenewalState.value.renewalEvent?.enrollmentInformation?.expirationDate
                                ?: ""
                        )
                    ))
                // Nullable parts are interpolated directly, so when the enrollment information is
                // absent the name becomes "null null".
                val memberName =
                    "${state.premiumRenewalState.value.renewalEvent?.enrollmentInformation?.primaryName?.firstName} ${state.premiumRenewalState.value.renewalEvent?.enrollmentInformation?.primaryName?.lastName}"

                navController.navigate(
                    MembershipDetailsDestination.UpgradeMembershipSuccessScreen(
                        memberName, false
                    )
                )

            }
            events.clearRenewalState()
        },
        onSnackBarCloseAction = {
            ShowPremiumErrorSnackBar(
                message = PremiumErrorMessages.getErrorMessage(context, premiumRenewalState.errorCode ?: "-1"),
                clearError = events.clearRenewalState,
                showSnackBar = showSnackBar
            )
        }
    )
}

/**
 * Handles the upgrade state. The chevron path always writes feeType and expirationDate, taken from
 * the renewal event, into the previous entry's "preferences". It then branches on premiumFlowType.
 * A value of 5 logs an analytics event and opens the success screen with the onboarding flag. Any
 * other value opens the confirmation screen carrying trackingNumber, nickname and the flow type.
 */
@Composable
fun PremiumUpgradeNavigationContent(
    state: RalvaBexState,
    events: RalvaBexEvent,
    navController: NavHostController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) {
    val context = LocalContext.current
    val upgradeState = state.premiumUpgradeState.value
    val coroutineScope = rememberCoroutineScope()
    DataStateHandler.Content(
        baseState = state.premiumUpgradeState.value.baseState,
        tertiaryActionContent = {

        },
        onChevronCloseAction = {
            coroutineScope.launch(block = PremiumStatusCheckLambda(state))
            ShowPremiumChargeSnackBar(
                totalCharge = state.currentPrice.value,
                showSnackBar = showSnackBar
            )
            navController.previousBackStackEntry?.savedStateHandle?.set("preferences", state.preferencesData?.copy(
                    getEnrollmentsInfoResponse = state.preferencesData!!.getEnrollmentsInfoResponse.copy(
                        feeType = state.premiumRenewalState.value.renewalEvent?.enrollmentInformation?.feeType ?: "",
                        expirationDate = state.premiumRenewalState.value.renewalEvent?.enrollmentInformation?.expirationDate
                            ?: ""
                    )
                ))
            if (state.premiumFlowType == 5) {
                // isSocialLogin decides which of the two analytics events is sent; each is
                // launched on coroutineScope rather than called inline.
                if (state.isSocialLogin.value) {
                    coroutineScope.launch {
                        TrackPremiumEventEffect(
                            state
                        )
                    }
                } else {
                    coroutineScope.launch {
                        TrackPremiumSuccessEffect(
                            state
                        )
                    }
                }
                // Same nullable interpolation as the renewal flow: an absent enrollment gives
                // "null null".
                val memberName =
                    "${state.premiumUpgradeState.value.upgradeEvent?.enrollmentInformation?.primaryName?.firstName} ${state.premiumUpgradeState.value.upgradeEvent?.enrollmentInformation?.primaryName?.lastName}"
                val upgradeSuccessRoute = MembershipDetailsDestination.UpgradeMembershipSuccessScreen(
                    memberName,
                    true,
                    state.isFromOnboarding.value
                )
                // The navigate builder lambda is invoked while the nav options are built, so
                // clearUpgradeState runs during this navigate call.
                navController.navigate(upgradeSuccessRoute) {
                    events.clearUpgradeState()
                }
            } else {
                // Builds the member name inline with the same first-name, space, last-name pattern
                // as the success branch.
                navController.navigate(
                    ProfileDestination.PremiumUpgradeConfirmationScreen(
                        "${state.premiumUpgradeState.value.upgradeEvent?.enrollmentInformation?.primaryName?.firstName} ${state.premiumUpgradeState.value.upgradeEvent?.enrollmentInformation?.primaryName?.lastName}",
                        state.trackingNumber, state.nickname, state.premiumFlowType
                    )
                )
            }
            events.clearUpgradeState()
        },
        onSnackBarCloseAction = {
            ShowPremiumErrorSnackBar(
                message = PremiumErrorMessages.getErrorMessage(context, upgradeState.errorCode ?: "-1"),
                clearError = events.clearUpgradeState,
                showSnackBar = showSnackBar
            )
        }
    )
}

/**
 * Not marked composable, so the Content callbacks can call it directly. The message is already a
 * resolved String, so clearing the state afterwards cannot change what is shown. The snackbar is
 * always tagged "failed" with a short duration.
 */
fun ShowPremiumErrorSnackBar(
    message: String,
    clearError: () -> Unit,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    showSnackBar(
        message,
        SnackbarDuration.Short,
        "failed"
    )
    clearError()
}
