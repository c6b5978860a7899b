/*
 * Holds the state of a delivery change screen and produces a charge quote for a shipper's change.
 * At creation it starts two independent coroutines that load the user preference and the delivery
 * change configuration. isServiceEnabled reads whatever configuration is held when it is called.
 * That is the default WelviNixConfiguration() until something assigns configuration.
 * loadChargeInfo builds a rating request and collects the quote flow into _chargeInfoState, which
 * chargeInfoStateFlow exposes and getTotalCharge reads.
 */
package app.changedelivery

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.changedelivery.ui.AuthenticationMethodsState
import app.checkout.requests.ChargeInfoFlowSource
import app.checkout3.ChargeBreakdownState
import app.checkout3.ResourceState
import app.screen.compose.DataStateHandler
import app.service.contract.ServiceMarker
import app.support.NetworkAddressUtils
import app.support.containsIgnoreCase
import usecase2.AuthenticationMethodsUseCase
import app.chargeinfo.ChargeInfoState as ChargeInfoResult
import com.galberio.mobile.android.configuration.WelviNixConfiguration
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.changedelivery.data.model.GetChargeInfoRequest
import com.galberio.mobile.android.tracking.changedelivery.data.model.RatingRequest
import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryOptions
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryTimes
import com.galberio.mobile.android.tracking.trackingdetails.model.EnrollmentOptions
import com.galberio.mobile.android.tracking.trackingdetails.model.Options
import kotlinx.coroutines.launch

/**
 * chargeInfoUseCase supplies the quote flow that loadChargeInfo collects. repository is internal,
 * so other classes in the module can reach it through this view model.
 */
class ChangeDeliveryViewModel constructor(
    private val authenticationMethodsUseCase: AuthenticationMethodsUseCase,
    internal val repository: ServiceMarker,
    private val chargeInfoUseCase: ChargeInfoFlowSource
) : ViewModel() {

    var isBusy = false
    private var requestCounter = 0
    private var requestLimit = 0
    private var enrollmentConfirmed = false
    private var countryCode: String = ""
    private var trackingNumber: String = ""
    private var referenceNumber: String = ""
    private var shipperNumber: String = ""
    private var zipCode: String = ""
    private var languageCode: String = ""
    private var pliOptionsList: List<Options> = emptyList()
    private var optionNumber: String = ""
    private var countryName: String = ""

    /**
     * Starts as CONSIGNEE, so loadChargeInfo does nothing until a caller sets SHIPPER.
     */
    var changeDeliveryType: ChangeDeliveryType = ChangeDeliveryType.CONSIGNEE
    /**
     * Backing value for configuration. isServiceEnabled reads its country lists and enabled flags.
     */
    private var changeDeliveryConfiguration: WelviNixConfiguration = WelviNixConfiguration()
    val isLoading = mutableStateOf(false)

    val isError = mutableStateOf(false)

    private var selectedTypePosition: Int = -1
    private var selectedType: String = ""

    private val _userPreferences = mutableStateOf(UserDataPreference())
    val userPreferences: MutableState<UserDataPreference> = _userPreferences

    val inputText: MutableState<String> = mutableStateOf("")

    private val optionsData = ArrayList<Any>()

    private val historyStack = ArrayList<Any>()

    val isSubmitting = mutableStateOf(false)

    private val _countryOptionsState = mutableStateOf(AuthenticationMethodsState())
    val countryOptionsState: State<AuthenticationMethodsState> = _countryOptionsState

    private val _isConfirmed = mutableStateOf(false)
    val isConfirmed: State<Boolean> = _isConfirmed

    private val _mCurrentStep = mutableStateOf(0)
    private var actStreetAddressText = ""
    private var actStreetAddress2Text = ""
    private var actCityNameText = ""
    val enrollmentOptions = mutableStateOf(EnrollmentOptions())
    val isEnrolled: MutableState<Boolean> = mutableStateOf( false)

    private var chargeInfoConfiguration: List<DeliveryTimes> = listOf()
    /**
     * Starts with an empty ChargeBreakdownState, so getTotalCharge returns "" until a quote has
     * been stored. It is internal, so it can also be written from elsewhere in the module.
     */
    internal val _chargeInfoState = mutableStateOf<ResourceState<ChargeBreakdownState>>(
        ResourceState(ChargeBreakdownState())
    )
    val chargeInfoStateFlow: State<ResourceState<ChargeBreakdownState>> = _chargeInfoState
    /**
     * Despite its name, loadChargeInfo sets this to the reason code ("RTS" or "FD") of the last
     * successful quote. A failed quote leaves it unchanged.
     */
    private var pendingTrackingNumber = ""

    /** The delivery change configuration that FetchWelviNixConfig loads. */
    var configuration: WelviNixConfiguration
        get() = changeDeliveryConfiguration
        set(value) { changeDeliveryConfiguration = value }

    // The shipment and the change already chosen, as the options' route hands them over.
    var mailPieceId = ""
    var trackingPackage: String? = ""
    var locationName = ""
    var publicLocationId = ""
    var accessPointAddress = ""
    var selectedDeliveryOption = ""
    var selectedDeliveryBeginTime = ""
    var selectedDeliveryEndTime = ""
    var selectedDeliveryPredict = false
    val isDeliveredByRegion = mutableStateOf(false)
    val deliverLocationOption = mutableStateOf(false)
    var selectedDeliveryOptOpsFlag = false
    val changeDeliverySnapshotState = mutableStateOf(false)
    val userPreferredAddress = mutableStateOf("")
    var selectedDeliveryRegion = ""
    var isRequestThatCompleted = ""
    var isAddressResetCompleted = ""
    var isHolidayDelivery = false
    var deliveryInstructions = ""
    var deliveryTimeWindow: List<DeliveryTimes> = emptyList()
    var productIdx = 0
    var productCounts = 0
    var returnReasons: List<Options> = emptyList()

    /** The options offered as changes, and those only listed (not displayable), in the order shown. */
    val changeDeliveryOptions = ArrayList<DeliveryOptions>()
    val primaryDeliveryOptions = ArrayList<DeliveryOptions>()

    /** Whether [feature] is among the request's eligible features (case-insensitive). */
    fun hasFeature(eligibleFeatures: List<String>?, feature: String): Boolean =
        eligibleFeatures.orEmpty().any { it.equals(feature, ignoreCase = true) }

    /**
     * The two launches run independently, so nothing here orders the preference load against the
     * configuration load.
     */
    init {
        viewModelScope.launch {
            LoadUserPreference(this@ChangeDeliveryViewModel).execute()
        }
        viewModelScope.launch {
            FetchWelviNixConfig(this@ChangeDeliveryViewModel).execute()
        }
    }

    /**
     * Acts only when changeDeliveryType is SHIPPER. For "RTS" one rating request with
     * interceptOption "RS" is sent, and for "FD" one with "FD". Any other value still sends a
     * request, but its ratingRequest list is empty.
     */
    fun loadChargeInfo(trackingNumber: String, rtsUnits: String) {
        if (changeDeliveryType == ChangeDeliveryType.SHIPPER) {
            viewModelScope.launch {
                val requestList = mutableListOf<RatingRequest>()
                // The reason code "RTS" is sent as the intercept option "RS", while "FD" is sent
                // unchanged.
                if (rtsUnits == "RTS") {
                    requestList.add(
                        RatingRequest(
                            interceptOption = "RS",
                            trackingNumber = trackingNumber,
                            clientIP = NetworkAddressUtils.getLocalIpv4Address()
                        )
                    )
                }
                if (rtsUnits == "FD") {
                    requestList.add(
                        RatingRequest(
                            interceptOption = "FD",
                            trackingNumber = trackingNumber,
                            clientIP = NetworkAddressUtils.getLocalIpv4Address()
                        )
                    )
                }

                // The client address is looked up again here, separately from the one in the
                // rating request.
                val request = GetChargeInfoRequest(
                    clientIP = NetworkAddressUtils.getLocalIpv4Address(),
                    ratingRequest = requestList
                )
                // For each emitted resource, the data is cast to the charge info result. Emissions
                // whose data or dataState is null are skipped. DataStateHandler dispatches loading
                // and error to their handler objects, and success is handled inline below.
                chargeInfoUseCase.getChargeInfo(request,trackingNumber).collect { resource ->
                    (resource.data as ChargeInfoResult?)?.dataState?.let { dataState ->
                            DataStateHandler.handle(
                                dataState = dataState,
                                onLoading = ChargeInfoLoadingHandler(viewModel = this@ChangeDeliveryViewModel,resource),
                                onSuccess = {
                                    var isSuccess = false
                                    val mStateList = ChargeBreakdownState()
                                    (resource.data as ChargeInfoResult).response?.response?.success?.let {
                                        // isSuccess stays false when the response, the inner
                                        // response or its success flag is null, so those cases
                                        // take the failure branch.
                                        isSuccess = it
                                    }
                                    if (isSuccess) {
                                        // A successful quote replaces the whole state with a new
                                        // ResourceState, so readers of chargeInfoStateFlow see the
                                        // change.
                                        mStateList.response = (resource.data as ChargeInfoResult).response?.response
                                        mStateList.applyDataState((resource.data as ChargeInfoResult).dataState)
                                        _chargeInfoState.value = ResourceState(mStateList)
                                        pendingTrackingNumber = rtsUnits
                                    } else {
                                        // The failure branch keeps the status code and response as
                                        // well, and leaves pendingTrackingNumber as it was.
                                        mStateList.statusCode = (resource.data as ChargeInfoResult).response?.response?.statusCode
                                        mStateList.response = (resource.data as ChargeInfoResult).response?.response
                                        mStateList.applyDataState((resource.data as ChargeInfoResult).dataState)
                                        _chargeInfoState.value = ResourceState(mStateList)
                                    }
                                },
                                onError = ChargeInfoErrorHandler(viewModel = this@ChangeDeliveryViewModel,resource)
                            )

                    }
                }
            }
        }
    }

    /**
     * Each reason code is enabled only when two conditions hold: containsIgnoreCase accepts the
     * country against that code's country list, and that code's enabled flag is set.
     */
    fun isServiceEnabled(countryCode: String, reason: String): Boolean {
        return when (reason) {
            "FD" -> {
                countryCode.containsIgnoreCase(changeDeliveryConfiguration.fdCountryList) &&
                        changeDeliveryConfiguration.fdEnabled
            }

            "RTS" -> {
                countryCode.containsIgnoreCase(changeDeliveryConfiguration.rtsCountryList) &&
                        changeDeliveryConfiguration.rtsEnabled
            }

            "LWN" -> {
                countryCode.containsIgnoreCase(changeDeliveryConfiguration.lwCountryList) &&
                        changeDeliveryConfiguration.lwEnabled
            }

            "CDW" -> {
                countryCode.containsIgnoreCase(changeDeliveryConfiguration.cdwCountryList) &&
                        changeDeliveryConfiguration.cdwEnabled
            }

            "RMA" -> {
                countryCode.containsIgnoreCase(changeDeliveryConfiguration.rmaCountryList) &&
                        changeDeliveryConfiguration.rmaEnabled
            }

            "RD" -> {
                // "RD" is governed by the aa list and flag.
                countryCode.containsIgnoreCase(changeDeliveryConfiguration.aaCountryList) &&
                        changeDeliveryConfiguration.aaEnabled
            }

            "RETAIL" -> {
                // "RETAIL" is governed by the ur list and flag.
                countryCode.containsIgnoreCase(changeDeliveryConfiguration.urCountryList) &&
                        changeDeliveryConfiguration.urEnabled
            }

            "WC", "SDWC" -> {
                // WC and SDWC ignore the configuration and are enabled only for US in any letter
                // case. For example, "us" gives true and "CA" gives false.
                countryCode.uppercase() == "US"
            }

            else -> {
                // Unknown reason codes, including an empty one, are never enabled.
                return false
            }
        }
    }

    /**
     * Returns the total charge from the charge info state.
     */
    fun getTotalCharge(): String {
        // Takes the first chargeInfo entry's totalCharge. It gives "" when there is no response,
        // the list is empty or the total is null.
        return chargeInfoStateFlow.value.data.response?.chargeInfo
            ?.firstOrNull()?.totalCharge ?: ""
    }
}
