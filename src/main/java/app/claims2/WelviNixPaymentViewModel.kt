/*
 * Holds the state of a delivery-change payment checkout screen. At creation it reads its arguments
 * from the navigation route and starts either ChargeInfoFetch or ScreenLoader on viewModelScope;
 * those helpers and the callbacks fill in the Compose states it exposes. Charge results land in
 * checkoutState and isEligibleState, and submissions land in submitState and isLoadingState. The
 * companion object holds static helpers that take the view model as an argument: they turn submit
 * results into submitState, send the completion tracking event, reset the charges, and build the
 * PaymentContainerRequest from a stored payment, a registered account or an SPA payment.
 */
package app.claims2

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.checkout3.ChargeBreakdownState
import app.checkout3.DcoSubmitState as CheckoutUiState
import app.checkout3.ResourceState
import app.checkout3.ShippingState
import app.checkout.requests.ChargeInfoFlowSource
import app.checkout.requests.CountryFetcher
import app.checkout.requests.CountryLookup
import app.checkout.requests.WelviNixRequester
import app.checkout.requests.WelviNixSubmitter
import app.checkout.requests.DeliveryWindowSubmitter
import app.checkout.requests.PaymentFlowFactory
import app.checkout.requests.UpsLocationSubmitter
import app.checkout.requests.UserDataSource
import app.changedelivery3.ChangeDeliveryDateRepository
import app.deliveraddress2.DeliverToAnotherAddressRepository
import app.events.tracking.trackUapAddressChange
import app.json.JsonDecoder
import app.nav.Logger2
import app.screen.compose.DataStateHandler
import app.screen.compose.DataStateHolder
import app.session2.SessionSupplier
import app.shipping.cpc.PaymentInitializer
import app.support.getTruncatedClassName
import com.galberio.mobile.android.eventcollection.model.welvinix.Address
import com.galberio.mobile.android.eventcollection.model.welvinix.UAPAddress
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import com.galberio.mobile.android.payment.checkout.data.model.BillingAccountInfoRequest
import com.galberio.mobile.android.payment.checkout.data.model.BillingAddressRequest
import com.galberio.mobile.android.payment.checkout.data.model.CreditCardInfoRequest
import com.galberio.mobile.android.payment.checkout.data.model.PayPalAccountInfoRequest
import com.galberio.mobile.android.payment.checkout.data.model.PaymentContainerRequest
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse
import com.galberio.mobile.android.tracking.changedelivery.data.model.GetChargeInfoResponseData
import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType
import com.galberio.mobile.android.util.Resource
import delivery.change.WelviNixRequestData
import kotlinx.coroutines.launch
import payment2.PaymentService
import spa.payment.SpaPaymentData
import app.screen.compose.DataStateHolder as BaseState
import strings.StringUtils
import app.service.contract.UpgradeServiceApi as UpgradeServiceRequestUseCase

/**
 * Most use cases are public vals, readable by any code that holds this view model; the rest go
 * straight to PaymentCheckoutViewModel, and only shipperInitiatedInterceptUseCase stays private.
 */
class WelviNixPaymentViewModel  constructor(
    val checkoutSubmitUseCase: UpsLocationSubmitter,
    val deliverToAnotherAddressUseCase: DeliverToAnotherAddressRepository,
    val getChargeInfoUseCase: ChargeInfoFlowSource,
    val changeDeliveryDateUseCase: ChangeDeliveryDateRepository,
    val upgradeServiceUseCase: UpgradeServiceRequestUseCase,
    val welviNixUseCase: WelviNixSubmitter,
    val changeDeliveryWindowUseCase: DeliveryWindowSubmitter,
    getGUIDUseCase: PaymentFlowFactory, getUserData: UserDataSource,
    getPaymentMethodByCountryUseCase: CountryLookup,
    handle: SavedStateHandle,
    getPaymentMethodUseCase: CountryFetcher,
    paymentInitAndStoreUseCase: PaymentInitializer,
    startupRetrieveIMSCookieUseCase: SessionSupplier,
    getGooglePayUseCase: PaymentService,
    private val shipperInitiatedInterceptUseCase: WelviNixRequester
) : PaymentCheckoutViewModel(getGUIDUseCase, getUserData, handle, getPaymentMethodUseCase, getPaymentMethodByCountryUseCase,paymentInitAndStoreUseCase, startupRetrieveIMSCookieUseCase, getGooglePayUseCase) {


    val chargeInfoState = mutableStateOf<ResourceState<CheckoutUiState>>(ResourceState(CheckoutUiState()))
    /**
     * Each ...Ref property points at the same MutableState as the property before it, so a write
     * through either name is seen through both.
     */
    val chargeInfoStateRef = chargeInfoState
    val checkoutState = mutableStateOf<ResourceState<ChargeBreakdownState>>(ResourceState(ChargeBreakdownState()))
    val checkoutStateRef = checkoutState
    val addressState = mutableStateOf<ResourceState<BaseState>>(ResourceState(BaseState()))
    val addressStateRef = addressState
    val isLoadingState = mutableStateOf(false)
    val isLoadingStateRef = isLoadingState
    val isEligibleState = mutableStateOf(false)
    val isEligibleStateRef = isEligibleState
    val chargeInfoResponseState = mutableStateOf<GetChargeInfoResponseData>(GetChargeInfoResponseData())
    /**
     * These start as empty strings and are overwritten from the route in init; if reading the
     * route throws, each keeps whatever was assigned before the failure.
     */
    var zipCode: String? = ""
    var deliveryAddressId: String? = ""
    var trackingNumber: String? = ""
    var paymentAccountId: String? = ""
    /**
     * Replaced in init by the decoded request data, or by a default instance when the route's
     * requestData is absent or empty.
     */
    var paymentInfo: WelviNixRequestData = WelviNixRequestData()
    /**
     * Defaults to CONSIGNEE; init picks the loading path by comparing this value with SHIPPER.
     */
    var changeDeliveryType = ChangeDeliveryType.CONSIGNEE
    var deliveryWindow: String? = ""

    val submitState = mutableStateOf<ResourceState<ShippingState>>(ResourceState(ShippingState()))

    val submitStateRef = submitState

    /**
     * Any exception while reading the route or decoding the JSON is logged, and the screen keeps
     * its default states. Exceptions thrown later inside the launched coroutines are not caught by
     * this try, because launch returns before they run.
     */
    init {
        val paymentInfoString = mutableStateOf("")

        try {
            val checkoutUi = handle.toRoute<WelviNixDestination.WelviNixPaymentCheckoutUI>()
            // A missing requestData becomes an empty string, so decoding is skipped and a default
            // WelviNixRequestData is used.
            val requestData = Uri.decode(checkoutUi.requestData ?: "")
            val requestInfo = if (requestData.length > 0) {
                JsonDecoder.decode(requestData)
            } else {
                WelviNixRequestData()
            }
            paymentInfo = requestInfo
            // The route's mode is the change's type (callers' changeDeliveryOptionType: 2 another address,
            // 4 a window, 5 the ground upgrade, 3 or 8 an intercept), the codes ChargeInfoFetch rates by;
            // the route carries no load mode, so the screen loads as mode 1 (charges fetched first).
            val changeType = checkoutUi.mode
            val mode = 1
            val locationTitle = checkoutUi.locationTitle ?: ""
            trackingNumber = checkoutUi.trackingNumber ?: ""
            zipCode = checkoutUi.zipCode
            deliveryAddressId = checkoutUi.deliveryAddressId
            paymentAccountId = requestInfo.apiFormattedNewDeliveryDate
            changeDeliveryType = checkoutUi.changeDeliveryType
            deliveryWindow = checkoutUi.deliveryWindow

            // The outer coroutine only picks a path; the chosen helper runs in a second coroutine
            // on the same scope.
            viewModelScope.launch {

                if (changeDeliveryType == ChangeDeliveryType.SHIPPER){
                    // These local copies are taken when the outer coroutine runs, so the helper
                    // gets these values even if the fields change before it starts.
                    val currentTrackingNumber = trackingNumber.orEmpty()
                    val currentPaymentInfo = paymentInfo
                    viewModelScope.launch {
                        // Shipper-initiated changes go straight to ChargeInfoFetch with the
                        // route's change type and location title.
                        ChargeInfoFetch(
                            this@WelviNixPaymentViewModel,
                            currentTrackingNumber,
                            currentPaymentInfo,
                            changeType,
                            locationTitle
                        )
                    }
                } else {
                    val currentTrackingNumber = trackingNumber.orEmpty()
                    val currentPaymentInfo = paymentInfo
                    viewModelScope.launch {
                        // All other change types go through ScreenLoader with load mode 1.
                        ScreenLoader(
                            mode,
                            this@WelviNixPaymentViewModel,
                            currentTrackingNumber,
                            currentPaymentInfo,
                            changeType,
                            locationTitle
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.error(e.getTruncatedClassName(), e)
        }

    }

    companion object {

        // Updates the submit state from the data state of the result
        fun handleSubmitResult(
            flowType: Int,
            resource: Resource<out DataStateHolder>,
            viewModel: WelviNixPaymentViewModel,
        ) {
            // Nothing is published when the resource has no data or the data has no dataState; in
            // that case submitState and isLoadingState keep their previous values.
            var submitResult: ResourceState<ShippingState>? = null
            val data = resource.data
            if (data != null) {
                val dataState = data.dataState
                if (dataState != null) {
                    // DataStateHandler.handle picks one of three lambdas from dataState. Each one
                    // publishes a new ShippingState with the resource's error code, but only the
                    // second and third clear isLoadingState, and the first leaves success unset.
                    DataStateHandler.handle(
                        dataState,
                        {
                            val state = ResourceState(ShippingState())
                            state.errorCode = resource.errorCode
                            submitResult = state
                            viewModel.submitState.value = state
                        },
                        {
                            viewModel.isLoadingState.value = false
                            val state = ResourceState(ShippingState())
                            // This evaluates to true here, because dataState was checked non-null
                            // before handle was called.
                            state.success = data.dataState != null
                            state.errorCode = resource.errorCode
                            submitResult = state
                            viewModel.submitState.value = state
                        },
                        {
                            viewModel.isLoadingState.value = false
                            val state = ResourceState(ShippingState())
                            state.success = false
                            state.errorCode = resource.errorCode
                            submitResult = state
                            viewModel.submitState.value = state
                        }
                    )
                }
            }
        }

        /**
         * Sends the WelviNix_Complete tracking event with the address change details:
         * tracking number, ZIP code, user name, delivery address ID, the new address and the user's UUID.
         */
        fun sendCompletionEvent(
            viewModel: WelviNixPaymentViewModel,
            displayData: String?,
            address: Address,
        ) {
            // profileState comes from the parent view model; the user name and UUID are passed as
            // null when userDataPreference is null.
            val profileState = viewModel.profileState
            try {
                trackUapAddressChange(
                    viewModel.trackingNumber.orEmpty(),
                    viewModel.zipCode,
                    profileState.value.data.userDataPreference?.userName,
                    viewModel.deliveryAddressId,
                    "WelviNix_Complete",
                    displayData.orEmpty(),
                    UAPAddress(address),
                    profileState.value.data.userDataPreference?.uuid
                )
            } catch (ex: Exception) {
                // Exceptions from building or sending the event are printed and not rethrown, so
                // they do not reach the caller.
                ex.printStackTrace()
            }
        }

        /**
         * Resets the charge state to an empty [ChargeBreakdownState].
         *
         * @param viewModel The WelviNixPaymentViewModel instance
         */
        fun resetChargeState(viewModel: WelviNixPaymentViewModel) {
            viewModel.checkoutState.value = ResourceState(ChargeBreakdownState())
        }

        /**
         * Builds the payment container from a stored payment and an optional registered method.
         * The authorization's payment type picks PayPal ("P") or card ("C", for Card or APM). A
         * registered UPSAcct method then sets type "A" and adds account info without clearing the
         * PayPal or card request built first. For example, a PAYPAL authorization with a UPSAcct
         * registered method yields paymentType "A" with both paypalAccount and accountInfo filled.
         * When nothing matches, paymentType stays null.
         */
        fun buildPaymentRequest(
            response: PaymentStoreResponse,
            registeredPaymentMethod: Payment?,
        ): PaymentContainerRequest {
            val paymentType = response.authorization?.payment
            var type: String? = null

            var creditCardInfoRequest: CreditCardInfoRequest? = null
            var paypalInfoRequest: PayPalAccountInfoRequest? = null
            // With no authorization payment, neither a PayPal request nor a card request is built.
            if(paymentType != null) {
                if (StringUtils.isSame(
                        paymentType.type,
                        "PAYPAL"
                    )
                ) {
                    type = "P"
                    // The billing country defaults to US and the GUID to an empty string when the
                    // authorization lacks them; address fields come from
                    // FirstPaymentBillingAddress.of and are null when it returns null.
                    paypalInfoRequest = PayPalAccountInfoRequest(
                        paymentType.accountName,
                        0,
                        billingAddress = BillingAddressRequest(
                            response.authorization?.countryCode ?: "US",
                            FirstPaymentBillingAddress.of(response)?.addressLine1,
                            FirstPaymentBillingAddress.of(response)?.state,
                            false,
                            FirstPaymentBillingAddress.of(response)?.city,
                            FirstPaymentBillingAddress.of(response)?.postalCode,
                            FirstPaymentBillingAddress.of(response)?.firstName,
                            FirstPaymentBillingAddress.of(response)?.lastName
                        ),
                        guidCode = response.authorization?.paymentGUID ?: "",
                        defaultAccount = paymentType.makeDefault,
                        payPalBillingAgreementId = paymentType.billingAgreementId,
                        payPalPayerId = paymentType.payerId,
                        platformType = "XK",
                    )
                } else if (StringUtils.isSame(
                        paymentType.type,
                        "Card"
                    ) || StringUtils.isSame(
                        paymentType.type,
                        "APM"
                    )
                ) {
                    type = "C"
                    // A null or empty platform type falls back to XK, the value the PayPal branch
                    // always sends.
                    val platformType = if (paymentType.platformType.isNullOrEmpty()) {
                        "XK"
                    } else {
                        paymentType.platformType
                    }
                    creditCardInfoRequest = CreditCardInfoRequest(
                        0,
                        false,
                        null,
                        false,
                        billingAddress = BillingAddressRequest(
                            response.authorization?.countryCode ?: "US",
                            FirstPaymentBillingAddress.of(response)?.addressLine1,
                            FirstPaymentBillingAddress.of(response)?.state,
                            false,
                            FirstPaymentBillingAddress.of(response)?.city,
                            FirstPaymentBillingAddress.of(response)?.postalCode,
                            FirstPaymentBillingAddress.of(response)?.firstName,
                            FirstPaymentBillingAddress.of(response)?.lastName
                        ), guidCode = response.authorization?.paymentGUID ?: "", platformType = platformType
                    )
                }
            }


            var billingAccountInfoRequest: BillingAccountInfoRequest? = null
            if (registeredPaymentMethod != null &&
                StringUtils.isSame(registeredPaymentMethod.type, "UPSAcct")
            ) {
                // This overrides any P or C chosen above.
                type = "A"
                billingAccountInfoRequest = BillingAccountInfoRequest(
                    registeredPaymentMethod.accountName,
                    registeredPaymentMethod.accountNumber
                )
            }


            // paymentAuthorized is false when there is no authorization or its authorized flag is
            // null.
            return PaymentContainerRequest(
                paymentType = type,
                paymentAuthorized = response.authorization?.authorized ?: false,
                creditCardInfo = creditCardInfoRequest,
                paypalAccount = paypalInfoRequest,
                accountInfo = billingAccountInfoRequest
            )
        }


        /**
         * Uses the SPA payment data when isSpaPayment is set and otherwise delegates to
         * buildPaymentRequest; on the SPA path, response and registeredPaymentMethod are ignored.
         */
        fun buildPaymentRequestWithResult(
            response: PaymentStoreResponse,
            registeredPaymentMethod: Payment?,
            spaPaymentData: SpaPaymentData,

        ): PaymentContainerRequest {
            // Handle SPA payment for Delivery Change flow
            if (spaPaymentData.isSpaPayment) {
                // On this path the result is always marked authorized and carries only the GUID
                // with platform XK. For example, spaPaymentType 2 gives paymentType "P", while 1,
                // 3 or any other value gives a card request with paymentType "C".
                return when (spaPaymentData.spaPaymentType) {
                    // Type 2 is a PayPal payment
                    2 -> {
                        PaymentContainerRequest(
                            paymentType = "P",
                            paymentAuthorized = true,
                            paypalAccount = PayPalAccountInfoRequest(
                                guidCode = spaPaymentData.guidCode,
                                platformType = "XK",
                            )
                        )
                    }

                    else -> {
                        PaymentContainerRequest(
                            paymentType = "C",
                            paymentAuthorized = true,
                            creditCardInfo = CreditCardInfoRequest(
                                guidCode = spaPaymentData.guidCode,
                                platformType = "XK",
                            )
                        )
                    }
                }
            }
            return buildPaymentRequest(response,registeredPaymentMethod)
        }

    }

}
