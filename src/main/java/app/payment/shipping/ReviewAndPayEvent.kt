/*
 * Gathers every action the review-and-pay screen can raise into one value, so the screen receives
 * its whole behavior at once. A ReviewAndPayEvent can be built with no arguments. Each property
 * then defaults to an empty lambda, to one of the NoOp handler classes, or to a call into another
 * type built with an integer argument. The member functions at the end give some properties the
 * names used by the promo, pay and terms sections, and pass their arguments through unchanged.
 */
package app.payment.shipping

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavController
import app.address2.DualAction
import app.checkout3.ContactFormState
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import app.address2.MixedFlagCallback
import app.address2.PaymentMethodCallback
import app.address2.SavedCardCallback
import app.address2.SemanticsCallback
import app.address2.ShippedDateCallback
import app.address2.SimpleAction
import app.address2.TripleAction
import app.checkout3.MultiActionCallback
import app.checkout3.PaymentAppliedOptionsFunction1
import app.checkout3.SwitchUnitAction
import app.preferences.ui.MultiActionLambda2
import app.signup3.SwitchResultAction
import storelocator.HomeNavigationFunction
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions

/**
 * Defaults written as { X(n)() } build a new instance on every call. Defaults assigned directly,
 * such as MultiActionCallback(2) or the NoOp handlers, are built once per event object and reused.
 * validateOnConfirm casts the helper's result with as Boolean, so a result that is not a Boolean
 * throws at call time. Calling onCheckOut with a single Context resolves to the member function,
 * which runs payShipment; a call with six arguments reaches the property.
 */
data class ReviewAndPayEvent (
    val termsCheckBoxClick: (Boolean) -> Unit = MultiActionCallback(2),
    val validatePackageContents: (Array<String>) -> Unit = MixedFlagCallback(2),
    val clearGetPaymentMethodApiState: () -> Unit = { DualAction(2)() },
    val validateRateService: () -> Unit = { SwitchResultAction(1)() },
    val onCheckOut: (String, String, String, String, String, Payment) -> Unit = NoOpPaymentFieldsHandler(),
    val onRequestGetTAccount: () -> Unit = { SimpleAction(1)() },
    val onShowFeatureUnavailable: (Boolean) -> Unit = HomeNavigationFunction(2),
    val shipmentOptionExpanded: (Boolean) -> Unit = SemanticsCallback(4),
    val invokeShipmentCreationAPI: () -> Unit = { SwitchUnitAction(2)() },
    val onUpdatePackageContents: (String) -> Unit = SavedCardCallback(3),
    val onUpdateValroRen: (String, String) -> Unit = NoOpStringPairHandler(),
    val validateOnConfirm: (Array<String>) -> Boolean = { MultiActionLambda2(4)(it) as Boolean },
    val updateUnselectedPaymentError: (Boolean) -> Unit = { PaymentMethodCallback(4)(it) },
    val onUpdatePromoCode: (String) -> Unit = {},
    val onRequestShipServiceRates: (Int, String, (Any) -> Unit, (Any) -> Unit) -> Unit = NoOpSelectionHandler(),
    val onUpdateAppliedOptions: (AppliedOptions) -> Unit = { PaymentAppliedOptionsFunction1(1)(it) },
    val getPaymentMethodsAPI: (Boolean) -> Unit = { ShippedDateCallback(3)(it) },
    val updateRatesAndData: () -> Unit = { TripleAction(2)() },
    val getGooglePayConfig: (String, String) -> Unit = { _, _ -> },
    val onGooglePayCheckOut: (String, String, String, Double, String, Payment) -> Unit = NoOpCheckoutHandler(),
    // The review-and-pay screen's (LoginComposables) actions.
    val payShipment: (Context) -> Unit = {},
    val setCheckoutEnabled: (Boolean) -> Unit = {},
    val paymentMethodsListener: (ContactFormState) -> Unit = {},
    val onPromoCode: (Int, String, (String, SnackbarDuration, String) -> Unit, (String, SnackbarDuration, String) -> Unit) -> Unit = { _, _, _, _ -> },
    val onNewCardAdded: (SavedCardModel, ReviewAndPayInitialUserState, NavController) -> Unit = { _, _, _ -> },
    val onShipAgain: (NavController) -> Unit = {},
    val onGooglePayUnavailable: () -> Unit = {},
    val onChangePaymentClick: () -> Unit = {},
    val onAppliedOptionsReturned: (AppliedOptions, NavController) -> Unit = { _, _ -> },
    val dismissLoadingDialog: () -> Unit = {},
    val onPromoCodeApplied: (ReviewAndPayInitialUserState) -> Unit = {},
) {
    /** The promo code's field, its removal and its request, under the promo section's names. */
    fun onPromoCodeChange(code: String) = onUpdatePromoCode(code)

    // Removal is sent as an update to an empty string, so onUpdatePromoCode handles both typing
    // and removal.
    fun onRemovePromoCodeClicked() = onUpdatePromoCode("")

    // Forwards to onRequestShipServiceRates, not to onPromoCode. With the default
    // NoOpSelectionHandler, neither onSuccess nor onError is ever called, so a caller waiting on
    // either gets no reply.
    fun onPromoCodeRequest(index: Int, promoCodeAlias: String, onSuccess: (Any) -> Unit, onError: (Any) -> Unit) =
        onRequestShipServiceRates(index, promoCodeAlias, onSuccess, onError)

    /** The pay button: the screen's call form of [payShipment]. */
    fun onCheckOut(context: Context) = payShipment(context)

    /** The terms box: [termsCheckBoxClick] under the screen's name. */
    fun onTermsAcceptedChange(accepted: Boolean) = termsCheckBoxClick(accepted)
}
