/*
 * Holds the checkout user's state: one ResourceState each for delivery-change completion, location
 * delivery, rates, charge-and-payment and shipper-initiated requests, plus session and
 * native-payment flags and two clearing callbacks. Every resource state starts with non-null data
 * built from an empty response, so the default state never holds null data.
 */
package app.checkout3

import app.checkout.responses.ChangeDeliveryPayload
import app.lambda.SwitchUnitAction as MembershipCallback
import app.checkout3.DcoSubmitState as CheckoutUiState
import app.uistate.ChargeState
import com.galberio.mobile.android.tracking.changedelivery.data.model.GetChargeInfoResponseData
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.SubmitDCOResponse

/**
 * Both clearing defaults are SwitchUnitAction, one imported as MembershipCallback, and they differ
 * only in the argument 1 versus 0. CheckoutUiState aliases DcoSubmitState. isDalsaLioSessionId
 * starts true and the other flags start false.
 */
data class WelviNixCheckoutUserState(
  val completeChangeDeliveryState: ResourceState<CheckoutUiState?> = ResourceState(
    data =
    CheckoutUiState(SubmitDCOResponse())
  ),
  val submitDeliverToUPSLocationState: ResourceState<PaymentFormState?> = ResourceState(
    data = PaymentFormState()
  ),
  val getRatesApiState: ResourceState<ChargeBreakdownState?> = ResourceState(
    data = ChargeBreakdownState(
      GetChargeInfoResponseData()
    )
  ),

  var isDalsaLioSessionId: Boolean = true,

  val clearRatesApiState: () -> Unit = MembershipCallback(1) as () -> Unit,
  val clearPaymentMethodApiState: () -> Unit = SwitchUnitAction(0) as () -> Unit,
  val showFeatureUnavailable: Boolean = false,

  var chargeAndPaymentRequestState: ResourceState<ChargeState?> = ResourceState(
    data = ChargeState()
  ),
  var isEligibleForNativeDCOPayment: Boolean = false,

  val submitShipperInitiatedDCOApiState: ResourceState<ShippingState?> = ResourceState(
    data =
    ShippingState(ChangeDeliveryPayload())
  )
) : CheckoutState()
