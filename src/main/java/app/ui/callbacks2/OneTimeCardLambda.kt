/*
 * Submits a charge for a one-time card, marks it as selected, and then consumes the card result.
 * The charge is built only when a user data preference exists, using the reschedule charge for its
 * amount and currency.
 */
package app.ui.callbacks2

import app.dallenor.reschedule.ReschedulePaymentEvent
import app.dallenor.reschedule.ReschedulePaymentUserState
import app.shipping.label.buildPayloadJson
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import androidx.compose.runtime.State
import app.support.AppSessionHolder as SessionHolder
import androidx.navigation.NavHostController
class OneTimeCardLambda(
    private val selectedCard: State<com.galberio.mobile.android.payment.card.list.model.SavedCardModel?>?,
    private val userState: ReschedulePaymentUserState,
    private val event: ReschedulePaymentEvent,
    private val navController: NavHostController,
) {
    suspend operator fun invoke() {
        // Returns early without clearing the stored result.
        val card = selectedCard?.value ?: return
        val referenceState = userState.referenceState
        val dataPreference = userState.userDataHolder.preferences.userDataPreference
        // Falls back to the literal id when the configuration has none.
        val cpcMobileDefault = userState.configuration.cpcMobileDefault ?: "CPC_MOBILE_ID_PLACEHOLDER"

        dataPreference?.let { pref ->
            val upsUserID = pref.upsUserID
            val json =
                buildPayloadJson(
                    SessionHolder.getInstance().sessionValue,
                    UpsApp.emptyString,
                )
            val deliveryCharge = userState.dalleNorData.vacationRescheduleUAPCharge
            // If the charge is missing, the amount and currency are empty strings, and they are
            // still submitted.
            val amount = deliveryCharge?.amount ?: ""
            val currencyCode = userState.dalleNorData.vacationRescheduleUAPCharge?.currencyCode ?: ""
            event.submitCharge(
                cpcMobileDefault,
                upsUserID,
                json,
                amount,
                currencyCode,
                referenceState.value,
                card.cardDisplayNumber,
            )
            // The card is selected only after submitting, and only when a preference exists.
            userState.onCardSelected(card)
        }
        // This runs even without a preference, so the result is consumed in either case.
        navController.previousBackStackEntry?.savedStateHandle?.remove<SavedCardModel?>("ONE_TIME_CARD")
    }
}
