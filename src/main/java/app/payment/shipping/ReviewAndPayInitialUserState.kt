/*
 * Holds the review-and-pay screen's state as Compose State holders, plain values, request results
 * wrapped in ResourceState, and callbacks the screen invokes. It extends CheckoutState, which
 * supplies userDataState, selectedPayment and promoState. The getters in the body return those
 * same holders under the names the screen uses, so both names observe one object. The finder
 * methods pick a payment of a given type from a GetPaymentMethodResponse. Every parameter has an
 * empty or no-op default, so a default instance can be built without wiring any callback.
 */
package app.payment.shipping

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavController
import app.checkout3.CheckoutState
import app.checkout3.ContactFormState
import app.screen.compose.DataStateHolder
import app.uistate.ChargeState
import app.checkout3.PaymentStoreResponseState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse
import com.galberio.mobile.android.payment.checkout.model.Payment
import app.checkout3.GetTempAccountState
import app.checkout3.PackageShipmentState
import app.checkout3.ResourceState
import app.checkout3.ShipmentRatingState

import app.model.parcel.LabelCreatedInitialValues

import com.galberio.mobile.android.payment.reviewandpay.model.GetTempAccountResponse
import com.galberio.mobile.android.payment.reviewandpay.model.ItemizedCharges
import com.galberio.mobile.android.payment.reviewandpay.model.PackageResult
import com.galberio.mobile.android.payment.reviewandpay.model.PackageShipmentResponseModel
import com.galberio.mobile.android.payment.reviewandpay.model.ReviewAndPayModel
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails
import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions
import com.galberio.mobile.android.payment.shipping.common.model.ShipmentRatingResponse
import com.galberio.mobile.android.payment.shipping.options.state.ShippingNotificationModel
import com.galberio.mobile.android.startup.datamodel.DisplayableStrings

data class ReviewAndPayInitialUserState @JvmOverloads constructor(
    val screenTitle: String = "",
    val reviewAndPayInitialSate: ReviewAndPayInitialValue = ReviewAndPayInitialValue(),
    val shipPackageDetails: State<ShipmentPackageDetails> = mutableStateOf(ShipmentPackageDetails()),
    val showOpenWebPageDialog: MutableState<Boolean> = mutableStateOf(false),
    val isChecked: MutableState<Boolean> = mutableStateOf(false),
    val restrictedPackageFound: Boolean = false,
    val addPromoCodeExpanded: Boolean = false,
    val currentUrl: String = "",
    val autoPromoDisplayableStringsState: State<DisplayableStrings?> = mutableStateOf(null),
    val completeShipToAddress: ((reviewPayModel: ReviewAndPayModel, isShipTo: Boolean) -> String) = { _, _ -> "" },
    val completeShipFromAddress: ((reviewPayModel: ReviewAndPayModel, isShipTo: Boolean) -> String) = { _, _ -> "" },
    val updatePromoCodeExpanded: (isExpanded: Boolean) -> Unit = {},
    val valroRen: State<String> = mutableStateOf(""),
    var getTAccountApiState: ResourceState<GetTempAccountState> = ResourceState(GetTempAccountState(GetTempAccountResponse())),
    val packageContents: State<String> = mutableStateOf(""),
    val promoCode: State<String> = mutableStateOf(""),
    val paymentGuid: MutableState<String> = mutableStateOf(""),
    val showFeatureUnavailable: State<Boolean> = mutableStateOf(false),
    var termsValidationError: State<Boolean> = mutableStateOf(false),
    var packageContentsEmptyError: State<Boolean> = mutableStateOf(false),
    var unselectedPaymentMethodError: State<Boolean> = mutableStateOf(false),
    val getLabelCreatedInitialValues: ((shipFirstName: String, shipLastName: String, shipperNumber: String, shipmentPackageDetails: ShipmentPackageDetails,
                                        packageResultsList: List<PackageResult>?, itemizedChargesList: List<ItemizedCharges>?, shipmentID: String
    ) -> LabelCreatedInitialValues) = { _, _, _, _, _, _, _ -> LabelCreatedInitialValues() },
    val shipmentOptionExpanded: State<Boolean> = mutableStateOf(false),
    val appliedOptions: State<AppliedOptions> = mutableStateOf(AppliedOptions()),
    val promoCodeErrorState: MutableState<Boolean> = mutableStateOf(false),
    val totalChargesBreakdownVisibleState: MutableState<Boolean> = mutableStateOf(value = false),
    val shippingNotificationModel: ShippingNotificationModel? = null,
    val isAssociateValroRenChecked: MutableState<Boolean> = mutableStateOf(false),
    val associatedShippingAccount: State<String> = mutableStateOf(""),
    val isAssociatedAccountError: State<Boolean> = mutableStateOf(false),
    var getShippingRateServiceApiState: ResourceState<ShipmentRatingState> = ResourceState(ShipmentRatingState(ShipmentRatingResponse())),
    var shipPackageApiState: ResourceState<PackageShipmentState> = ResourceState(PackageShipmentState(PackageShipmentResponseModel())),
    var showPromoCodeError: ((Boolean) -> Unit) = { },
    // The review-and-pay screen's (LoginComposables) reads: the user's payment methods and the
    // answers of its requests, as the view model (WelviNixSubmitter) holds them.
    val paymentMethods: State<ContactFormState> = mutableStateOf(ContactFormState()),
    val cardResult: State<ResourceState<PaymentStoreResponseState>> = mutableStateOf(ResourceState(PaymentStoreResponseState())),
    val shipmentResult: State<ResourceState<PackageShipmentState>> = mutableStateOf(ResourceState(PackageShipmentState())),
    val checkoutResult: State<ResourceState<PackageShipmentState>> = mutableStateOf(ResourceState(PackageShipmentState())),
    val paymentTokenResult: State<ResourceState<GetTempAccountState>> = mutableStateOf(ResourceState(GetTempAccountState())),
    val addressValidationResult: State<DataStateHolder> = mutableStateOf(DataStateHolder()),
    val selectedPaymentMethodRes: MutableState<Int> = mutableStateOf(2131822218),
    val newCardPayment: MutableState<Payment> = mutableStateOf(Payment()),
    val showLoadingDialog: State<Boolean> = mutableStateOf(false),
    val paymentOptionsConfig: List<String> = emptyList(),
    val loadPaymentMethods: () -> Unit = {},
    val loadEWalletConfig: () -> Unit = {},
    val onSavedCardSelected: (SavedCardModel, NavController) -> Unit = { _, _ -> },
    val onValroRenSelected: (String, ReviewAndPayInitialUserState) -> Unit = { _, _ -> },
    val updateBillingAccount: (String, Boolean) -> Unit = { _, _ -> },
    val updateAppliedPromoCode: (String?) -> Unit = {},
    val autoPromoCode: State<String?> = mutableStateOf(null),
    val onPromoCodeError: (Any, Context, (String, SnackbarDuration, String?) -> Unit) -> Unit = { _, _, _ -> },
) : CheckoutState() {
    /** Under the names the review-and-pay screen reads. */
    val userDataPreference: State<UserDataPreference> get() = userDataState
    // This is a second alias of userDataState, like userDataPreference above, and both return the
    // identical holder.
    val userPreference: State<UserDataPreference> get() = userDataState
    // Despite the name, this reads associatedShippingAccount and not the valroRen field. The
    // routers accept either one being non-empty as enough to go straight to shipment creation.
    val valroRenNumber: State<String> get() = associatedShippingAccount
    // Because this is the same MutableState, a write through this name updates
    // isAssociateValroRenChecked as well.
    val isValroRenAssociated: MutableState<Boolean> get() = isAssociateValroRenChecked
    // A read-only view of the same holder that the isChecked MutableState writes to.
    val isTermsAccepted: State<Boolean> get() = isChecked
    // The getter reads termsValidationError on each access. Since that property is a var,
    // assigning a new holder changes what later reads return, but a composable that already
    // captured the old holder keeps observing it.
    val showTermsError: State<Boolean> get() = termsValidationError
    val isPaymentError: State<Boolean> get() = unselectedPaymentMethodError
    // This narrows the MutableState to a State, so callers of this name can read the breakdown
    // flag but not toggle it.
    val showPriceDetails: State<Boolean> get() = totalChargesBreakdownVisibleState
    // getShippingRateServiceApiState is a plain var, not a State. A new assignment shows up here
    // only on the next read, and reassigning it does not trigger recomposition.
    val rateResult: ResourceState<ShipmentRatingState> get() = getShippingRateServiceApiState
    // This exposes the promoState inherited from CheckoutState, typed as a ResourceState of
    // ChargeState.
    val promoResult: ResourceState<ChargeState> get() = promoState

    /** The saved payment methods as loaded (null until they are). */
    val cardsList: GetPaymentMethodResponse? get() = paymentMethods.value.paymentMethodResponse

    // This only calls the updatePromoCodeExpanded callback with true. With the default no-op
    // lambda it does nothing, and the addPromoCodeExpanded val is never changed by it.
    fun expandPromoCodeEditor() = updatePromoCodeExpanded(true)

    // The payment is written into the inherited selectedPayment holder as given, with no check of
    // its type.
    fun selectPayment(payment: Payment) {
        selectedPayment.value = payment
    }

    /** The default saved card, else the first saved card. */
    fun findDefaultCard(response: GetPaymentMethodResponse): Payment? =
        response.payments?.filter { it.type.equals("Card", ignoreCase = true) }?.let { cards -> cards.firstOrNull { it.default } ?: cards.firstOrNull() }

    /** The default shipper account, else the first one. */
    fun findDefaultValroRen(response: GetPaymentMethodResponse): Payment? =
        response.payments?.filter { it.type.equals("UPSAcct", ignoreCase = true) }?.let { accounts -> accounts.firstOrNull { it.default } ?: accounts.firstOrNull() }

    // Unlike the card and shipper-account finders, this ignores the default flag and takes the
    // first PAYPAL entry, matched case-insensitively. It returns null when payments is null or has
    // no match. For example, with payments [Card (not default), paypal, Card (default)],
    // findDefaultCard returns the third entry and this returns the second.
    fun findPayPalPayment(response: GetPaymentMethodResponse): Payment? =
        response.payments?.firstOrNull { it.type.equals("PAYPAL", ignoreCase = true) }
}
