/*
 * Keeps the state of a package-entry screen: the length, width, height and weight fields, the
 * count of identical packages, a wheel of box sizes merged with saved presets, and the shipping
 * rates for the chosen package. Field edits go through the update methods, which set showError and
 * mark requestUpdated. validateAndUpdateService and fetchRateService decide whether to ask for
 * rates, and fetchRateServiceData collects the rates flow into _shipServiceState and splits the
 * services into defaultRates and nonDefaultRates. Presets load at construction and again after
 * each successful add, update or delete, and updateBoxList merges them into boxList. Focus and
 * keyboard requests go to the screen as ScreenEvent values through a channel.
 */
package com.galberio.mobile.android.ship.viewModel

import android.content.Context
import androidx.annotation.Keep
import androidx.compose.runtime.IntState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shipping2.CardItem as BoxItem
import app.shipping2.toPackageModel as toBoxItem
import com.galberio.mobile.android.configuration.ConfigurationResponse
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.shipping.common.model.Packages
import com.galberio.mobile.android.payment.shipping.common.model.ShipAddressData
import com.galberio.mobile.android.payment.shipping.common.model.ShipFullAddress
import com.galberio.mobile.android.payment.shipping.common.model.ShipmentRatingRequest
import com.galberio.mobile.android.payment.shipping.common.model.ShipmentRatings
import com.galberio.mobile.android.payment.shipping.common.model.ShipperDetails
import com.galberio.mobile.android.ship.model.PackageItem
import com.galberio.mobile.android.ship.model.ServiceCardItem
import com.galberio.mobile.android.ship.presets.model.NorneLinRequest
import com.galberio.mobile.android.startup.datamodel.AutoApplyCountriesPromoCode
import app.support.Logger2 as AppLog
import common.AppSettings
import common.CrashReporter
import common.DateFormatType
import common.ErrorUtils
import common.PackageTypeUtils
import common.ShipUtils
import app.support.FieldKey as TextFieldKey
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger
import presets.AddPresetUseCase
import presets.DeletePackagePresetUseCase
import presets.GetPresetUseCase
import presets.UpdatePresetUseCase
import presetstate.PresetListState
import presetstate.PresetResultState
import rates.ShippingRateServiceUseCase
import state.ShipServiceState
import app.account.ResultState as UiState
import userdata.GetUserDataUseCase
import app.util.StringChecks as IdValidator

/**
 * Most of the state is Compose State read by the screen. Each private mutable state has a public
 * read-only view with a JvmName getter, and the explicit get and set methods near the end return
 * those same objects. The SavedStateHandle is used for one thing only: the key of the focused text
 * field.
 */
@Keep
class EntryFieldViewModel(
    private val handle: SavedStateHandle,
    private val getUserData: GetUserDataUseCase,

    private val shippingRateServiceUseCase: ShippingRateServiceUseCase,

    private val getPresetUseCase: GetPresetUseCase,
    private val addPresetUseCase: AddPresetUseCase,
    private val updatePresetUseCase: UpdatePresetUseCase,
    private val deleteNorneLinUseCase: DeletePackagePresetUseCase) : ViewModel() {

    /**
     * The channel is created with default capacity, so send suspends until a collector takes the
     * event. That is why every send below runs inside viewModelScope.launch. receiveAsFlow hands
     * each event to a single collector.
     */
    private val _events = Channel<ScreenEvent>()
    @get:JvmName("eventsState") val events: Flow<ScreenEvent> = _events.receiveAsFlow()

    val isFirstRateCall: MutableState<Boolean> = mutableStateOf(true)

    /**
     * Restored from the handle under "focusedTextField" and NONE when absent. setFocusedTextField
     * writes this field and the handle together, so the two keep the same value.
     */
    private var focusedTextField: TextFieldKey = handle.get<TextFieldKey>("focusedTextField") ?: TextFieldKey.NONE

    /**
     * Set by getUserPreference once the user data has loaded, or by setConfiguration. While it is
     * null, multi-package shipping counts as disabled and showTotalPackageCount stays false.
     */
    private var configuration: ConfigurationResponse? = null
    /**
     * When non-blank, addOrUpdatePreset updates the preset with this id instead of adding a new
     * one. setPackageItemForEdit fills it from the item being edited.
     */
    @get:JvmName("packageIdForEditPresetState") @set:JvmName("setPackageIdForEditPresetState") var packageIdForEditPreset: String? = null

    /**
     * The four entry values are kept exactly as typed. Dimension checks parse them with
     * toIntOrNull, where anything that is not a whole number counts as zero, and weight checks
     * parse with toFloat.
     */
    private val _length = mutableStateOf("")
    @get:JvmName("lengthState") val length: State<String> = _length

    private val _width = mutableStateOf("")
    @get:JvmName("widthState") val width: State<String> = _width

    private val _height = mutableStateOf("")
    @get:JvmName("heightState") val height: State<String> = _height

    private val _weight = mutableStateOf("")
    @get:JvmName("weightState") val weight: State<String> = _weight

    /**
     * getPackages builds one Packages entry per count, and selectedPackageItems repeats the
     * package the same number of times. checkTypeAndFocusWeight puts it back to 1 on each package
     * type change.
     */
    private val _totalIdenticalPackageCount: MutableIntState = mutableIntStateOf(1)
    @get:JvmName("totalIdenticalPackageCountState") val totalIdenticalPackageCount: IntState = _totalIdenticalPackageCount

    /**
     * Written by checkTypeAndFocusWeight and getUserPreference, both using the same rule on the
     * configuration and the package type.
     */
    private val _showTotalPackageCount = mutableStateOf(true)
    @get:JvmName("showTotalPackageCountState") val showTotalPackageCount: State<Boolean> = _showTotalPackageCount

    /**
     * Index into boxList of the box the wheel shows as selected. updateWheelBoxIndex writes its
     * value.
     */
    @get:JvmName("selectedWheelBoxIndexState") @set:JvmName("setSelectedWheelBoxIndexState") var selectedWheelBoxIndex: MutableIntState = mutableIntStateOf(0)


    /**
     * Its type decides most branches. Type 0 is the custom size and types 1 to 5 are the fixed
     * sizes in updateEntryFields. Type 6 takes its packageType from selectedStdPackageType.
     * packageType "01" sends every dimension as "0".
     */
    @get:JvmName("selectedPackageItemState") @set:JvmName("setSelectedPackageItemState") var selectedPackageItem: MutableState<PackageItem> = mutableStateOf(PackageItem())

    /**
     * addOrUpdatePreset needs this name to be non-empty. Otherwise it opens the missing-input
     * dialog.
     */
    @get:JvmName("favouritePresetNameState") val favouritePresetName = mutableStateOf("")

    /**
     * Sent unchanged as pickupDate in every rate request.
     */
    @get:JvmName("selectedDateState") @set:JvmName("setSelectedDateState") var selectedDate: MutableState<String> = mutableStateOf("")

    @get:JvmName("shipFromAddressState") @set:JvmName("setShipFromAddressState") var shipFromAddress: MutableState<ShipAddressData> = mutableStateOf(ShipAddressData())
    @get:JvmName("shipToAddressState") @set:JvmName("setShipToAddressState") var shipToAddress: MutableState<ShipAddressData> = mutableStateOf(ShipAddressData())
    /**
     * Sent as the contact names of the destination and the origin in makeShipServiceRequest.
     */
    var shipToContactName: String = ""
    var shipFromContactName: String = ""

    /**
     * The request whose rates were collected last. shouldCallRatesApi skips a call whose new
     * request equals it, and dimensionsAndWeightUpdated compares the typed fields with its first
     * package.
     */
    var submittedRequest: MutableState<ShipmentRatingRequest> = mutableStateOf(ShipmentRatingRequest())

    /**
     * Every field updater sets it to true. It goes back to false when a rates emission arrives, or
     * when fetchRateServiceData decides not to call, so true marks entries that have not been
     * rated yet.
     */
    @get:JvmName("requestUpdatedState") @set:JvmName("setRequestUpdatedState") var requestUpdated = mutableStateOf(false)
    /**
     * The short list shown before "view all". sortService fills it from the same rated services as
     * nonDefaultRates.
     */
    private var defaultRates = mutableListOf<ServiceCardItem>()
    /**
     * Every rated service, in the order the response gave them. getServices returns this list when
     * all services are shown.
     */
    @get:JvmName("nonDefaultRatesState") @set:JvmName("setNonDefaultRatesState") var nonDefaultRates: MutableList<ServiceCardItem> = mutableListOf()
    /**
     * toggleAllServices flips this flag and sets the matching label text.
     */
    @get:JvmName("showAllServicesState") val showAllServices = mutableStateOf(false)
    @get:JvmName("viewAllServicesTextState") val viewAllServicesText = mutableStateOf("")

    /**
     * Public flag set from outside. fetchRateService and checkWeightValidation reach
     * fetchRateServiceData only while it is true.
     */
    var isValidAddress = mutableStateOf(false)

    /**
     * True when the last package passed to updatePackageValues has type 6. Only then does
     * selectedStdPackageType change, so that value keeps the packageType of the last type-6
     * package applied.
     */
    private val stdPackageAdded = mutableStateOf(false)
    private val selectedStdPackageType = mutableStateOf("")

    /**
     * Sent as shipperNumber. An empty value sets userLevelDiscount, and a blank value lets the
     * promo code apply.
     */
    @get:JvmName("valroRenNumberState") val valroRenNumber = mutableStateOf("")

    /**
     * The coroutine collecting the current rates flow. A new call cancels it when it is still
     * active.
     */
    private var ratesRequestJob: Job? = null

    /**
     * Set to false each time fetchRateService's paths clear the rate lists.
     */
    var loadServices by mutableStateOf(false)

    private val _userDataPreference = mutableStateOf(UserDataPreference())
    @get:JvmName("userDataPreferenceState") val userDataPreference: State<UserDataPreference> = _userDataPreference

    /**
     * Opened by addOrUpdatePreset when its inputs fail the check, and set by
     * toggleMissingInputErrorDialogState.
     */
    private val _missingInputDialogState = mutableStateOf(false)
    @get:JvmName("missingInputDialogStateState") val missingInputDialogState: MutableState<Boolean> = _missingInputDialogState

    /**
     * Public mutable state. Each emission of the rates flow replaces it, and clearServiceState
     * resets its data.
     */
    val _shipServiceState = mutableStateOf<UiState<ShipServiceState>>(UiState(ShipServiceState()))
    @get:JvmName("shipServiceStateState") val shipServiceState: State<UiState<ShipServiceState>> = _shipServiceState

    /**
     * Holds each emission of the add or update preset flow. resetAddPreset puts an empty result
     * back.
     */
    val _addOrUpdateNorneLin = mutableStateOf<UiState<PresetResultState>>(UiState(PresetResultState()))
    @get:JvmName("addOrUpdateNorneLinState") val addOrUpdateNorneLin: State<UiState<PresetResultState>> = _addOrUpdateNorneLin

    /**
     * Holds each emission of the preset list flow loaded by getNorneLin.
     */
    val _getNorneLin = mutableStateOf<UiState<PresetListState>>(UiState(PresetListState()))
    private val getNorneLin: State<UiState<PresetListState>> = _getNorneLin

    /**
     * Holds each emission of the delete flow started by deletePreset.
     */
    val _deleteNorneLinState = mutableStateOf<UiState<PresetResultState>>(UiState(PresetResultState()))
    @get:JvmName("deleteNorneLinStateState") val deleteNorneLinState: State<UiState<PresetResultState>> = _deleteNorneLinState

    /**
     * Length cap for boxList. updateBoxList keeps the first 6 items. updateWheelCard inserts into
     * a full list and then caps it at 7.
     */
    private var maxBoxItemsThreshold = 6

    /**
     * The id of the first master box. updatePresetBoxList does not reselect a box with this id
     * after a rebuild.
     */
    private val customPackageTypeId = "CustomSize0"

    /**
     * The fixed boxes that every rebuild of boxList starts from: the custom-size box first, then
     * the named sizes. The size strings of each named box are the same values updateEntryFields
     * writes for types 1 to 5, for example small with "12", "9", "2".
     */
    private val presetMasterList = listOf(
        BoxItem("CustomSize0", 2131231372, null, 2131822247, null, 2131822833, 2131822250, 2131822250, 2131822248, 0, "02", "", "", ""),
        BoxItem("extra_small", 2131231395, null, 2131823058, null, 2131823065, 2131823061, 2131823061, 2131823059, 1, "02", "8", "6", "2"),
        BoxItem("small", 2131231543, null, 2131826039, null, 2131826046, 2131826042, 2131826042, 2131826040, 2, "02", "12", "9", "2"),
        BoxItem("medium", 2131231439, null, 2131824004, null, 2131824011, 2131824007, 2131824007, 2131824005, 3, "02", "13", "11", "2"),
        BoxItem("large", 2131231423, null, 2131823653, null, 2131823660, 2131823656, 2131823656, 2131823654, 4, "02", "15", "11", "6"),
        BoxItem("extra_large", 2131231394, null, 2131823050, null, 2131823057, 2131823053, 2131823053, 2131823051, 5, "02", "18", "12", "6")
    )
    /**
     * The list the wheel shows. updateBoxList rebuilds it, and updateWheelCard edits entries in
     * place.
     */
    @get:JvmName("boxListState") val boxList: SnapshotStateList<BoxItem> = mutableStateListOf<BoxItem>().apply { addAll(presetMasterList) }

    /**
     * Starts from AppSettings. Its myChoiceInfrequentDomesticPromo can become the promoCode of a
     * rate request.
     */
    @get:JvmName("autoApplyCountriesPromoState") @set:JvmName("setAutoApplyCountriesPromoState") var autoApplyCountriesPromo: AutoApplyCountriesPromoCode? = AppSettings.autoApplyCountriesPromo

    /**
     * onTextFieldFocusChanged sets exactly one of the length, width, height and weight flags for
     * those keys. clearEntryFieldFocus clears all four.
     */
    @get:JvmName("lengthFieldFocusedState") @set:JvmName("setLengthFieldFocusedState") var lengthFieldFocused = mutableStateOf(false)
    @get:JvmName("widthFieldFocusedState") @set:JvmName("setWidthFieldFocusedState") var widthFieldFocused = mutableStateOf(false)
    @get:JvmName("heightFieldFocusedState") @set:JvmName("setHeightFieldFocusedState") var heightFieldFocused = mutableStateOf(false)
    @get:JvmName("weightFieldFocusedState") @set:JvmName("setWeightFieldFocusedState") var weightFieldFocused = mutableStateOf(false)
    @get:JvmName("favPresetFieldFocusedState") @set:JvmName("setFavPresetFieldFocusedState") var favPresetFieldFocused = mutableStateOf(false)

    /**
     * Every field updater writes this one flag, so the last writer decides its value.
     * dismissKeyboardAndInvokeAPI skips the rate check while it is true.
     */
    @get:JvmName("showErrorState") @set:JvmName("setShowErrorState") var showError = mutableStateOf(false)

    /**
     * Set only in checkTypeAndFocusWeight, and only when the weight field is empty.
     */
    @get:JvmName("showPackageWeightErrorState") @set:JvmName("setShowPackageWeightErrorState") var showPackageWeightError = mutableStateOf(false)

    /**
     * Both calls start coroutines, so the user data, the configuration and the presets arrive
     * after construction ends.
     */
    init {
        getUserPreference()
        getNorneLin()
    }

    /**
     * Runs when the package type changes. With an empty weight, type 6 raises the weight error
     * unless selectedStdPackageType is "01". It then clears the rates and sends a focus event for
     * the weight field. Afterwards it decides whether the count shows and resets the count to 1.
     * For example, type 0 with multi-package shipping enabled shows the count and sets it to 1.
     */
    private fun checkTypeAndFocusWeight(selectedPackageType: Int) {
        if (_weight.value.isEmpty()) {

            showPackageWeightError.value = selectedPackageType == 6 && !isUPSLetter()

            if (showPackageWeightError.value) {
                if (ifWeightIsEmptyOrZero()) {
                    loadServices = false
                    defaultRates.clear()
                    nonDefaultRates.clear()
                    onPackageFieldClicked(3)
                }
            }

            if (selectedPackageType != 0) {
                _weight.value = ""
            }
        }

        // The Elvis operator binds tighter than &&, so a null configuration or flag reads as false
        // and the whole value becomes false. Type 7 is included here, although updateEntryFields
        // stores it as type 0.
        _showTotalPackageCount.value = configuration?.shipping?.multiPackageShippingEnabled ?: false && (selectedPackageType == 6 && !isUPSLetter() || selectedPackageType == 0 || selectedPackageType == 7)

        _totalIdenticalPackageCount.intValue = 1

    }

    /**
     * A lone "." is what a user has typed on the way to "0.5". toFloat cannot parse it, so it is
     * tested before any parse.
     */
    private fun ifWeightIsDecimalMark() = _weight.value == "."

    /**
     * The order matters: "." and "" are caught before toFloat runs, so only other text gets
     * parsed. "0" and "0.0" both count as zero here.
     */
    fun ifWeightIsEmptyOrZero() = ifWeightIsDecimalMark() || _weight.value.isEmpty() || _weight.value.toFloat() == 0f

    /**
     * With weightRequired false, a weight out of range only shows the error. With true, it also
     * clears the rates, marks the weight field focused and sends a FocusField event. A weight
     * within range clears the error and asks for rates while the address is valid.
     */
    private fun checkWeightValidation(weightRequired: Boolean) {
        if (weightWithinLimit()) {
            showError.value = false
            if (isValidAddress.value) fetchRateServiceData()
        } else {
            showError.value = true
            if (weightRequired) {
                loadServices = false
                defaultRates.clear()
                nonDefaultRates.clear()
                onTextFieldFocusChanged(TextFieldKey.WEIGHT, true)
                viewModelScope.launch { _events.send(ScreenEvent.FocusField(focusedTextField)) }
            }
        }
    }

    /**
     * Accepts 0.1 to 150 inclusive. For example "0.05" fails, "150" passes and "" fails before any
     * parse. The 70 limit that updateWeight uses for packageType "01" is not applied here.
     */
    fun weightWithinLimit(): Boolean =
        _weight.value.isNotEmpty() &&
                _weight.value.toFloat() <= 150f &&
                _weight.value.toFloat() >= 0.1f &&
                _weight.value.toFloat() != 0f

    /**
     * Clears the focus of the dimension fields
     */
    fun clearEntryFieldFocus() {
        // favPresetFieldFocused is left unchanged.
        lengthFieldFocused.value = false
        widthFieldFocused.value = false
        weightFieldFocused.value = false
        heightFieldFocused.value = false
    }

    /**
     * Does nothing without a valid address. Missing dimensions lead to an immediate call, and that
     * call is an estimated quote with no packages for type 0. With all three dimensions whole and
     * non-zero, a package that needs no weight goes ahead with an empty weight. Otherwise the
     * weight must be within limits. For example, 10×10×10 with no weight asks for rates, while
     * 13×12×12 with no weight shows the error and focuses the weight field.
     */
    private fun fetchRateService() {
        if (isValidAddress.value) {
            if (!lbhEntered()) {
                if (selectedPackageItem.value.type == 0) {
                    fetchRateServiceData(true)
                } else {
                    fetchRateServiceData()
                }
                return
            }
            // A dimension such as "4.5" or "abc" reads as zero, so the method ends here without
            // any call.
            if (isLBHGraterThanZero()) {
                // Both isPresetPackage and a volume over 1728 make the weight mandatory, which is
                // why checkWeightValidation gets true.
                if (!isPresetPackage() && !ifMaxThresholdExceeded()) {
                    if (!ifWeightIsEmptyOrZero()) {
                        checkWeightValidation(false)
                    } else {
                        showError.value = false
                        fetchRateServiceData()
                    }
                } else {
                    checkWeightValidation(true)
                }
            }
        }
    }

    /**
     * Builds the request first, because both the decision to call and the call itself use it. The
     * lists are cleared before the new call starts, so the old rates do not show while it runs.
     */
    private fun fetchRateServiceData(estimatedQuote: Boolean = false) {

        val shipRatingRequest = makeShipServiceRequest(estimatedQuote)

        // When the call is skipped, requestUpdated still goes back to false, because the entries
        // equal what was already rated.
        if (shouldCallRatesApi(shipRatingRequest)) {
            loadServices = false
            defaultRates.clear()
            nonDefaultRates.clear()
            // The cancel runs in its own coroutine and nothing waits for it. The new job is
            // started and stored straight away.
            if (ratesRequestJob?.isActive == true) {
                viewModelScope.launch {
                    ratesRequestJob?.cancelAndJoin()
                }
            }
            // Each emission records the request as submitted before the state changes. A repeat of
            // the same request is then skipped by shouldCallRatesApi.
            ratesRequestJob = viewModelScope.launch {
                shippingRateServiceUseCase.getRates(shipRatingRequest).collect { ratesState ->
                    submittedRequest.value = shipRatingRequest
                    requestUpdated.value = false
                    // The rated services go on the service list (sortService) before the state shows them.
                    if (ratesState.data.dataState == app.screen.compose.DataState.SUCCESS) {
                        sortService(ratesState.data.shipmentRating?.shipmentRatings.orEmpty())
                    }
                    _shipServiceState.value = ratesState
                }
            }
         } else {
            requestUpdated.value = false
        }
    }

    /**
     * Calls when the request differs from the last one submitted and either all three dimensions
     * are present or packageType is "01" or "02". An empty defaultRates always forces a call, even
     * when the request is unchanged.
     */
    private fun shouldCallRatesApi(shipRatingRequest: ShipmentRatingRequest): Boolean = ((submittedRequest.value != shipRatingRequest) && (lbhEntered() || selectedPackageItem.value.packageType == "01" || (selectedPackageItem.value.packageType == "02"))) || defaultRates.isEmpty()

    /**
     * Leaves _shipServiceState and loadServices as they are.
     */
    fun clearRates() {
        defaultRates.clear()
        nonDefaultRates.clear()
    }

    /**
     * Keeps the rest of the UiState and swaps in an empty ShipServiceState.
     */
    fun clearServiceState() {
        _shipServiceState.value = shipServiceState.value.copy(ShipServiceState())
    }

    fun clearWeight() {
        _weight.value = ""
    }

    /**
     * Called at construction and after every successful preset add, update or delete. Each
     * emission stores the state and rebuilds the wheel from the presets it carries.
     */
    fun getNorneLin() {
        viewModelScope.launch {
            // Null user data also counts as logged in, because null?.loginStatus is not equal to
            // LoggedOut.
            val isUserLoggedIn =
                getUserData.loadUserData()?.loginStatus != LoginStatus.LoggedOut
            AppLog.d("Is user logged in : $isUserLoggedIn")
            if (isUserLoggedIn) {
                // The loaded presets go on the box wheel (as NorneLinLoadLambda does with a preset response).
                getPresetUseCase.getPresets().collect { _getNorneLin.value = it; updatePresetBoxList(it.data.presets) }
            }
        }
    }

    /**
     * Only checks that text is present, so "0" passes. The parameter order is width, height,
     * length.
     */
    fun sizeNotEmpty(width: String, height: String, length: String): Boolean {
        return width.isNotEmpty() && height.isNotEmpty() && length.isNotEmpty()
    }

    /**
     * Whole numbers only. "4.5" parses to null and counts as 0, so 4.5×10×10 gives false.
     */
    fun isLBHNotEmptyAndGraterThanZero(): Boolean {
        val parsedLengthValue = _length.value.toIntOrNull() ?: 0
        val parsedWidthValue = _width.value.toIntOrNull() ?: 0
        val parsedHeightValue = _height.value.toIntOrNull() ?: 0

        return  (parsedLengthValue > 0) && (parsedWidthValue > 0) && (parsedHeightValue > 0)
    }

    /**
     * A dimension that is not a whole number counts as zero. fetchRateService checks lbhEntered()
     * first.
     */
    private fun isLBHGraterThanZero() = (_length.value.toIntOrNull() ?: 0) != 0 && (_width.value.toIntOrNull() ?: 0) != 0 && (_height.value.toIntOrNull() ?: 0) != 0

    /**
     * Only checks that text is present. "0" or "abc" counts as entered, and isLBHGraterThanZero
     * does the numeric check.
     */
    fun lbhEntered() = _length.value.isNotEmpty() && _width.value.isNotEmpty() && _height.value.isNotEmpty()

    /**
     * Height exactly 2 and length and width from 1 to 12. For example, 12×9×2 is true and 13×11×2
     * is false.
     */
    fun ifSmallBoxType(lengthInInt: Int, widthInInt: Int, heightInInt: Int) =
        heightInInt == 2 && (lengthInInt in 1..12) && (widthInInt in 1..12)

    /**
     * All three sides from 3 to 11. For example, 10×10×10 is true and 12×10×10 is false.
     */
    fun ifMediumBoxType(lengthInInt: Int, widthInInt: Int, heightInInt: Int) =
        heightInInt in 3..11 && (lengthInInt in 3..11) && (widthInInt in 3..11)


    /**
     * Height from 3 to 11 with length and width of at least 12. For example, 15×12×6 is true and
     * 15×11×6 is false.
     */
    fun ifLargeBoxType(lengthInInt: Int, widthInInt: Int, heightInInt: Int) =
        (heightInInt in 3..11) && (lengthInInt >= 12) && (widthInInt >= 12)


    /**
     * Height exactly 1 and length and width from 1 to 12. For example, 8×6×1 is true.
     */
    fun ifXSmallBoxType(lengthInInt: Int, widthInInt: Int, heightInInt: Int) =
        heightInInt == 1 && (lengthInInt in 1..12) && (widthInInt in 1..12)

    /**
     * Any cube with a positive side, for example 5×5×5. A cube with sides from 3 to 11 also passes
     * ifMediumBoxType.
     */
    fun ifXLargeBoxType(lengthInInt: Int, widthInInt: Int, heightInInt: Int) =
         (heightInInt == lengthInInt && lengthInInt == widthInInt) && heightInInt > 0

    /**
     * Height of at least 13 and more than three times the width or the length. For example, a
     * height of 13 with a width of 4 passes, since 13 > 12.
     */
    fun ifRectTallBoxType(lengthInInt: Int, widthInInt: Int, heightInInt: Int) =
        heightInInt >= 13 && (heightInInt > widthInInt * 3 || heightInInt > lengthInInt * 3)

    /**
     * Length of at least 13 and more than three times the width or the height. For example,
     * 40×10×13 passes, since 40 > 30.
     */
    fun ifRectWideBoxType(lengthInInt: Int, widthInInt: Int, heightInInt: Int) =
        lengthInInt >= 13 && (lengthInInt > widthInInt * 3 || lengthInInt > heightInInt * 3)


    /**
     * Turns one rated service into a display card. A null service gives an empty card.
     */
    private fun getPriceItem(ratedShipment: ShipmentRatings?): ServiceCardItem {

        if (ratedShipment == null) {  return ServiceCardItem() }

        var deliveryDate = ratedShipment.estimatedArrivalDate
        val deliveryTime = ratedShipment.estimatedArrivalTime
        var deliveryFee = 0.0f
        var baseFare = 0.0f
        try {
            // A null or empty charge gives 0. Any other text is parsed, and text that cannot be
            // parsed jumps to the catch.
            deliveryFee = if (ratedShipment.totalCharge == null || ratedShipment.totalCharge!!.isNotEmpty()) ratedShipment.totalCharge?.toFloat() ?: 0f else 0f
            baseFare = if (ratedShipment.originalTotalCharges == null || ratedShipment.originalTotalCharges!!.isNotEmpty()) ratedShipment.originalTotalCharges?.toFloat() ?: 0f else 0f
            // An original charge equal to the total means there is no discount, so the savings
            // text stays empty.
            if (baseFare == deliveryFee)
                baseFare = 0f

        } catch (e: Exception) {
            // On a parse failure only baseFare is reset. deliveryFee keeps whatever value was
            // parsed before the failure.
            CrashReporter.report(e)
            ErrorLogger.logError(ErrorUtils.getMessage(e), e)
            baseFare = 0f
        }


        // Shows the original charge, not the difference. For example, a total of "12.5" with an
        // original of "15" gives savings "$15.00" and a price of "$12.50".
        val savings = if (baseFare == 0f) "" else "$" + String.format(Locale.ROOT, "%.2f", (baseFare))
        val formattedTotalDel = "NA"
        // A present date is formatted and gets ", " appended, ready to be joined with the time. A
        // missing date becomes "NA".
        if (!deliveryDate.isNullOrEmpty()) {
            deliveryDate = "${ShipUtils.formatDate(deliveryDate, DateFormatType.from(AppSettings.dateFormatCode))}, "
        } else {
            deliveryDate = "NA"
        }
        // A zero or missing total shows "$ --" instead of a price.
        val totalCost = if (deliveryFee == 0f) "$ --" else "$" + String.format(Locale.ROOT, "%.2f", (deliveryFee))
        return ServiceCardItem(
            shipDate = deliveryDate,
            shipTitle = ratedShipment.serviceDescription ?: "",
            totalPrice = totalCost,
            savings = savings,
            upSellTag = ratedShipment.tag ?: "",
            imageId = ratedShipment.tagId ?: 0,
            shipTime = if (!deliveryTime.isNullOrEmpty()) ShipUtils.formatTime(deliveryTime) else formattedTotalDel,
            isEndOfTheDayService = deliveryTime == "230000",
            serviceTotalPrice = deliveryFee,
            baseServiceCharge = if (ratedShipment.baseServiceCharge != null && ratedShipment.baseServiceCharge!!.isNotEmpty()) ratedShipment.baseServiceCharge?.toFloat()
                ?: 0f else 0f,
            serviceCode = ratedShipment.serviceCode ?: "",
            currencyCode = ratedShipment.currencyCode ?: "",
            simpleRateCode = ratedShipment.simpleRateCode ?: "",
            saturdayDelivery = ratedShipment.saturdayDelivery ?: false)
    }

    /**
     * packageType "01" sends "0" for every dimension. The weight always comes from the field, and
     * the other values come from selectedPackageItem.
     */
    fun buildSelectedPackageItem(): PackageItem {
        val isUPSLetter = selectedPackageItem.value.packageType == "01"
        var selectedPackage = selectedPackageItem.value.copy(
            length = if (isUPSLetter) "0" else _length.value,
            width =  if (isUPSLetter) "0" else _width.value,
            height = if (isUPSLetter) "0" else _height.value,
            weight = _weight.value,
            desc = selectedPackageItem.value.desc)
        return selectedPackage
    }

    /**
     * With a count of 3 the list holds the same PackageItem three times.
     */
    val selectedPackageItems: List<PackageItem> get() {
        val selectedPackage = buildSelectedPackageItem()
        return List(totalIdenticalPackageCount.value) { selectedPackage }
    }


    /**
     * True when packageTypeId, as text, contains "CustomPackageType", or when a type 0 package has
     * a count above 1. Either case makes the weight mandatory in fetchRateService and
     * updateWeight.
     */
    private fun isPresetPackage() = (selectedPackageItem.value.packageTypeId.toString().contains("CustomPackageType") || (selectedPackageItem.value.type == 0 && totalIdenticalPackageCount.value > 1))

    /**
     * Returns null, so the request has no packages, for an estimated quote, or when no dimension
     * is entered and packageType is not "01". Otherwise it returns one entry per package count.
     */
    private fun getPackages(estimatedQuote: Boolean?): MutableList<Packages>? {

        val isUPSLetter = selectedPackageItem.value.packageType == "01"

        // One entered dimension is enough to build the packages. The other dimensions are then
        // sent empty.
        if (isUPSLetter || (_length.value.isNotEmpty()) || (_width.value.isNotEmpty()) || (_height.value.isNotEmpty())) {
            if (estimatedQuote != true) {

                // A category of "02" sends the item's own packageType as the code, and a
                // description of "Package" sends the item's desc instead.
                val packageCategory = PackageTypeUtils.getPackagingCode(selectedPackageItem.value.packageType)
                var packageCategoryDescription = PackageTypeUtils.getPackagingDescription(selectedPackageItem.value.packageType)
                // The weight is sent as Float text, so "5" goes out as "5.0". An empty weight
                // sends an empty weight and unit, except for "01", where it is sent as "0.0" in
                // "LBS". "IN" is sent only with all three dimensions present or for "01".
                return (0 until totalIdenticalPackageCount.value).toList().map { Packages(
                    packagingCode = if (packageCategory == "02") selectedPackageItem.value.packageType else packageCategory,
                    packagingDescription = if (packageCategoryDescription == "Package") selectedPackageItem.value.desc else packageCategoryDescription,
                    packagingWeight = if (isWeightEmpty()) "" else (_weight.value.ifEmpty { "0" }.toFloat()).toString(),
                    packagingUOM = if (isWeightEmpty()) "" else "LBS",
                    length = if (isUPSLetter) "0" else _length.value,
                    width = if (isUPSLetter) "0" else _width.value,
                    height = if (isUPSLetter) "0" else _height.value,
                    dimensionsUOM = if (isDimensionsNotEmpty() || isUPSLetter) "IN" else "")
                }.toMutableList()
            }
            return null
        }
       return null
    }

    /**
     * Reads selectedStdPackageType, while buildSelectedPackageItem and getPackages read the
     * current item's packageType. The two agree after a type-6 package is applied.
     */
    private fun isUPSLetter() = selectedStdPackageType.value == "01"

    /**
     * packageType "01" never counts as having an empty weight.
     */
    private fun isWeightEmpty(): Boolean {
        val isUPSLetter = selectedPackageItem.value.packageType == "01"
        return _weight.value.isEmpty() && !isUPSLetter
    }

    private fun isDimensionsNotEmpty() = _length.value.isNotEmpty() && _width.value.isNotEmpty() && _height.value.isNotEmpty()

    /**
     * Copies both addresses field by field into new ShipAddressData. Only the destination carries
     * residentialAddress.
     */
    private fun makeShipServiceRequest(estimatedQuote: Boolean?): ShipmentRatingRequest {

        val shipFromAddress = this.shipFromAddress.value
        val shipToAddress = this.shipToAddress.value
        var accessCode = ""

        // The promo applies only when a promo value exists, ShipUtils reports promos as enabled,
        // and valroRenNumber is blank. For example, valroRenNumber " " gives no promo and also
        // sets userLevelDiscount to false, since " " is not empty.
        autoApplyCountriesPromo?.let {
            val accessCodePromo = it.myChoiceInfrequentDomesticPromo
            accessCode = if ( accessCodePromo != null && ShipUtils.isPromoEnabled() && valroRenNumber.value.isBlank()) {
                accessCodePromo
            } else {
                ""
            }
        }

        return ShipmentRatingRequest(
            ratingOption = "rates",
            promoCode = accessCode,
            userLevelDiscount = valroRenNumber.value.isEmpty(),
            packagingBillType = "03",
            pickupDate = selectedDate.value,
            shipperDetails = ShipperDetails(shipperNumber = valroRenNumber.value),
            origin = ShipFullAddress(
                contactName = shipFromContactName,
                address = ShipAddressData(
                addressLine1 = shipFromAddress.addressLine1,
                addressLine2 = shipFromAddress.addressLine2,
                addressLine3 = shipFromAddress.addressLine3,
                city = shipFromAddress.city,
                state = shipFromAddress.state,
                postalCode = shipFromAddress.postalCode,
                countryCode = shipFromAddress.countryCode),
            ), destination = ShipFullAddress(
                contactName = shipToContactName,
                address = ShipAddressData(
                addressLine1 = shipToAddress.addressLine1,
                addressLine2 = shipToAddress.addressLine2,
                addressLine3 = shipToAddress.addressLine3,
                city = shipToAddress.city,
                state = shipToAddress.state,
                postalCode = shipToAddress.postalCode,
                countryCode = shipToAddress.countryCode,
                residentialAddress = shipToAddress.residentialAddress ),
            ),
            packages = getPackages(estimatedQuote) ,
            shipmentOptions =  null
            )
    }

    /**
     * For example, "5" becomes "5.0" and "." stays "." because it cannot be parsed.
     */
    private fun weightAsSubmitted() = _weight.value.toFloatOrNull()?.toString() ?: _weight.value

    /**
     * Only type 6 disables the fields.
     */
    fun shouldDisableFields(): Boolean = selectedPackageItem.value.type == 6

    /**
     * Compares only with the first submitted package. With no submitted packages, every value
     * differs: length "10" compared with null gives true. For type 6 with an "01" standard type
     * and an empty or zero weight, the result is false.
     */
    fun dimensionsAndWeightUpdated(): Boolean {
        if (shouldDisableFields() && isUPSLetter()) {
            if (!ifWeightIsEmptyOrZero()) {
                // For a letter, only the weight is compared. The submitted weight is stored as its
                // Float string, so the entry is compared in that same form.
                if (submittedRequest.value.packages?.firstOrNull()?.packagingWeight != weightAsSubmitted()) return true
            }
        } else {
            if (submittedRequest.value.packages?.firstOrNull()?.length != _length.value) return true
            if (submittedRequest.value.packages?.firstOrNull()?.width != _width.value) return true
            if (submittedRequest.value.packages?.firstOrNull()?.height != _height.value) return true
            if (submittedRequest.value.packages?.firstOrNull()?.packagingWeight != weightAsSubmitted()) return true
        }
        return false
    }

    /**
     * Returns a type-6 box whose id equals the item's packageTypeId. It returns null when there is
     * no such box or the item is null.
     */
    private fun getBoxForSize(packageItem: PackageItem?): BoxItem? {

        val selectedBox = boxList.find {
            it.type == 6 && it.id == packageItem?.packageTypeId
        }

        return selectedBox

    }

    /**
     * Rebuilds the wheel: the master list, then any presets inserted after the custom box, then
     * the current type-6 box put back at its old index. The result is trimmed to the first 6. For
     * example, 3 presets give custom, p1, p2, p3, extra_small, small.
     */
    private fun updateBoxList(presetList: List<BoxItem>?) {

        // The lookup and the index use the old boxList, so both must run before the clear below.
        var customPackage = getBoxForSize(selectedPackageItem.value)
        val customPackageIndex = customPackage?.let {
            boxList.indexOf(customPackage) }

        val updatedList = ArrayList(presetMasterList)
        boxList.clear()

        if (!presetList.isNullOrEmpty()) {
            // Inserting at 1 keeps the custom-size box first on the wheel.
            updatedList.addAll(1,presetList)
        }

        if (customPackage != null && customPackageIndex != null) {
            updatedList.add(customPackageIndex, customPackage)
        }
        boxList.addAll(updatedList)
        // retainAll keeps every element equal to one of the first six.
        boxList.retainAll(boxList.take(maxBoxItemsThreshold))
    }

    /**
     * Applies a wheel type. checkTypeAndFocusWeight runs first on the weight as it is at that
     * moment. The type's sizes then go through updateLength, updateWidth and updateHeight, so
     * requestUpdated and showError follow. validateAndUpdateService runs last with the new values.
     * A value outside 0 to 7 changes nothing but still runs the rate check.
     */
    fun updateEntryFields(sizeIndex: Int) {

        checkTypeAndFocusWeight(sizeIndex)

        // Types 1 to 5 copy packageTypeId into desc, so the packaging description sent for them is
        // that id.
        when (sizeIndex) {
            0 -> {
                // These assignments change fields of the object held in the state. Only the copy
                // assignments in some branches put a new object into it.
                selectedPackageItem.value.packageType = "02"
                selectedPackageItem.value.type = 0
            }
            1 -> {
                selectedPackageItem.value.packageType = "00"
                selectedPackageItem.value.type = 1
                updateLength("8")
                updateWidth("6")
                updateHeight("2")
                selectedPackageItem.value = selectedPackageItem.value.copy(desc = selectedPackageItem.value.packageTypeId)
            }
            2 -> {
                selectedPackageItem.value.packageType = "00"
                selectedPackageItem.value.type = 2
                updateLength("12")
                updateWidth("9")
                updateHeight("2")
                selectedPackageItem.value = selectedPackageItem.value.copy(desc = selectedPackageItem.value.packageTypeId)
            }
            3 -> {
                selectedPackageItem.value.packageType = "00"
                selectedPackageItem.value.type = 3
                updateLength("13")
                updateWidth("11")
                updateHeight("2")
                selectedPackageItem.value = selectedPackageItem.value.copy(desc = selectedPackageItem.value.packageTypeId)
            }
            4 -> {
                selectedPackageItem.value.packageType = "00"
                selectedPackageItem.value.type = 4
                updateLength("15")
                updateWidth("11")
                updateHeight("6")
                selectedPackageItem.value = selectedPackageItem.value.copy(desc = selectedPackageItem.value.packageTypeId)
            }
            5 -> {
                selectedPackageItem.value.packageType = "00"
                selectedPackageItem.value.type = 5
                updateLength("18")
                updateWidth("12")
                updateHeight("6")
                selectedPackageItem.value = selectedPackageItem.value.copy(desc = selectedPackageItem.value.packageTypeId)
            }
            // Type 6 re-applies the item's stored sizes and the last standard packageType.
            6 -> {
                selectedPackageItem.value.packageType = selectedStdPackageType.value
                selectedPackageItem.value.type = 6
                updateLength(selectedPackageItem.value.length)
                updateWidth(selectedPackageItem.value.width)
                updateHeight(selectedPackageItem.value.height)
            }
            // Type 7 is stored as type 0 with packageType "02" and desc "FAV_PACKAGE". Its count
            // visibility was decided earlier, while the type was still 7.
            7 -> {
                selectedPackageItem.value.packageType = "02"
                selectedPackageItem.value.type = 0
                updateLength(selectedPackageItem.value.length)
                updateWidth(selectedPackageItem.value.width)
                updateHeight(selectedPackageItem.value.height)
                selectedPackageItem.value = selectedPackageItem.value.copy(
                    desc = "FAV_PACKAGE"
                )
            }

        }

        validateAndUpdateService()

    }

    /**
     * 1728 is 12 × 12 × 12. Dimensions are parsed as Int; a decimal or other non-numeric value
     * counts as zero. For example, 13 × 12 × 12 = 1872 exceeds the limit.
     */
    fun ifMaxThresholdExceeded() =  _length.value.isNotEmpty() && _width.value.isNotEmpty() && _height.value.isNotEmpty() && ((_length.value.toIntOrNull() ?: 0) * (_width.value.toIntOrNull() ?: 0) * (_height.value.toIntOrNull() ?: 0)) > 1728

    /**
     * Compares the dimension texts as strings, so "12" and "12.0" count as different items.
     */
    private fun isNotASameItem(item: BoxItem?) = (item == null) || (selectedPackageItem.value.length != item.length || selectedPackageItem.value.width != item.width || selectedPackageItem.value.height != item.height)

    /**
     * With presets, it rebuilds the wheel and reselects the current package by id. When the
     * preset's sizes differ from the fields, the preset is applied again, taking its weight when
     * it has one. If the package is no longer there, the wheel goes to 0. With no presets, a wheel
     * that holds a valid id is rebuilt from the master list alone.
     */
    fun updatePresetBoxList(presetList: List<BoxItem>?) {
        if (!presetList.isNullOrEmpty()) {

            updateBoxList(presetList)


            val data = mutableListOf<String>()
            boxList.forEach {
                data.add(it.id + "--" + it.title)
            }
            AppLog.d("Package preset after retaining list : $data")

            val packageItem = selectedPackageItem.value

            // The custom box and ids that fail IdValidator keep the wheel index as it is.
            if (IdValidator.isValid(packageItem.packageTypeId) && packageItem.packageTypeId != customPackageTypeId ) {

                var selectedWheelBox = boxList.find { it.id == packageItem.packageTypeId }

                selectedWheelBox?.let {

                    if (isNotASameItem(it)) {

                        // A box with no weight keeps the weight already typed.
                        val weightValue = it.weight ?: weight.value
                        updatePackageValues(PackageItem(it.id, it.length, it.width, it.height, weightValue, it.title, it.description, packageType = it.packageType, type = it.type))
                    }

                    val index = boxList.indexOf(it)

                    updateWheelBoxIndex(index)

                } ?: run {
                    updateWheelBoxIndex(0)
                }
            }

        } else  {
            // Rebuilding from null removes the presets from an earlier load.
            if (boxList.isNotEmpty() && boxList.any { IdValidator.isValid(it.id) }) {
                updateBoxList(null)
                val packageItem = selectedPackageItem.value
                val selectedWheelBox = boxList.find { it.id == packageItem.packageTypeId }
                val selectedIndex = if (selectedWheelBox != null) boxList.indexOf(selectedWheelBox) else 0
                updateWheelBoxIndex(selectedIndex)
            }
        }
    }

    /**
     * Sets the index. With autoUpdateFromUI, it also applies the box at that index with the
     * dimensions currently typed, not the box's own sizes. An index outside the list only sets the
     * index.
     */
    fun updateWheelBoxIndex(index: Int, autoUpdateFromUI: Boolean = false) {
        selectedWheelBoxIndex.intValue = index

        if (autoUpdateFromUI) {
            val selectedItem = boxList.getOrNull(index)
            selectedItem?.let { updatePackageValues(PackageItem(it.id, _length.value, _width.value,
                _height.value, it.weight ?: weight.value,
                it.title, it.description, packageType = it.packageType, type = it.type)) }
        }

        // Index 0 with an empty weight runs the type check again, which resets the package count
        // to 1.
        if (index == 0 &&  _weight.value.isEmpty())
            checkTypeAndFocusWeight(0)
    }

    /**
     * A null package changes nothing. The four values go through the updaters, and updateWeight
     * runs last, so its showError value is the one that remains.
     */
    fun updatePackageValues(selectedPackage: PackageItem?) {
        selectedPackage?.let {
            selectedPackageItem.value = it
            updateLength(it.length)
            updateWidth(it.width)
            updateHeight(it.height)
            updateWeight(it.weight)
            // The standard type is kept only for type 6. Any other type leaves the last value in
            // place.
            stdPackageAdded.value = it.type == 6

            if (stdPackageAdded.value)
                selectedStdPackageType.value = it.packageType ?: ""

            // The type check runs after the new weight is stored, so it sees that weight.
            checkTypeAndFocusWeight(it.type)
        }
    }

    /**
     * Places a saved or edited package on the wheel. Type 0 selects the custom slot. Otherwise the
     * box with the same id is replaced, or the package goes in at index 1 and the wheel moves
     * there.
     */
    fun updateWheelCard(selectedPackage: PackageItem?) {
        selectedPackage?.let {

            AppLog.d("Box List Size : ${boxList.size}")

            if (selectedPackage.type == 0) {
                updateEntryFields(0)
                updateWheelBoxIndex(0)
                return
            }

            val selectedBoxIndex =
                boxList.indexOfFirst { list-> list.id == selectedPackage.packageTypeId }

            // A full list of 6 grows to 7 with the insert. A shorter list loses its box at index 1
            // first, so the size stays the same.
            if (boxList.size == maxBoxItemsThreshold) {
                if (selectedBoxIndex != -1) {
                    boxList[selectedBoxIndex] = selectedPackage.toBoxItem()
                    updateWheelBoxIndex(selectedBoxIndex)
                } else {
                    boxList.add(1, selectedPackage.toBoxItem())
                    updateWheelBoxIndex(1)
                }
            } else {
                if (selectedBoxIndex != -1) {
                    boxList[selectedBoxIndex] = selectedPackage.toBoxItem()
                    updateWheelBoxIndex(selectedBoxIndex)
                } else {
                    boxList.removeAt(1)
                    boxList.add(1, selectedPackage.toBoxItem())
                    updateWheelBoxIndex(1)
                }
            }

            updateEntryFields(selectedPackage.type)
            // updateEntryFields runs before the cap, and the cap keeps items equal to the first 7.
            boxList.retainAll(boxList.take(maxBoxItemsThreshold+1))
        }

    }

    /**
     * An empty list leaves both lists untouched. Three or fewer services all become default. With
     * more, the services with an upsell tag are the defaults, and without any tag the first two
     * are. For example, 5 services with tags on the 2nd and 4th give those two; with no tags, the
     * 1st and 2nd.
     */
    fun sortService(ratedShipments: List<ShipmentRatings>) {

        if (ratedShipments.isNotEmpty()) {
            defaultRates.clear()
            nonDefaultRates.clear()

            nonDefaultRates.addAll( ratedShipments.map (::getPriceItem))

            if (nonDefaultRates.size <= 3) {
                defaultRates.addAll(nonDefaultRates)
                return
            }
            defaultRates.addAll(nonDefaultRates.filter { !it.upSellTag.isBlank() } )
            if (ratedShipments.isNotEmpty() && defaultRates.isEmpty()) {
                // Builds new cards from the raw services instead of reusing the entries already in
                // nonDefaultRates.
                defaultRates.add(getPriceItem(ratedShipments[0]))
                if (ratedShipments.size > 1) {
                    defaultRates.add(getPriceItem(ratedShipments[1]))
                }
            }
        }
    }

    /**
     * Needs all three dimensions as whole numbers and a non-empty name. For example, "12.5" opens
     * the missing-input dialog. The request carries the name, then height, length and width, then
     * "in".
     */
    fun addOrUpdatePreset() {

        if (lbhEntered() && listOf(_length.value, _width.value, _height.value).all { it.toIntOrNull() != null } && favouritePresetName.value.isNotEmpty()) {

            viewModelScope.launch {
                val presentApiCall =  if (packageIdForEditPreset?.isBlank() == false) {
                    // A non-blank edit id means an update. A null or blank id adds a new preset.
                    // The dimensions go through toInt; they are checked as whole numbers above.
                    updatePresetUseCase.updatePreset(NorneLinRequest(favouritePresetName.value, _height.value.toInt(), _length.value.toInt(), _width.value.toInt(),"in", defaultCustomType = "rating"),packageIdForEditPreset!!)
                } else {
                    addPresetUseCase.addPreset(NorneLinRequest(favouritePresetName.value, _height.value.toInt(), _length.value.toInt(), _width.value.toInt(),"in", defaultCustomType = "rating"),)
                }
                // Each emission of the add or update flow replaces the preset result state.
                presentApiCall.collect {
                    _addOrUpdateNorneLin.value = it
                    // A saved preset is offered at once: the presets are fetched again (as a preset's deletion does).
                    if (it.data.dataState == app.screen.compose.DataState.SUCCESS) getNorneLin()
                }
            }
        } else {
            toggleMissingInputErrorDialogState(true)
        }
    }

    /**
     * Returns the message only for the five listed codes and null for any other. For example,
     * ("4000-20", "x") gives "x" and ("500", "x") gives null.
     */
    fun getErrorMessageOrNull(errorCode: String, errorMessage: String): String? {
        val errorMessageToBeShown = when (errorCode) {
            "4000-20" -> errorMessage
            "4000-21" -> errorMessage
            "111030" -> errorMessage
            "111050" -> errorMessage
            "111285" -> errorMessage
            else -> null
        }

        return errorMessageToBeShown
    }

    /**
     * Puts a PresetResultState built from null into the existing UiState.
     */
    fun resetAddPreset() {
        _addOrUpdateNorneLin.value = _addOrUpdateNorneLin.value.copy(PresetResultState(null))
    }

    /**
     * Puts an empty PresetListState into the existing UiState.
     */
    fun resetGetPreset() {
        _getNorneLin.value = _getNorneLin.value.copy(PresetListState())
    }

    /**
     * The preset-form updaters show the error only for an empty value. They skip the volume check
     * and do not set requestUpdated.
     */
    fun updateAddPresetLength(length: String) {
        _length.value = length
        showError.value = _length.value.isEmpty()
    }

    fun updateAddPresetWidth(length: String) {
        _width.value = length
        showError.value = _width.value.isEmpty()
    }

    fun updateAddPresetHeight(length: String) {
        _height.value = length
        showError.value = _height.value.isEmpty()
    }

    fun updatePresetName(name: String) {
        favouritePresetName.value = name
    }

    /**
     * A null item is ignored. Values are written straight to the fields, so showError and
     * requestUpdated stay as they are and the weight is left untouched.
     */
    fun setPackageItemForEdit(packageItem: PackageItem?) {
        if (packageItem == null) return
        packageIdForEditPreset = packageItem.packageTypeId
        favouritePresetName.value = packageItem.title ?: ""
        _length.value = packageItem.length
        _width.value = packageItem.width
        _height.value = packageItem.height
    }

    /**
     * The error shows only when the volume is above 1728 and the weight is empty or zero. For
     * example, 13×12×12 with no weight shows it, and the same box with "5" does not.
     */
    fun updateLength(length: String) {
        _length.value = length
        showError.value = ifMaxThresholdExceeded() && ifWeightIsEmptyOrZero()
        requestUpdated.value = true
    }

    fun updateWidth(width: String) {
        _width.value = width
        showError.value = ifMaxThresholdExceeded() && ifWeightIsEmptyOrZero()

        requestUpdated.value = true
    }

    fun updateHeight(height: String) {
        _height.value = height
        showError.value = ifMaxThresholdExceeded() && ifWeightIsEmptyOrZero()

        requestUpdated.value = true
    }

    /**
     * For example, "0.05" gives true, while "0" and "." give false because they count as empty.
     */
    fun isWeightValueBelowMinimum(): Boolean {
        return ifWeightIsEmptyOrZero().not() && _weight.value.toFloat() < 0.1f
    }

    /**
     * Stores the weight and marks the request as changed before checking it.
     */
    fun updateWeight(weight: String) {
        _weight.value = weight

        requestUpdated.value = true

        // A real weight below 0.1 shows the error. Otherwise the limit is 70 for packageType "01"
        // and 150 for any other. For example, "80" is an error for "01" only.
        if (!ifWeightIsEmptyOrZero()) {
            if (isWeightValueBelowMinimum()) {
                showError.value = isWeightValueBelowMinimum()
                return
            }
            if (selectedPackageItem.value.packageType == "01")
                showError.value = weight.toFloat() > 70.0f
            else
                showError.value = weight.toFloat() > 150f

             return

        }

        // An empty or zero weight is an error only when the package needs a weight:
        // isPresetPackage, or a volume above 1728.
        showError.value = isPresetPackage() || ifMaxThresholdExceeded()
    }

    /**
     * Text that is not a whole number counts as 1. "0" is stored as 0, which makes getPackages
     * return an empty list.
     */
    fun updateTotalIdenticalPackageCount(count: String) {
        val value = count.toIntOrNull() ?: 1
        if (value != _totalIdenticalPackageCount.intValue) {
            _totalIdenticalPackageCount.intValue = count.toIntOrNull() ?: 1
            // Runs only when the count changes. More than one package requires a valid weight,
            // while going back to 1 runs the usual rate path. For example, "3" checks the weight,
            // and "" after 3 sets 1 and calls fetchRateService.
            if (_totalIdenticalPackageCount.intValue > 1)
                checkWeightValidation(true)
            else
                fetchRateService()
        }
    }

    fun toggleMissingInputErrorDialogState(isShow: Boolean) {
        _missingInputDialogState.value = isShow
    }

    /**
     * Each updater also sets requestUpdated. After the weight is cleared, showError follows
     * isPresetPackage, because the emptied dimensions rule out the volume check.
     */
    fun clearFields() {
        updateLength("")
        updateWidth("")
        updateHeight("")
        updateWeight("")
    }

    /**
     * The stored key is NONE when isFocused is false, but the flag for the key is still set as
     * focused.
     */
    fun onTextFieldFocusChanged(key: TextFieldKey, isFocused: Boolean) {

        setFocusedTextField(if (isFocused) { key } else { TextFieldKey.NONE })

        when(key) {

            TextFieldKey.LENGTH -> {
                    lengthFieldFocused.value = true
                    widthFieldFocused.value = false
                    weightFieldFocused.value = false
                    heightFieldFocused.value = false
            }
            TextFieldKey.WIDTH -> {
                    lengthFieldFocused.value = false
                    widthFieldFocused.value = true
                    weightFieldFocused.value = false
                    heightFieldFocused.value = false
            }

            TextFieldKey.HEIGHT -> {
                    lengthFieldFocused.value = false
                    widthFieldFocused.value = false
                    weightFieldFocused.value = false
                    heightFieldFocused.value = true
            }
            TextFieldKey.WEIGHT -> {
                    lengthFieldFocused.value = false
                    widthFieldFocused.value = false
                    weightFieldFocused.value = true
                    heightFieldFocused.value = false
            }

            // FAV_PRESET clears the other four flags. The other keys leave favPresetFieldFocused
            // as it is.
            TextFieldKey.FAV_PRESET -> {
                    favPresetFieldFocused.value = true
                    lengthFieldFocused.value = false
                    widthFieldFocused.value = false
                    weightFieldFocused.value = false
                    heightFieldFocused.value = false
            }

            else -> { }
        }

    }

    /**
     * Each emission of the delete flow replaces the delete state.
     */
    fun deletePreset(packageId: String) {
        viewModelScope.launch {
            deleteNorneLinUseCase.deletePreset(packageId).collect {
                _deleteNorneLinState.value = it
                // A deleted preset leaves the box wheel: the presets are fetched again (DeletePresetSuccessAction).
                if (it.data.dataState == app.screen.compose.DataState.SUCCESS) getNorneLin()
            }
        }
    }

    fun getAutoApplyCountriesPromo(): AutoApplyCountriesPromoCode? {
        return autoApplyCountriesPromo
    }

    fun setAutoApplyCountriesPromo(autoApplyCountriesPromo: AutoApplyCountriesPromoCode?) {
        this.autoApplyCountriesPromo = autoApplyCountriesPromo
    }

    fun getBoxList(): SnapshotStateList<BoxItem> {
        return boxList
    }

    fun getConfiguration(): ConfigurationResponse? {
        return configuration
    }

    fun setConfiguration(configuration: ConfigurationResponse?) {
        this.configuration = configuration
    }

    fun getAddOrUpdateNorneLin(): State<UiState<PresetResultState>> {
        return addOrUpdateNorneLin
    }

    fun getDeleteNorneLinState(): State<UiState<PresetResultState>> {
        return deleteNorneLinState
    }

    fun getEvents(): Flow<ScreenEvent> {
        return events;
    }

    fun getFavPresetFieldFocused(): MutableState<Boolean> {
        return favPresetFieldFocused;
    }

    fun setFavPresetFieldFocused(favPresetFieldFocused: MutableState<Boolean>) {
        this.favPresetFieldFocused = favPresetFieldFocused;
    }

    fun getFavouritePresetName(): MutableState<String> {
        return favouritePresetName;
    }

    fun getGetNorneLin(): State<UiState<PresetListState>>  {
        return getNorneLin
    }

    fun getHeight(): State<String> {
        return height;
    }

    fun getHeightFieldFocused(): MutableState<Boolean> {
        return heightFieldFocused;
    }

    fun setHeightFieldFocused(heightFieldFocused: MutableState<Boolean>) {
        this.heightFieldFocused = heightFieldFocused;
    }

    fun getLength(): State<String> {
        return length
    }

    fun getLengthFieldFocused(): MutableState<Boolean> {
        return lengthFieldFocused;
    }

    fun setLengthFieldFocused(lengthFieldFocused: MutableState<Boolean>) {
        this.lengthFieldFocused = lengthFieldFocused;
    }

    /**
     * Returns the same MutableState typed as read-only State.
     */
    fun getMissingInputDialogState(): State<Boolean> = missingInputDialogState

    /**
     * Returns the list itself, not a copy, so sortService and clearRates change it later.
     */
    fun getNonDefaultRates(): MutableList<ServiceCardItem> {
        return nonDefaultRates;
    }

    /**
     * Replaces the list object, and sortService and clearRates then work on the new one.
     */
    fun setNonDefaultRates(nonDefaultRates: MutableList<ServiceCardItem>) {
        this.nonDefaultRates = nonDefaultRates;
    }

    fun getPackageIdForEditPreset(): String? {
        return packageIdForEditPreset;
    }

    fun setPackageIdForEditPreset(packageIdForEditPreset: String?) {
        this.packageIdForEditPreset = packageIdForEditPreset;
    }

    fun getRequestUpdated(): MutableState<Boolean> {
        return requestUpdated;
    }

    fun setRequestUpdated(requestUpdated: MutableState<Boolean>) {
        this.requestUpdated = requestUpdated;
    }

    fun getSelectedDate(): MutableState<String> {
        return selectedDate;
    }

    fun setSelectedDate(selectedDate: MutableState<String>) {
        this.selectedDate = selectedDate;
    }

    fun getSelectedPackageItem(): MutableState<PackageItem> {
        return selectedPackageItem;
    }

    fun setSelectedPackageItem(selectedPackageItem: MutableState<PackageItem>) {
        this.selectedPackageItem = selectedPackageItem;
    }

    fun getSelectedWheelBoxIndex(): MutableIntState {
        return selectedWheelBoxIndex;
    }

    fun setSelectedWheelBoxIndex(selectedWheelBoxIndex: MutableIntState) {
        this.selectedWheelBoxIndex = selectedWheelBoxIndex;
    }

    /**
     * Returns the list itself, so later calls to sortService or clearRates change what the caller
     * holds.
     */
    fun getServices(showAllServices: Boolean): MutableList<ServiceCardItem>  {
        return if (showAllServices) { nonDefaultRates } else { defaultRates }
    }

    fun getShipFromAddress(): MutableState<ShipAddressData> {
        return shipFromAddress;
    }

    fun setShipFromAddress(shipFromAddress: MutableState<ShipAddressData>) {
        this.shipFromAddress = shipFromAddress;
    }

    fun getShipServiceState(): State<UiState<ShipServiceState>> {
        return shipServiceState
    }

    fun getShipToAddress(): MutableState<ShipAddressData> {
        return shipToAddress;
    }

    fun setShipToAddress(shipToAddress: MutableState<ShipAddressData>) {
        this.shipToAddress = shipToAddress;
    }

    fun getValroRenNumber(): MutableState<String> {
        return valroRenNumber;
    }

    fun getShowAllServices(): MutableState<Boolean> {
        return showAllServices;
    }

    fun getShowError(): MutableState<Boolean> {
        return showError;
    }

    fun setShowError(showError: MutableState<Boolean>) {
        this.showError = showError;
    }

    fun getShowPackageWeightError(): MutableState<Boolean> {
        return showPackageWeightError;
    }

    fun setShowPackageWeightError(showPackageWeightError: MutableState<Boolean>) {
        this.showPackageWeightError = showPackageWeightError;
    }

    fun getShowTotalPackageCount(): State<Boolean> {
        return showTotalPackageCount;
    }

    fun getStdPackageAdded(): MutableState<Boolean> {
        return stdPackageAdded;
    }

    fun getSelectedStdPackageType(): MutableState<String> {
        return selectedStdPackageType;
    }

    fun getTotalIdenticalPackageCount(): IntState {
        return totalIdenticalPackageCount;
    }

    fun getUserDataPreference(): State<UserDataPreference> {
        return userDataPreference
    }

    /**
     * Loads the user data first and then the configuration, one after the other in one coroutine.
     */
    fun getUserPreference() {
        viewModelScope.launch {
            // Stored as returned by loadUserData.
            _userDataPreference.value = getUserData.loadUserData()
            configuration = getUserData.loadConfiguration()
            // The count visibility follows the configuration and the package-type rule in
            // checkTypeAndFocusWeight.
            _showTotalPackageCount.value = (configuration?.shipping?.multiPackageShippingEnabled ?: false) && (selectedPackageItem.value.type == 6 && !isUPSLetter() || selectedPackageItem.value.type == 0 || selectedPackageItem.value.type == 7)
        }
    }

    fun getViewAllServicesText(): MutableState<String> {
        return viewAllServicesText;
    }

    fun getWeight(): State<String> {
        return weight;
    }

    fun getWeightFieldFocused(): MutableState<Boolean> {
        return weightFieldFocused;
    }

    fun setWeightFieldFocused(weightFieldFocused: MutableState<Boolean>) {
        this.weightFieldFocused = weightFieldFocused;
    }

    fun getWidth(): State<String> {
        return width;
    }

    fun getWidthFieldFocused(): MutableState<Boolean> {
        return widthFieldFocused;
    }

    fun setWidthFieldFocused(widthFieldFocused: MutableState<Boolean>) {
        this.widthFieldFocused = widthFieldFocused;
    }



    /**
     * With selectedStdPackageType "01", an empty weight or one of at most 70 passes. Otherwise any
     * non-empty weight passes, "200" included.
     */
    fun ifPackageMeasuresValid(): Boolean {
        return if (selectedStdPackageType.value == "01")
            _weight.value.isEmpty() || _weight.value.toFloat() <= 70f
        else _weight.value.isNotEmpty()
    }

    /**
     * Fetches the rates; a standard package needs valid measures first.
     **/
    fun validateAndUpdateService() {
        if (selectedPackageItem.value.type == 6) {
            if (ifPackageMeasuresValid())
                fetchRateService()
        } else fetchRateService()
    }

    /**
     * Codes 0 to 3 focus length, width, height and weight. Any other code still sends a FocusField
     * event with the current key.
     */
    fun onPackageFieldClicked(type: Int) {
        when (type) {
            0 -> onTextFieldFocusChanged(TextFieldKey.LENGTH, true)
            1 -> onTextFieldFocusChanged(TextFieldKey.WIDTH, true)
            2 -> onTextFieldFocusChanged(TextFieldKey.HEIGHT, true)
            3 -> onTextFieldFocusChanged(TextFieldKey.WEIGHT, true)
            else -> { }
        }
        // The key is read when the coroutine runs, after the focus change above.
        viewModelScope.launch { _events.send(ScreenEvent.FocusField(focusedTextField)) }
    }

    /**
     * Keeps the field and the SavedStateHandle entry equal.
     */
    private fun setFocusedTextField(value: TextFieldKey) {
        focusedTextField = value
        handle["focusedTextField"] = value
    }

    fun onImeActionClick() { viewModelScope.launch { _events.send(ScreenEvent.ImeAction()) } }

    /** The preset form's size field [index] (0 length, 1 width, 2 height) tapped: it becomes the focused field. */
    fun onDimensionFieldClick(index: Int) {
        // An index other than 0 to 2 returns before any change.
        val key = dimensionFieldKey(index) ?: return
        setFocusedTextField(key)
        onTextFieldFocusChanged(key, true)
    }

    /** A value typed into the preset form's size field [index] (0 length, 1 width, 2 height). */
    fun onDimensionValueChange(index: Int, value: String, focusManager: FocusManager) {
        // Indexes other than 0 to 2 are ignored.
        when (index) {
            0 -> updateAddPresetLength(value)
            1 -> updateAddPresetWidth(value)
            2 -> updateAddPresetHeight(value)
        }
    }

    private fun dimensionFieldKey(index: Int) = when (index) {
        0 -> TextFieldKey.LENGTH
        1 -> TextFieldKey.WIDTH
        2 -> TextFieldKey.HEIGHT
        else -> null
    }

    /**
     * Removes one trailing ".", going through updateWeight so the error is recomputed. For
     * example, "5." becomes "5" and "." becomes "".
     */
    fun trimEndingDecimalMark()  {
        if(weight.value.isNotEmpty()) {
            if (this.weight.value.last().toString() == ".") {
                updateWeight(this.weight.value.dropLast(1))
            }
        }
    }

    /**
     * The focus flags clear at once. The key becomes NONE only after both events have been taken,
     * since each send suspends until it is collected.
     */
    fun dismissKeyboard() {
        clearEntryFieldFocus()
        viewModelScope.launch {
            _events.send(ScreenEvent.HideKeyboard)
            _events.send(ScreenEvent.KeyboardVisibility(false))
            setFocusedTextField(TextFieldKey.NONE)
        }
    }

    /**
     * showError is read straight after the keyboard request, and the rate check runs only when no
     * field error is shown.
     */
    fun dismissKeyboardAndInvokeAPI() {
        dismissKeyboard()
        if (!showError.value) {
            validateAndUpdateService()
        }
    }

    /**
     * Trimming first means the error and the request use "5" and not "5.".
     */
    fun trimDecimalAndDismissKeyboardAndInvokeAPI() {
        trimEndingDecimalMark()
        dismissKeyboardAndInvokeAPI()
    }

    /** A package-details field changed, by its place: 0 length, 1 width, 2 height, 3 weight. */
    fun onEntryChanged(index: Int, value: String) {
        // Indexes other than 0 to 3 are ignored.
        when (index) {
            0 -> updateLength(value)
            1 -> updateWidth(value)
            2 -> updateHeight(value)
            3 -> updateWeight(value)
        }
    }

    /**
     * A box of the carousel is tapped (as the carousel's BoxItemSelectHandler applies it): its
     * sizes and kind fill the fields and the wheel moves to it. The first box (custom size)
     * clears the fields and asks for the length; any other clears the weight and the focus.
     */
    fun selectWheelBox(context: Context, item: BoxItem) {
        // indexOf gives -1 for a box not in the list. The weight is passed empty, and the title
        // and description fall back to the string resources.
        val index = boxList.indexOf(item)
        updatePackageValues(
            PackageItem(
                item.id, item.length, item.width, item.height, "",
                item.title ?: item.titleRes?.let { context.getString(it) } ?: "",
                item.description ?: item.descriptionRes?.let { context.getString(it) } ?: "",
                packageType = item.packageType, type = item.type
            )
        )
        // The wheel index is set before updateEntryFields, so its rate check runs with the new box
        // applied.
        updateWheelBoxIndex(index)
        updateEntryFields(item.type)
        // For index 0, updateWheelBoxIndex has already run the type check, because the weight is
        // empty.
        if (index == 0) {
            clearFields()
            onPackageFieldClicked(0)
            clearRates()
        } else {
            clearWeight()
            dismissKeyboard()
        }
    }

    /**
     * The label shows the next action: when expanded it reads fewerServicesText, and when
     * collapsed allServicesText.
     */
    fun toggleAllServices(allServicesText: String, fewerServicesText: String) {
        showAllServices.value =  if (!showAllServices.value) { viewAllServicesText.value = fewerServicesText; true }
        else { viewAllServicesText.value = allServicesText; false }
    }
}
