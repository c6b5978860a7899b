package app.payment.shipping

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import app.checkout3.CheckoutState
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
                                        packageResultsList: MutableList<PackageResult>?, itemizedChargesList: MutableList<ItemizedCharges>?, shipmentID: String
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
    var showPromoCodeError: ((Boolean) -> Unit) = { }
) : CheckoutState()
