/*
 * Holds the state and actions of a shipment's tracking details screen. Most fields are Compose
 * MutableState or StateFlow values that the screen reads and sets. The methods either answer
 * eligibility questions from the loaded TrackingDetailsModel and the signed-in user, or hand work
 * to task objects launched through Launcher on viewModelScope. Loading begins in init, which
 * launches the user-preference, tracking-configuration and shipper-intercept loads, and continues
 * when loadTrackingDetails launches TrackingDetailsFetcher. Some checks read _trackingDetails and
 * others read uiState.value.trackingDetails, so both must hold the shipment for their answers to
 * agree. Cancellation failures land in _cancelDcoApiState through the companion helpers, and
 * onCleared cancels the follow-my-delivery refresh timer.
 */
package app.tracking.dco

import app.support.ExternalLinkOpener
import android.content.Context
import android.webkit.JavascriptInterface

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import actionsheet.ActionSheetState
import analytics2.AnalyticsEvent
import app.support.Analytics as AnalyticsConfig
import appcore.AnalyticsParams
import appcore.AppLogger
import appcore.AppSession
import appcore.TrackingConstants
import appcore.UserPreferenceKey
import assistant.AssistantWebViewHolder
import cdw.CancelCdwUseCase
import checks.BooleanChecks
import dcoanalytics.DcoAnalytics
import dcoresponse.CancelDcoResponse
import dcostatus.FetchDcoStatusUseCase
import app.preferences.DeliveryInstructionsSubmitter as SubmitDeliveryUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import tracking.AnalyticsTracker as EventTracker
import flavours.AppFlavours
import intercept.CancelShipperInitiatedInterceptUseCase
import coroutines.CoroutineLauncher as Launcher
import listutils.ListFactory
import lwn.LwnUseCase
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerState
import reporting.ErrorReporter
import app.service.contract.TrackingItemStore as TrackHistoryRepository
import app.service.contract.TrackingDetailsService as TrackingRepository
import app.service.contract.UserSessionStore as UserStateRepository
import servicelevel.ServiceLevelRules
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDeliveryInstructions
import app.util.StringChecks
import trackingui.DetailsSectionState
import trackingui.MapState
import trackingui.TrackingUiState
import userdata.UserPreferenceHolder
import androidx.navigation.NavHostController
import app.tracking.details.NicknameNavigationAction
import valueflow.FlowConversions
import kotlinx.coroutines.flow.MutableStateFlow

import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.LatLng
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.configuration.ShipperInterceptsConfiguration
import com.galberio.mobile.android.configuration.Tracking
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.event.TrackingDetailsEvent
import com.galberio.mobile.android.tracking.trackingdetails.model.ContactInfo
import com.galberio.mobile.android.tracking.trackingdetails.model.DeleteTrackResultType
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryOptions
import com.galberio.mobile.android.tracking.trackingdetails.model.FollowMyDelivery
import com.galberio.mobile.android.tracking.trackingdetails.model.Milestone
import com.galberio.mobile.android.tracking.trackingdetails.model.Notifications
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import com.galberio.mobile.android.tracking.trackingdetails.model.canceldco.CancelDCOAPIState
import com.galberio.mobile.android.tracking.trackingdetails.model.canceldco.CancelDCOState
import com.galberio.mobile.android.util.Resource

import java.util.Locale
import java.util.Timer

import org.json.JSONException
import org.json.JSONObject

/**
 * The SavedStateHandle is used only in init, to back nickName. The fetchDCOStatusUseCase and
 * appFlavours parameters are nullable.
 */
class TrackingDetailsViewModel(
    val repository: TrackingRepository,
    val lwnUseCase: LwnUseCase,
    val fetchDCOStatusUseCase: FetchDcoStatusUseCase?,
    val cancelCDWUseCase: CancelCdwUseCase,
    val trackHistoryRepository: TrackHistoryRepository,
    val submitDeliveryUseCase: SubmitDeliveryUseCase,
    val cancelShipperInitiatedInterceptUseCase: CancelShipperInitiatedInterceptUseCase,
    handle: SavedStateHandle,
    val appFlavours: AppFlavours?
) : ViewModel() {
    /**
     * These are plain vars, not Compose state, so changing them triggers no recomposition. This
     * class never reads them or writes them after their initial values.
     */
    var hasTrackedPageView: Boolean = false
    var isDeepLinkHandled: Boolean = false
    var isMapInitialized: Boolean = false
    /**
     * Written only by the trackingNumber setter. Because it is lateinit, reading it before the
     * first set throws UninitializedPropertyAccessException.
     */
    lateinit var cachedTrackingNumber: String
    var isPullToRefresh: Boolean = false
    /**
     * Never assigned in this class, which is why cancelFmdRefresh checks isInitialized before
     * cancelling it.
     */
    lateinit var refreshTimer: Timer
    var isFmdRefreshActive: Boolean = false
    var userPreferenceHolder: UserPreferenceHolder
    /**
     * Each underscored state and its plain-named partner are assigned the same MutableState object
     * in init, so writing through either name changes what both expose.
     */
    val _uiState: MutableState<TrackingUiState>
    val uiState: MutableState<TrackingUiState>
    val _cancelDcoApiState: MutableState<CancelDCOAPIState>
    val cancelDcoApiState: MutableState<CancelDCOAPIState>
    val _showLoader: MutableState<Boolean>
    val showLoader: MutableState<Boolean>
    val _showError: MutableState<Boolean>
    val showError: MutableState<Boolean>
    val currentMilestone: MutableState<Milestone>
    val _showFollowMyDelivery: MutableState<Boolean>
    val showFollowMyDelivery: MutableState<Boolean>
    val _mapState: MutableState<MapState>
    val mapState: MutableState<MapState>
    val errorTitle: MutableState<String>
    val errorMessage: MutableState<String>
    val showDeleteConfirmation: MutableState<Boolean>
    val showShareSheet: MutableState<Boolean>
    val showNicknameDialog: MutableState<Boolean>
    val deleteTrackResult: MutableState<DeleteTrackResultType>
    val isDeletingTrack: MutableState<Boolean>
    val isTrackSaved: MutableState<Boolean>
    val showRenameSuccess: MutableState<Boolean>
    val nicknameInput: MutableState<String>
    val selectedNotification: MutableState<Any?>
    val _showBottomSheet: MutableState<Boolean>
    val showBottomSheet: MutableState<Boolean>
    val showClaimDialog: MutableState<Boolean>
    val _showDriverReleaseDialog: MutableState<Boolean>
    val showDriverReleaseDialog: MutableState<Boolean>
    var analyticsScreenName: String
    val _trackingConfiguration: MutableState<Tracking>
    val trackingConfiguration: MutableState<Tracking>
    val shipperInterceptsConfiguration: MutableState<ShipperInterceptsConfiguration>
    val _showInterceptDialog: MutableState<Boolean>
    val showInterceptDialog: MutableState<Boolean>
    /**
     * These are StateFlows rather than Compose state, so coroutine collectors observe them. A
     * StateFlow ignores a set that equals its current value, so setting true twice in a row emits
     * only once.
     */
    val refreshRequested: MutableStateFlow<Boolean>
    val leaveAtUpdated: MutableStateFlow<Boolean>
    val showLeaveAtDialog: MutableState<Boolean>
    /**
     * Written by loadTrackingDetails; empty until then.
     */
    var transId: String
    var selectedOptionName: String
    val showPhotoDialog: MutableState<Boolean>
    val showOtpDialog: MutableState<Boolean>
    val showSignatureDialog: MutableState<Boolean>
    val otpCode: MutableState<String>
    val _isShipperView: MutableState<Boolean>
    val isShipperView: MutableState<Boolean>
    val _showCancelDcoDialog: MutableState<Boolean>
    val showCancelDcoDialog: MutableState<Boolean>
    val _trackingDetails: MutableState<TrackingDetailsModel>
    val trackingDetails: MutableState<TrackingDetailsModel>
    val _isTrackingLoaded: MutableState<Boolean>
    val isTrackingLoaded: MutableState<Boolean>
    /**
     * Starts as an empty list, and canShowLeaveAtOption counts an empty list against showing the
     * leave-at choice.
     */
    val leaveAtOptions: MutableState<List<Any>>
    val detailsSectionState: MutableState<DetailsSectionState>
    /**
     * updateDeliveryLocations writes the previous count back here when a new FollowMyDelivery
     * brings none, so the shown count survives updates that lack it.
     */
    val driverStopCount: MutableState<String>
    /**
     * Built once per ViewModel, so the map keeps these settings and this camera position across
     * recompositions and configuration changes.
     */
    val mapUiConfig: MapUiSettings
    val mapDisplayConfig: MapProperties
    val mapOptions: GoogleMapOptions
    val cameraState: CameraPositionState
    /**
     * 120000 milliseconds, which is two minutes.
     */
    val fmdRefreshIntervalMillis: Long
    val _userDataPreference: MutableState<UserDataPreference>
    val userDataPreference: MutableState<UserDataPreference>
    val _showProgressOverlay: MutableState<Boolean>
    val showProgressOverlay: MutableState<Boolean>
    val showMapFullScreen: MutableState<Boolean>
    val showEta: MutableState<Boolean>
    val etaText: MutableState<String>
    val deliveryWindowText: MutableState<String>
    val lastUpdatedText: MutableState<String>
    val assistantRequested: MutableStateFlow<Boolean>
    val assistantAvailable: MutableState<Boolean>
    val showAssistantEntry: MutableState<Boolean>
    val _showAssistant: MutableState<Boolean>
    val showAssistant: MutableState<Boolean>
    val _actionSheetState: MutableState<ActionSheetState>
    val actionSheetState: MutableState<ActionSheetState>
    val _showReleaseSuccess: MutableState<Boolean>
    val showReleaseSuccess: MutableState<Boolean>
    val _showReleaseError: MutableState<Boolean>
    val showReleaseError: MutableState<Boolean>
    val nickName: MutableStateFlow<String?>
    val statusMessage: MutableState<String> = mutableStateOf("")
    val deliveryInstructions: MutableState<String> = mutableStateOf("")
    val instructionsText: MutableState<String> = mutableStateOf("")
    /**
     * Backing value of the trackingNumber property. It starts empty, unlike cachedTrackingNumber,
     * which has no value until the setter runs.
     */
    var selectedTrackingNumber: String = ""

    /**
     * Kotlin requires every val above that has no initializer to be assigned in this block.
     * Properties declared further down with their own initializers are set after this block runs,
     * in the order they appear.
     */
    init {
        userPreferenceHolder = UserPreferenceHolder(UserDataPreference())
        _uiState = mutableStateOf(TrackingUiState())
        uiState = _uiState
        _cancelDcoApiState = mutableStateOf(CancelDCOAPIState())
        cancelDcoApiState = _cancelDcoApiState
        _showLoader = mutableStateOf(false)
        showLoader = _showLoader
        _showError = mutableStateOf(false)
        showError = _showError
        currentMilestone = mutableStateOf(Milestone())
        _showFollowMyDelivery = mutableStateOf(false)
        showFollowMyDelivery = _showFollowMyDelivery
        _mapState = mutableStateOf(MapState())
        mapState = _mapState
        errorTitle = mutableStateOf("")
        errorMessage = mutableStateOf("")
        showDeleteConfirmation = mutableStateOf(false)
        mutableStateOf(false)
        showShareSheet = mutableStateOf(false)
        showNicknameDialog = mutableStateOf(false)
        deleteTrackResult = mutableStateOf(DeleteTrackResultType.NONE)
        isDeletingTrack = mutableStateOf(false)
        isTrackSaved = mutableStateOf(false)
        showRenameSuccess = mutableStateOf(false)
        nicknameInput = mutableStateOf("")
        selectedNotification = mutableStateOf(null)
        _showBottomSheet = mutableStateOf(false)
        showBottomSheet = _showBottomSheet
        showClaimDialog = mutableStateOf(false)
        mutableStateOf(false)
        _showDriverReleaseDialog = mutableStateOf(false)
        showDriverReleaseDialog = _showDriverReleaseDialog
        analyticsScreenName = ""
        _trackingConfiguration = mutableStateOf(Tracking())
        trackingConfiguration = _trackingConfiguration
        shipperInterceptsConfiguration = mutableStateOf(ShipperInterceptsConfiguration())
        _showInterceptDialog = mutableStateOf(false)
        showInterceptDialog = _showInterceptDialog
        refreshRequested = MutableStateFlow(false)
        leaveAtUpdated = MutableStateFlow(false)
        mutableStateOf(false)
        showLeaveAtDialog = mutableStateOf(false)
        transId = ""
        selectedOptionName = ""
        mutableStateOf(false)
        showPhotoDialog = mutableStateOf(false)
        showOtpDialog = mutableStateOf(false)
        showSignatureDialog = mutableStateOf(false)
        otpCode = mutableStateOf("")
        _isShipperView = mutableStateOf(false)
        isShipperView = _isShipperView
        _showCancelDcoDialog = mutableStateOf(false)
        showCancelDcoDialog = _showCancelDcoDialog
        _trackingDetails = mutableStateOf(TrackingDetailsModel())
        trackingDetails = _trackingDetails
        _isTrackingLoaded = mutableStateOf(false)
        isTrackingLoaded = _isTrackingLoaded
        mutableStateOf(false)
        leaveAtOptions = mutableStateOf(ArrayList<Any>())
        detailsSectionState = mutableStateOf(DetailsSectionState())
        driverStopCount = mutableStateOf("")
        FlowConversions.readOnly(MutableSharedFlow<Any>())
        mapUiConfig = MapUiSettings(mapToolbarEnabled = false)
        mapDisplayConfig = MapProperties(isBuildingEnabled = false, isMyLocationEnabled = false, isTrafficEnabled = true)
        val options = GoogleMapOptions()
        options.mapId("FMD_MAP")
        options.mapColorScheme(2)
        mapOptions = options
        cameraState = CameraPositionState()
        fmdRefreshIntervalMillis = 120000L
        _userDataPreference = mutableStateOf(UserDataPreference())
        userDataPreference = _userDataPreference
        _showProgressOverlay = mutableStateOf(false)
        showProgressOverlay = _showProgressOverlay
        showMapFullScreen = mutableStateOf(false)
        showEta = mutableStateOf(false)
        etaText = mutableStateOf("")
        mutableStateOf("")
        deliveryWindowText = mutableStateOf("")
        lastUpdatedText = mutableStateOf("")
        assistantRequested = MutableStateFlow(false)
        assistantAvailable = mutableStateOf(false)
        showAssistantEntry = mutableStateOf(false)
        _showAssistant = mutableStateOf(false)
        showAssistant = _showAssistant
        _actionSheetState = mutableStateOf(ActionSheetState())
        actionSheetState = _actionSheetState
        _showReleaseSuccess = mutableStateOf(false)
        showReleaseSuccess = _showReleaseSuccess
        _showReleaseError = mutableStateOf(false)
        showReleaseError = _showReleaseError
        // The nickname is backed by the SavedStateHandle key "nickname" (the route's argument), so it
        // survives process recreation.
        nickName = handle.getMutableStateFlow<String?>("nickname", null)
        val userNameKey = UserPreferenceKey.USER_NAME
        // The three loads are handed to Launcher with viewModelScope, and nothing in init waits
        // for any of them to finish.
        Launcher.launch(viewModelScope, null, null, { LoadUserDataPreference(this@TrackingDetailsViewModel)() }, 3)
        userPreferenceHolder = UserPreferenceHolder(userDataPreference.value)
        Launcher.launch(viewModelScope, null, null, { LoadTrackingConfig(this@TrackingDetailsViewModel)() }, 3)
        Launcher.launch(viewModelScope, null, null, { LoadShipperIntercepts(this@TrackingDetailsViewModel)() }, 3)
    }

    companion object {
        /**
         * True only for the four type codes listed; null or any other code gives false.
         * isHomeHealthEligible uses it to exclude those codes.
         */
        @JvmStatic
        fun isHomeHealthExcludedType(typeCode: String?): Boolean {
            return typeCode == "05" || typeCode == "06" || typeCode == "07" || typeCode == "08"
        }

        /**
         * Puts the cancel-DCO state into DCO_ERROR with the given code and message, passing nulls
         * through unchanged, then logs the failure to DcoAnalytics. Any exception is logged and
         * reported rather than thrown, so callers need no try block.
         */
        @JvmStatic
        fun cancelDcoError(viewModel: TrackingDetailsViewModel, errorCode: String?, errorMessage: String?, analyticsLabel: String?) {
            try {
                val state = CancelDCOAPIState(CancelDCOState.DCO_ERROR, errorCode, errorMessage)
                viewModel._cancelDcoApiState.value = state
                DcoAnalytics.logCancelError(analyticsLabel, errorCode, errorMessage)
            } catch (e: Exception) {
                AppLogger.error("Error : " + e.localizedMessage)
                ErrorReporter.report("Error in cancelDCOError", e)
            }
        }

        /**
         * A Resource.Error with a non-blank errorCode supplies its own code and message, and that
         * message may be null. Otherwise both are read from the resource's data as a
         * CancelDcoResponse, with "" for a missing response or field. For example, an Error with a
         * blank errorCode and null data gives code "" and message "". Data of another type makes
         * the cast throw, which the catch logs and reports.
         */
        @JvmStatic
        fun lwnCancelError(viewModel: TrackingDetailsViewModel, resource: Resource<*>, analyticsLabel: String?) {
            try {
                val errorCode: String?
                val message: String?
                val resourceErrorCode = if (resource is Resource.Error<*>) resource.errorCode else null
                if (resource is Resource.Error<*> && resourceErrorCode != null && !StringChecks.isBlank(resourceErrorCode)) {
                    errorCode = resource.errorCode
                    message = resource.message
                } else {
                    val data = resource.data as CancelDcoResponse?
                    errorCode = data?.errorCode ?: ""
                    val data1 = resource.data as CancelDcoResponse?
                    message = if (data1 != null) data1.message ?: "" else ""
                }
                val state = CancelDCOAPIState(CancelDCOState.DCO_ERROR, errorCode, message)
                viewModel._cancelDcoApiState.value = state
                DcoAnalytics.logCancelError(analyticsLabel, errorCode, message)
            } catch (e: Exception) {
                AppLogger.error("Error : " + e.localizedMessage)
                ErrorReporter.report("Error in lwnCancelError", e)
            }
        }

        // Reduces the value by how much longer the sub-milestone message is than the description, never below zero.
        @JvmStatic
        fun calculateAdjustedValue(i: Int, value: Double, descriptionValue: String, subMilestoneMessage: String): Double {
            // Worked cases with value 100.0, a 10-character description and a 30-character message
            // give a gap of 20. With i at 2, the 18-to-23 band subtracts 10 + 30 and returns 60.0.
            // With i at 5, it subtracts 10 * 8 + 30 = 110, and the result of -10 is clamped to
            // 0.0. When the description is at least as long as the message, the value comes back
            // unchanged unless it is negative.
            var adjusted = value
            if (descriptionValue.length >= subMilestoneMessage.length) {
                if (!(adjusted < 0.0)) {
                    return adjusted
                }
            } else {
                // An i above 4 follows its own rule: a gap over 17 subtracts eight times the
                // description length plus the message length, and any smaller gap subtracts just
                // the gap.
                if (i > 4) {
                    if (subMilestoneMessage.length - descriptionValue.length > 17) {
                        adjusted -= (descriptionValue.length * 8) + subMilestoneMessage.length
                    } else {
                        adjusted -= subMilestoneMessage.length - descriptionValue.length
                    }
                } else if (subMilestoneMessage.length - descriptionValue.length > 17) {
                    if (subMilestoneMessage.length - descriptionValue.length > 17
                            && subMilestoneMessage.length - descriptionValue.length <= 23) {
                        adjusted -= descriptionValue.length + subMilestoneMessage.length
                    } else if (subMilestoneMessage.length - descriptionValue.length > 23) {
                        adjusted -= (descriptionValue.length * 4) + subMilestoneMessage.length
                    }
                } else {
                    adjusted -= subMilestoneMessage.length - descriptionValue.length
                }
                if (!(adjusted < 0.0)) {
                    return adjusted
                }
            }
            // Reached in either branch whenever the value is negative, so the result is never
            // below zero.
            return 0.0
        }

        /**
         * True only when the current status code is exactly "007"; a missing shipmentDetails or
         * status code gives false.
         */
        @JvmStatic
        fun isDeliveredStatus(trackingResponse: TrackingDetailsModel): Boolean {
            val shipmentDetails = trackingResponse.shipmentDetails
            val currentStatusCode = if (shipmentDetails != null) shipmentDetails.currentStatusCode else null
            return currentStatusCode != null && currentStatusCode.length > 0 && currentStatusCode == "007"
        }

        /**
         * True only for status codes "011" and "026". canChangeDelivery, canShowLeaveAtOption and
         * isOtpEligible all refuse when this is true.
         */
        @JvmStatic
        fun isExceptionStatus(trackingResponse: TrackingDetailsModel): Boolean {
            val shipmentDetails = trackingResponse.shipmentDetails
            val currentStatusCode = if (shipmentDetails != null) shipmentDetails.currentStatusCode else null
            return currentStatusCode != null && currentStatusCode.length > 0
                    && (currentStatusCode == "011" || currentStatusCode == "026")
        }

        // Drops notifications whose call to action is not of a supported type.
        @JvmStatic
        fun filterNotifications(list: List<*>): ArrayList<Any?> {
            // Every item must be a Notifications, because a null or any other type makes the cast
            // throw. Items without a call to action are always kept, and the order is preserved.
            // For example, [plain, CTA of a listed type, CTA of an unlisted type] yields the first
            // two.
            val ctaTypes = TrackingConstants.ctaNotificationTypes
            val filtered = ArrayList<Any?>()
            for (item in list) {
                val notifications = item as Notifications
                if (notifications.hasCTA && !ctaTypes.contains(notifications.type)) {
                    continue
                }
                filtered.add(item)
            }
            return filtered
        }
    }

    /**
     * Unpacks the event and hands the tracking number, the release value and the waiver flag to
     * DriverReleaseUpdater through Launcher. This method does not wait for that work.
     */
    fun onDriverReleaseRequested(event: TrackingDetailsEvent.UpdateShipmentReleaseAuthorization) {
        val trackingNumber = event.trackingNumber
        val allowDriverRelease = event.allowDriverRelease
        val isChecked = event.authorizationsWaivedForASR
        Launcher.launch(viewModelScope, null, null, { DriverReleaseUpdater(allowDriverRelease, isChecked, this@TrackingDetailsViewModel, trackingNumber)() }, 3)
    }

    fun updateDeliveryLocations(delivery: FollowMyDelivery) {
        val destinationCoordinatesLat = delivery.destinationCoordinatesLat
        if (destinationCoordinatesLat != null && destinationCoordinatesLat.length > 0) {
            val destinationCoordinatesLong = delivery.destinationCoordinatesLong
            if (destinationCoordinatesLong != null && destinationCoordinatesLong.length > 0) {
                val driverCoordinatesLat = delivery.driverCoordinatesLat
                if (driverCoordinatesLat != null && driverCoordinatesLat.length > 0) {
                    val driverCoordinatesLong = delivery.driverCoordinatesLong
                    if (driverCoordinatesLong != null && driverCoordinatesLong.length > 0) {
                        // A two-point route with the driver's position first and the destination
                        // last, so list[0] places the pick-up marker and the last entry places the
                        // destination marker.
                        val list = ListFactory.listOf(arrayOf(LatLng(driverCoordinatesLat.toDouble(),
                                driverCoordinatesLong.toDouble()),
                                LatLng(destinationCoordinatesLat.toDouble(),
                                destinationCoordinatesLong.toDouble())))
                        // A null or blank stop count keeps the count already shown. With
                        // driverStopCount at "4", a blank new count writes "4" back, while a new
                        // count of "3" replaces it.
                        var stopCount = delivery.stopCount
                        val stopCountState = this.driverStopCount
                        if (stopCount != null) {
                            if (StringChecks.isBlank(stopCount)) {
                                stopCount = null
                            }
                            if (stopCount == null) {
                                stopCount = stopCountState.value
                            }
                        } else {
                            stopCount = stopCountState.value
                        }
                        stopCountState.value = stopCount
                        val mapStateHolder = this._mapState
                        // copy keeps the other MapState fields and assigns a new value, which is
                        // what lets Compose readers of mapState see the change.
                        mapStateHolder.value = mapStateHolder.value.copy(directionPoints = list, pickUpState = MarkerState(list[0]),
                                destinationState = MarkerState(list[list.size - 1]))
                    }
                }
            }
        }
    }

    /**
     * True only when the shipment is viewed as its shipper and BooleanChecks.isTrue accepts the
     * options' appliedSIIIntercept flag. A missing shipmentDetails gives false without looking at
     * the options.
     */
    fun isShipperSiiIntercepted(): Boolean {
        val trackingDetailsState: State<TrackingDetailsModel> = this._trackingDetails
        val shipmentDetails = trackingDetailsState.value.shipmentDetails
        if (if (shipmentDetails != null) shipmentDetails.isShipper else false) {
            val welviNixOptions = trackingDetailsState.value.welviNixOptions
            if (BooleanChecks.isTrue(if (welviNixOptions != null) welviNixOptions.appliedSIIIntercept else null)) {
                return true
            }
        }
        return false
    }

    /**
     * Reads uiState's model rather than _trackingDetails. A null model, missing home-health info
     * or empty type code gives false, as do the codes that isHomeHealthExcludedType lists.
     */
    fun isHomeHealthEligible(): Boolean {
        val model = uiState.value.trackingDetails
        val typeCode = model?.shipmentDetails?.homeHealthInfo?.typeCode
        return typeCode != null && typeCode.length > 0 && !isHomeHealthExcludedType(typeCode)
    }

    /**
     * A signed-out user gets false, and a signed-in consignee gets true. A signed-in non-consignee
     * gets true only when shipmentDetails exists and is marked isShipperSPPEligible.
     */
    fun canManageDelivery(): Boolean {
        if (repository.isLoggedIn()) {
            if (!isConsignee()) {
                val shipmentDetails = _trackingDetails.value.shipmentDetails
                if (if (shipmentDetails != null) !shipmentDetails.isShipperSPPEligible else true) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Returns true at the first displayEligible option; null or empty options give false.
     */
    fun hasDisplayEligibleDeliveryOptions(): Boolean {
        val welviNixOptions = trackingDetails.value.welviNixOptions
        val deliveryOptions = if (welviNixOptions != null) welviNixOptions.deliveryOptions else null
        if (deliveryOptions != null && !deliveryOptions.isEmpty()) {
            for (options in deliveryOptions) {
                if (options.displayEligible) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Called from JavaScript in a WebView this object is registered with. The string must be valid
     * JSON, or the JSONObject constructor throws JSONException to the caller. Once it is parsed, a
     * missing link_name, event_id or content_group makes getString throw inside runCatching, which
     * drops the event without sending anything.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun fireAssistantAnalytics(string: String) {
        val jsonObject = JSONObject(string)
        runCatching {
            val linkName = jsonObject.getString("link_name")
            val userData = userDataPreference.value
            val eventId = jsonObject.getString("event_id")
            val eventLinkName = jsonObject.getString("link_name")
            val pageName = AppSession.pageName
            val contentGroup = jsonObject.getString("content_group")
            val params = AnalyticsParams.build(userData, eventId, eventLinkName, pageName, contentGroup)
            // The event is always sent to LanvoTro. The EventTracker event is sent only when
            // AnalyticsConfig is enabled and a tracker instance exists.
            LanvoTro.sendEvent(72, linkName, JSONObject(params))
            if (AnalyticsConfig.isEnabled) {
                val event = AnalyticsEvent(linkName, params)
                val tracker = EventTracker.getInstance()
                tracker?.track(event)
            }
        }
    }

    /**
     * Picks the cancellation task by the applied DCO type. "LW" goes to LwnCancellation with the
     * whole model, "CDW" goes to CdwCancellation, and the six listed codes go to DcoCancellation
     * with the enrollment contact info, which may be null. An empty or unlisted type launches
     * nothing, and each task receives transId exactly as given, including null.
     */
    fun handleDcoUpdate(model: TrackingDetailsModel, transId: String?) {
        val dcoType = model.welviNixOptions?.appliedDcoOptionInfo?.dcoType ?: ""
        when (dcoType) {
            "LW" -> {
                Launcher.launch(viewModelScope, null, null, { LwnCancellation(model, this@TrackingDetailsViewModel, transId)() }, 3)
            }
            "CDW" -> {
                val appliedDcoType = model.welviNixOptions?.appliedDcoOptionInfo?.dcoType ?: ""
                Launcher.launch(viewModelScope, null, null, { CdwCancellation(this@TrackingDetailsViewModel, transId, appliedDcoType)() }, 3)
            }
            "AA", "FD", "RA", "SC", "UR", "WC" -> {
                val appliedDcoType = model.welviNixOptions?.appliedDcoOptionInfo?.dcoType ?: ""
                if (appliedDcoType.length > 0) {
                    val enrollmentOptions = model.enrollmentOptions
                    val info: ContactInfo? = if (enrollmentOptions != null) enrollmentOptions.contactInfo else null
                    Launcher.launch(viewModelScope, null, null, { DcoCancellation(this@TrackingDetailsViewModel, info, appliedDcoType, transId)() }, 3)
                }
            }
        }
    }

    /**
     * Works whether or not a timer was ever assigned: the isInitialized check avoids
     * UninitializedPropertyAccessException, and Timer.cancel has no effect on a timer already
     * cancelled. Errors are logged and reported, never thrown.
     */
    fun cancelFmdRefresh() {
        try {
            if (this::refreshTimer.isInitialized) {
                refreshTimer.cancel()
            }
        } catch (e: Exception) {
            AppLogger.error("Error : " + e.localizedMessage)
            ErrorReporter.report("Error in cancelFMDRefresh", e)
        }
    }

    /**
     * An exception status or a return service always gives false. A consignee with delivery
     * options gets true if any displayEligible option's featureName is in the feature list that
     * ServiceLevelRules.usesAlternateOptions selects. Otherwise a signed-in user for whom
     * isMyChoiceUser is true gets false, and anyone else gets true unless
     * isServiceLevelRestricted. isReturnService and isServiceLevelRestricted read the screen's
     * state, not the response passed in.
     */
    fun canChangeDelivery(response: TrackingDetailsModel): Boolean {
        val welviNixOptions = response.welviNixOptions
        val consignee = if (welviNixOptions != null) welviNixOptions.isConsignee else false
        if (!isExceptionStatus(response) && !isReturnService()) {
            if (consignee) {
                val deliveryOptions = response.welviNixOptions?.deliveryOptions
                if (deliveryOptions != null && !deliveryOptions.isEmpty()) {
                    val serviceLevelCode = response.shipmentDetails?.serviceLevelCode ?: ""
                    if (ServiceLevelRules.usesAlternateOptions(serviceLevelCode)) {
                        for (options in deliveryOptions) {
                            if (TrackingConstants.jalviRixOptionFeatures.contains(options.featureName) && options.displayEligible) {
                                return true
                            }
                        }
                    } else if (deliveryOptions.any {
                                TrackingConstants.deliveryOptionFeatures.contains(it.featureName) && it.displayEligible
                            }) {
                        return true
                    }
                }
            }
            val userRepository: UserStateRepository = repository
            // This condition holds exactly when the user is signed in and isMyChoiceUser is true,
            // because the inner !isLoggedIn() cannot be true once the first test has passed.
            if (userRepository.isLoggedIn() && (!userRepository.isLoggedIn() || userRepository.isMyChoiceUser())) {
                return false
            }
            return !isServiceLevelRestricted()
        }
        return false
    }

    /**
     * Refuses when both of these hold: the user is not a MyChoice user with a leave-at-eligible
     * shipment and at least one option, and the user is a signed-in MyChoice user or the service
     * level is restricted. For example, a signed-in MyChoice user with an eligible shipment but an
     * empty leaveAtOptions is refused, while the same user with options moves on to the second
     * check. The second check allows the choice unless the status is an exception, the shipment is
     * a return service, or the service level code is "093"; a null code counts as not "093".
     */
    fun canShowLeaveAtOption(response: TrackingDetailsModel): Boolean {
        val userRepository: UserStateRepository = repository
        if ((!userRepository.isMyChoiceUser() || response.shipmentDeliveryInstructions?.leaveAtEligible != true
                        || leaveAtOptions.value.isEmpty())
                && (userRepository.isLoggedIn() && (!userRepository.isLoggedIn() || userRepository.isMyChoiceUser()) || isServiceLevelRestricted())) {
            return false
        }
        if (!isExceptionStatus(response) && !isReturnService()) {
            val shipmentDetails = response.shipmentDetails
            if ((if (shipmentDetails != null) shipmentDetails.serviceLevelCode else null) != "093") {
                return true
            }
        }
        return false
    }

    /**
     * Returns the model's own list when present and an empty list when the options or their list
     * are missing, so callers never get null.
     */
    fun getDeliveryOptions(): List<DeliveryOptions> {
        val welviNixOptions = _trackingDetails.value.welviNixOptions
        if (welviNixOptions != null) {
            val deliveryOptions = welviNixOptions.deliveryOptions
            if (deliveryOptions != null) {
                return deliveryOptions
            }
        }
        return emptyList()
    }

    /**
     * Stops the refresh timer before the ViewModel is discarded, so its scheduled tasks stop once
     * the screen is gone.
     */
    public override fun onCleared() {
        cancelFmdRefresh()
        super.onCleared()
    }

    @JavascriptInterface
    fun onCloseButtonClicked() {
        // Only hides the assistant. Unlike onEndSessionButtonClicked, it leaves the held WebView
        // and the AppSession flags untouched.
        _showAssistant.value = false
    }

    @JavascriptInterface
    fun onEndSessionButtonClicked() {
        // Hides the assistant, releases the WebView held in AssistantWebViewHolder, and marks the
        // AppSession session as ended and no longer active.
        _showAssistant.value = false
        AssistantWebViewHolder.webView = null
        AppSession.assistantSessionEnded = true
        AppSession.assistantSessionActive = false
    }

    fun currentTrackingDetails(): TrackingDetailsModel {
        return _trackingDetails.value
    }

    fun loadTrackingDetails(trackingNumber: String, transId: String, isSpaUser: Boolean, isMohUserLoggedIn: Boolean) {
        // Records transId on the ViewModel, then launches TrackingDetailsFetcher through Launcher
        // with all four arguments. This method does not wait for the fetch.
        this.transId = transId
        Launcher.launch(viewModelScope, null, null,
                { TrackingDetailsFetcher(this@TrackingDetailsViewModel, trackingNumber, transId, isSpaUser, isMohUserLoggedIn)() }, 3)
    }

    fun canCreateClaim(model: TrackingDetailsModel?): Boolean {
        // Requires isClaimableInUs plus claim fields marked isClaimEligible with package type "U".
        // A null model or missing claimFields gives false.
        if (model != null) {
            val claimFields = model.claimFields
            if (claimFields != null && isClaimableInUs(model) && claimFields.isClaimEligible
                    && claimFields.typeOfPackage == "U") {
                return true
            }
        }
        return false
    }

    fun isClaimableInUs(model: TrackingDetailsModel?): Boolean {
        // Any error in the model's response refuses at once. Otherwise it needs a signed-in user,
        // a non-empty tracking number, a session locale country of "US", and ship-from and ship-to
        // country codes of "US". The locale country is upper-cased with Locale.ROOT, so "us" also
        // matches. A missing shipmentDetails gives false.
        if (model != null) {
            val response = model.response
            if (response != null) {
                val errors = response.errors
                if (errors != null && !errors.isEmpty()) {
                    return false
                }
            }
            val shipmentDetails = model.shipmentDetails
            if (shipmentDetails != null) {
                val trackingNumber = shipmentDetails.trackingNumber
                val country = AppSession.locale.country.uppercase(Locale.ROOT)
                if (repository.isLoggedIn() && trackingNumber.length > 0 && country == "US"
                        && shipmentDetails.shipFromAddress.countryCode == "US"
                        && shipmentDetails.shipToAddress.countryCode == "US") {
                    return true
                }
            }
        }
        return false
    }

    fun isConsignee(): Boolean {
        // Reads _trackingDetails and gives false when the options object is missing.
        val welviNixOptions = _trackingDetails.value.welviNixOptions
        if (welviNixOptions != null) {
            return welviNixOptions.isConsignee
        }
        return false
    }

    fun isOtpEligible(): Boolean {
        // Reads uiState's model and falls back to an empty TrackingDetailsModel when it is null,
        // while isConsignee reads _trackingDetails. True only for a MyChoice user who is not the
        // consignee, on a shipment marked isOtpEligible that is neither in an exception status nor
        // delivered.
        var model = uiState.value.trackingDetails
        if (model == null) {
            model = TrackingDetailsModel()
        }
        if (repository.isMyChoiceUser() && !isConsignee()) {
            val shipmentDetails = model.shipmentDetails
            if (shipmentDetails != null && shipmentDetails.isOtpEligible && !isExceptionStatus(model) && !isDeliveredStatus(model)) {
                return true
            }
        }
        return false
    }

    fun isLegacyPackageUser(): Boolean {
        // The same test canChangeDelivery refuses on: signed in and isMyChoiceUser.
        val userRepository: UserStateRepository = repository
        return userRepository.isLoggedIn() && userRepository.isMyChoiceUser()
    }

    fun isServiceLevelRestricted(): Boolean {
        // Five service level codes are restricted, and a null or any other code gives false.
        // canChangeDelivery and canShowLeaveAtOption both consult this.
        val shipmentDetails = trackingDetails.value.shipmentDetails
        val serviceLevelCode = if (shipmentDetails != null) shipmentDetails.serviceLevelCode else null
        if (serviceLevelCode != null) {
            return when (serviceLevelCode) {
                "005", "701", "702", "705", "706" -> true
                else -> false
            }
        }
        return false
    }

    fun isDeliveryPhotoAvailable(): Boolean {
        // Requires both disposition code "V" and capture indicator "Y"; if either is missing, the
        // result is false.
        val value = _trackingDetails.value
        val photoDispositionCode = value.shipmentDetails?.deliveryPhoto?.photoDispositionCode
        val photoCaptureInd = value.shipmentDetails?.deliveryPhoto?.photoCaptureInd
        return photoDispositionCode == "V" && photoCaptureInd == "Y"
    }

    fun isReturnService(): Boolean {
        // Reads uiState's model and gives false when it or its shipmentDetails is missing.
        val model = uiState.value.trackingDetails
        if (model != null) {
            val shipmentDetails = model.shipmentDetails
            if (shipmentDetails != null) {
                return shipmentDetails.isReturnService
            }
        }
        return false
    }

    fun isAssistantAvailable(): Boolean {
        return assistantAvailable.value
    }

    /**
     * The shipment the screen shows: the route's tracking number (the same as [selectedTrackingNumber]
     * and [cachedTrackingNumber], which the notifications' actions read).
     */
    var trackingNumber: String
        get() = selectedTrackingNumber
        set(value) {
            // The setter writes both fields, so cachedTrackingNumber becomes readable after the
            // first assignment. The getter returns selectedTrackingNumber, which is "" until then.
            selectedTrackingNumber = value
            cachedTrackingNumber = value
        }

    // The states the notifications' actions (TrackingActionHandler) set: the two toggles, and the
    // delivery photo asked for.
    val isAuthorized: MutableState<Boolean> = mutableStateOf(false)
    val isTrackingDetailsLoaded: MutableState<Boolean> = mutableStateOf(false)
    val isPhotoRequired: MutableState<Boolean> = mutableStateOf(false)

    // The driver-release prompt's states that the details' actions (ActionFunction0, StateUpdateAction) set:
    // whether the release comes from the leave-at-location flow, the prompt asked for and shown, its dialog.
    @JvmField val isLeaveAtLocationFlow: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val isDcoPromptShown: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val isDcoVisible: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val isDialogVisible: MutableState<Boolean> = mutableStateOf(false)

    /** The delivery instructions of the shipment shown, where its gate code goes (the gate-code notification's action). */
    val signatureState: State<ShipmentDeliveryInstructions?> = derivedStateOf { _trackingDetails.value.shipmentDeliveryInstructions }

    // The route's flags, as the tracking details route sets them on every composition.
    val isFmdEnabled: MutableState<Boolean> = mutableStateOf(false)
    val showPreference: MutableState<Boolean> = mutableStateOf(false)
    val showToolbarView: MutableState<Boolean> = mutableStateOf(false)
    val isPolling: MutableState<Boolean> = mutableStateOf(false)
    val isTrackingDetailsView: MutableState<Boolean> = mutableStateOf(false)
    /** The route's tab type (as its package type code), e.g. "fromMeTab". */
    var model: String = ""
    val _isRefreshInProgress: MutableState<Boolean> = mutableStateOf(false)
    val _isMapReady: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Each setter the route calls writes one state. Writing an equal value does not make Compose
     * readers recompose.
     */
    fun setIsFmdEnabled(enabled: Boolean) {
        isFmdEnabled.value = enabled
    }

    fun setShowPreference(show: Boolean) {
        showPreference.value = show
    }

    fun setShowToolbarView(show: Boolean) {
        showToolbarView.value = show
    }

    fun setPolling(polling: Boolean) {
        isPolling.value = polling
    }

    fun setIsTrackingDetails(isTrackingDetails: Boolean) {
        isTrackingDetailsView.value = isTrackingDetails
    }

    /**
     * Stores the code in the String field named model, not in the tracking details.
     */
    fun setPackageTypeCode(code: String) {
        model = code
    }

    /** Shown when the service answers a code that the screen handles with its error dialog. */
    val showErrorDialog: MutableState<Boolean> = mutableStateOf(false)

    /** The shipment's nickname: the one the service keeps for it, else the one the route brought. */
    val pendingDate: String
        get() = trackingDetails.value.shipmentDetails?.nickname?.takeIf { it.isNotEmpty() } ?: nickName.value.orEmpty()

    /** The user's standing: a signed-in user is authorised to see the shipment's addresses with their postal codes. */
    class UserState(private val session: UserStateRepository) {
        // Asks the repository on every call, so it follows sign-in changes. The userState getter
        // builds a new UserState on each read.
        fun isAuthorized(): Boolean = session.isLoggedIn()
    }
    val userState: UserState get() = UserState(repository)

    /** Opens the nickname screen for the shipment shown. */
    fun navigateTo(navController: NavHostController) {
        // Builds NicknameNavigationAction with the scope, this ViewModel and the controller, and
        // invokes it at once.
        NicknameNavigationAction(viewModelScope, this, navController).invoke()
    }

    // The release authorisation screen (AuthorizeSignature): the user ticks the consent box and
    // authorises the driver to leave the shipment without a signature.
    val deliveryInfo = DeliveryInfo(this)
    /**
     * checkboxState is a getter that returns this same MutableState, so both names read and write
     * one value.
     */
    val isCheckboxChecked: MutableState<Boolean> = mutableStateOf(false)
    val checkboxState: MutableState<Boolean> get() = isCheckboxChecked
    /** The box can't change while the authorisation is being sent. */
    val isCheckboxDisabled: MutableState<Boolean> = mutableStateOf(false)
    /** Asks the user to tick the box first. */
    val showInfoDialog: MutableState<Boolean> = mutableStateOf(false)
    val showTermsDialog: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Starts from a default SubmitInstructionState, and nothing in this class writes it.
     */
    val submitDeliveryInstructionState: MutableState<SubmitInstructionState> = mutableStateOf(SubmitInstructionState())

    fun onCheckboxChanged(checked: Boolean) {
        // Only stores the tick; hiding the info prompt is left to onCheckboxToggled.
        isCheckboxChecked.value = checked
    }

    /** A tick answers the request to tick the box. */
    fun onCheckboxToggled() {
        // Hides the prompt only when the box is ticked; unticking leaves the prompt as it was.
        if (isCheckboxChecked.value) showInfoDialog.value = false
    }

    fun dismissInfoDialog() {
        showInfoDialog.value = false
    }

    fun showTermsAndConditions() {
        showTermsDialog.value = true
    }

    fun openTermsAndConditions(context: Context, url: String) {
        // Closes the terms dialog first, then opens url through ExternalLinkOpener.
        showTermsDialog.value = false
        ExternalLinkOpener.openInCustomTab(context, url)
    }

    fun onTermsDeclined() {
        // onTermsDeclined and dismissTermsDialog have the same effect: both only close the terms
        // dialog.
        showTermsDialog.value = false
    }

    fun dismissTermsDialog() {
        showTermsDialog.value = false
    }

    /** Authorises the release of the shipment shown, once the consent box is ticked. */
    fun onAddEditInstructionsClicked() {
        // An unticked box shows the info prompt and sends nothing. A ticked box builds the release
        // event from trackingNumber with the fixed values "1" and true, then sends it through
        // onDriverReleaseRequested like any other release request. If trackingNumber was never
        // set, "" is sent.
        if (!isCheckboxChecked.value) {
            showInfoDialog.value = true
            return
        }
        onDriverReleaseRequested(TrackingDetailsEvent.UpdateShipmentReleaseAuthorization(trackingNumber, "1", true))
    }
}

