/*
 * A single invoke call runs one coroutine in the supplied scope. That coroutine reports success
 * through the callback, then branches on the flow type fixed at construction. For the label,
 * delivery-hold and marketing flows it reads the selected card state each time it needs a value.
 * It fires save analytics only for a new card marked for saving, and hands the card to a
 * back-stack entry under the "NEW_CARD" key. Analytics run in child coroutines launched on the
 * same scope, so they are not ordered against the navigation that follows. Every branch except
 * onboarding finishes on the payment options screen.
 */
package app.payment.card

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import analytics2.AnalyticsEvent as TrackedEvent
import app.onboarding.OnboardingStep
import app.support.Analytics as AnalyticsConfig
import app.support.AnalyticsMapper
import tracking.AnalyticsTracker
import app.ui.text.AddEditCardUserEvent
import app.ui.text.AddEditCardUserState
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.DalleNorDestination
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Shows the success message after a card was saved, tracks analytics for the
 * current flow type and navigates on.
 */
class SaveCardFlowLambda(
  private val scope: CoroutineScope,
  private val callback: (String, SnackbarDuration, String) -> Unit,
  private val title: String,
  private val flowType: PaymentFlowType,
  private val selectedCardState: MutableState<SavedCardModel>,
  private val navController: NavController,
  private val cardViewModel: AddEditCardUserState,
  private val paymentHandler: AddEditCardUserEvent,
  private val userDataPreference: UserDataPreference,
) {
  /**
   * Returns at once and does all its work in the launched coroutine, so nothing runs if the scope
   * is already cancelled.
   */
  fun invoke() {
    scope.launch {
      // Called before the branch, so every flow type, including those that reach the empty else,
      // gets the success call with a short duration.
      callback(title, SnackbarDuration.Short, "success")
      when (flowType) {
        PaymentFlowType.POST_LABEL_FLOW,
        PaymentFlowType.PRE_LABEL_FLOW -> {
          // An id of -1 marks a new card. For example, id -1 with isSaveCardToProfile and
          // isDefault both true sends the save-and-default event, while any other id skips
          // analytics and the hand-off and goes straight to payment options.
          val isNew = selectedCardState.value.id == -1
          val isEligibleForSave = selectedCardState.value.isSaveCardToProfile
          val isDefaultCard = selectedCardState.value.isDefault

          if (isEligibleForSave && isNew) {
            scope.launch {
              if (isEligibleForSave) {
                if (isDefaultCard) {
                  // The same params map feeds both the JSONObject send and the tracked event, so
                  // both analytics paths see identical values.
                  val toastParams = AnalyticsMapper.buildButtonClickParams(
                    userDataPreference,
                    "ShipSavePayment/SaveAndDefaultCard",
                    "Payment: SPM - Ship - Add - Save & Default Payment",
                    "ShipSavePayment",
                  )
                  // Sent whenever this branch runs, independent of the config flag checked next.
                  LanvoTro.sendEvent(
                    72,
                    "Payment: SPM - Ship - Add - Save & Default Payment",
                    JSONObject(toastParams),
                  )
                  // The second tracker is used only when the config flag is on and getInstance
                  // returns non-null.
                  if (AnalyticsConfig.enabled) {
                    AnalyticsTracker.getInstance()?.track(
                      TrackedEvent("Payment: SPM - Ship - Add - Save & Default Payment", toastParams)
                    )
                  }
                } else {
                  val toastParams = AnalyticsMapper.buildButtonClickParams(
                    userDataPreference,
                    "ShipSavePayment/SaveCard",
                    "Payment: SPM - Ship - Add - Save Payment",
                    "ShipSavePayment",
                  )
                  LanvoTro.sendEvent(
                    72,
                    "Payment: SPM - Ship - Add - Save Payment",
                    JSONObject(toastParams),
                  )
                  if (AnalyticsConfig.enabled) {
                    AnalyticsTracker.getInstance()?.track(
                      TrackedEvent("Payment: SPM - Ship - Add - Save Payment", toastParams)
                    )
                  }
                }
              }
            }
            // Both this navigation and the trailing payment-options navigation run for a new saved
            // card in these flows.
            navController.navigate(ShipDestination.ReviewAndPayScreen)
            // Read after navigate, so previousBackStackEntry is the entry below the newly pushed
            // review screen. The copy has isSaveCardToProfile cleared while the state itself keeps
            // it, and the set is skipped if no such entry exists.
            navController.previousBackStackEntry?.savedStateHandle?.set(
              key = "NEW_CARD",
              value = selectedCardState.value.copy(isSaveCardToProfile = false),
            )
          }
        }

        PaymentFlowType.DELIVERY_HOLD_FLOW -> {
          val isNew = selectedCardState.value.id == -1
          val isEligibleForSave = selectedCardState.value.isSaveCardToProfile
          val isDefaultCard = selectedCardState.value.isDefault

          if (isEligibleForSave && isNew) {
            scope.launch {
              if (isEligibleForSave) {
                if (isDefaultCard) {
                  scope.launch {
                    // These delivery-hold events go through DalleNorAnalyticsEvent with a screen
                    // path rather than the mapper and the direct sends used by the label flows.
                    DalleNorAnalyticsEvent(
                      "Payment: SPM - DH - Add - Save & Default Payment",
                      userDataPreference,
                      "DalleNorPayment/SaveAndDefaultCard"
                    )
                  }
                } else {
                  scope.launch {
                    DalleNorAnalyticsEvent(
                      "Payment: SPM - DH - Add - Save Payment",
                      userDataPreference,
                      "DalleNorPayment/SaveCard"
                    )
                  }
                }
              }
            }
            // With inclusive false, the reschedule screen stays on the stack and only the screens
            // above it are popped.
            navController.popBackStack<DalleNorDestination.ReschedulePaymentScreen>(inclusive = false)
            // After the pop, the reschedule screen is current, so the full card, not a cleared
            // copy, goes to the entry beneath it.
            navController.previousBackStackEntry?.savedStateHandle?.set(
              key = "NEW_CARD",
              value = selectedCardState.value,
            )
          }
        }

        // Retail only records the payment-method onboarding step, then goes on to the payment
        // options navigation.
        PaymentFlowType.RETAIL_FLOW -> paymentHandler.setOnboardingStepCompletion(
          OnboardingStep.PAYMENT_METHOD
        )

        PaymentFlowType.MARKETING_FLOW -> {
          val isNew = selectedCardState.value.id == -1
          val isEligibleForSave = selectedCardState.value.isSaveCardToProfile
          val isDefaultCard = selectedCardState.value.isDefault

          // Checked before the save condition, so a start from onboarding completes the step even
          // for an existing card.
          if (cardViewModel.isFromOnboarding.value)
            paymentHandler.setOnboardingStepCompletion(
              OnboardingStep.PAYMENT_METHOD
            )

          if (isEligibleForSave && isNew) {
            scope.launch {
              if (isEligibleForSave) {
                if (isDefaultCard) {
                  scope.launch {
                    PaymentAnalyticsEvent(
                      "Payment: SPM - MCPremium - Add - Save & Default Payment",
                      userDataPreference,
                      "Payment/Premium/AddNewCard/SaveAndDefaultCard"
                    )
                  }
                } else {
                  scope.launch {
                    PaymentAnalyticsEvent(
                      "Payment: SPM - MCPremium - Add - Save Payment",
                      userDataPreference,
                      "Payment/Premium/AddNewCard/SaveCard"
                    )
                  }
                }
              }
            }
            // Keeps the premium checkout screen and pops everything above it before the card is
            // handed to the entry below.
            navController.popBackStack<ProfileDestination.PremiumUpgradeCheckoutScreen>(inclusive = false)
            navController.previousBackStackEntry?.savedStateHandle?.set(
              key = "NEW_CARD",
              value = selectedCardState.value,
            )
          }
        }

        PaymentFlowType.FROM_ONBOARDING -> {
          // Stored on the previous entry before popping, so the step value lands on the screen
          // that becomes current after the pop.
          navController.previousBackStackEntry?.savedStateHandle?.set(key = "from_onboard", value = OnboardingStep.PAYMENT_METHOD)
          navController.popBackStack()
          // Onboarding goes straight back without opening the payment options
          return@launch
        }

        else -> {}
      }
      // Every other flow ends on the payment options screen
      navController.navigate(ProfileDestination.PaymentOptionsScreen("[]", "[]", 4, "[]"))
    }
  }
}
