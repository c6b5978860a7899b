/*
 * Bundles the thirteen callbacks the checkout flow calls: to request payment, to change delivery
 * address, date or window, to pick up at a location, to upgrade, to check out and to submit a
 * shipper-initiated delivery change, plus calls that clear request state. Every callback has a
 * default handler object, so a caller sets only the ones it needs, and as a data class the bundle
 * can be copied with some handlers swapped. Six handlers receive the checkout user state, the
 * payment store response, the payment and the total charge as a Double.
 */
package app.checkout3

import app.address2.SwitchAction
import app.address2.UnusedArgCallback
import app.address2.DefaultResetLambda
import app.address2.BranchAction
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse
import spa.payment.SpaPaymentData
import app.checkout3.WelviNixCheckoutUserState as CheckoutData

/**
 * onPaymentRequested is the only val, so it is fixed at construction or through copy, while every
 * other handler can be reassigned later. Its totalCharge is a String, whereas the delivery
 * handlers take a Double. payMeData is nullable. onChangeDeliveryDateRequested also takes a
 * nullable delivery date and an index. The zero-argument defaults and the shipper-initiated
 * default are handler objects built with an integer argument. CheckoutData is
 * WelviNixCheckoutUserState imported under an alias.
 */
data class WelviNixCheckoutEvent(
  val onPaymentRequested: (
    paymentMethod: String,
    paymentType: String,
    date: String,
    totalCharge: String,
    dalsaLioSessionId: String,
    paymentResponse: PaymentStoreResponse,
  ) -> Unit = UnusedArgsHandler(),

  var onDeliverToAnotherAddressRequested: (
    paymentMethod: String,
    newDeliveryAddress: CheckoutData,
    paymentResponse: PaymentStoreResponse,
    payment: Payment,
    totalCharge: Double,
    payMeData: SpaPaymentData?,
  ) -> Unit = IgnoredPaymentCallbackSix(),

  var onPickupUPSLocationRequested: (
    newDeliveryAddress: CheckoutData,
    paymentResponse: PaymentStoreResponse,
    payment: Payment,
    totalCharge: Double,
    payMeData: SpaPaymentData?,
  ) -> Unit = IgnoredPaymentCallbackFive(),

  var onChangeDeliveryDateRequested: (
    deliveryDate: String?,
    paymentResponse: PaymentStoreResponse,
    newDeliveryAddress: CheckoutData,
    payment: Payment,
    totalCharge: Double,
    index: Int,
    payMeData: SpaPaymentData?
  ) -> Unit = IgnoredPaymentCallbackSeven(),


  var onSurepostUpgradeRequested: (
    customercontexttransactionId: String,
    newDeliveryAddress: CheckoutData,
    paymentResponse: PaymentStoreResponse,
    payment: Payment,
    totalCharge: Double
  ) -> Unit = IgnoredPaymentCallbackFiveB(),


  var onUpgradePickupAtUPSLocation: (
    customercontexttransactionId: String,
    newDeliveryAddress: CheckoutData,
    paymentResponse: PaymentStoreResponse,
    payment: Payment,
    totalCharge: Double
  ) -> Unit = IgnoredPaymentCallbackFiveC(),

  var onChangeDeliveryWindow: (
    customercontexttransactionId: String,
    newDeliveryAddress: CheckoutData,
    paymentResponse: PaymentStoreResponse,
    payment: Payment,
    totalCharge: Double

  ) -> Unit = IgnoredPaymentCallbackFiveD(),

  var onClearCompleteSubmitChangeDelivery: () -> Unit = SwitchAction(1) as () -> Unit,
  var onShowFeatureUnavailable: (Boolean) -> Unit = UnusedArgCallback(1),
  var clearGetRatesApiState: () -> Unit = DefaultResetLambda(3),

  var onCheckOut: (
    total: String,
    currencyCode: String,
    paymentMethod: String,
    paymentMode: String,
    sessionId: String,
    isXpOnly: Boolean,
    payment: Payment,
  ) -> Unit = IgnoredPaymentCallback(),

  var submitShipperInitiatedDCO: (
    newDeliveryAddress: CheckoutData,
  ) -> Unit = MultiActionCallback(0),

  var onClearSubmitShipperInitiatedDCOState: () -> Unit = BranchAction(1) as () -> Unit,

) : CheckoutCallbacks()
