/*
 * Holds the state of the additional shipping options screen. At construction it reads the route
 * arguments, chooses the screen text by option type, and parses the package details and applied
 * options from JSON. requestRates then builds a rating request from that shared state
 * (packageDetails, shipmentKey, ratingId, _appliedOptions) and launches the fetch. Results reach
 * the UI as events on eventChannel, which the extension functions in this package fill; they also
 * write _appliedOptions directly.
 */
package app.brilevik

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel as ViewModelBase
import app.checkout.requests.UserDataSource
import app.nav.Logger2 as Logger
import shipping.AdditionalOptionsModel
import shipping.SignatureOptionsModel
import app.screen.compose.DataState
import app.shipping.rating.RatingRepository
import app.support.applyOptionsToRequest
import app.support.buildRatingRequest
import app.support.getTruncatedClassName
import app.support.isAddressPromptNeeded
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails
import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the additional shipping options screen. It reads the route arguments, including the
 * serialized [AppliedOptions], and requests shipment rates with the applied options.
 */
class ShipOptionsViewModel @Inject constructor(
    handle: SavedStateHandle,
    shipRateServiceUseCase: RatingRepository,
    getUserDataUseCase: UserDataSource
) : ViewModelBase() {

    val shipRateUseCase = shipRateServiceUseCase
    /**
     * Stays null until init parses the route JSON; while it is null, requestRates does nothing.
     */
    private var packageDetails: ShipmentPackageDetails? = null
    /**
     * Empty when the route has no shipper number.
     */
    internal var shipmentKey = ""
    /**
     * Taken from the route's selectedPaymentType and null when that is absent.
     */
    internal var ratingId: Int? = null
    private val userDataUseCase = getUserDataUseCase
    /**
     * A default Channel has no buffer, so each send suspends until a collector of events receives
     * it.
     */
    internal val eventChannel = Channel<CheckBoxOptionCallback.Callback>()

    /**
     * receiveAsFlow hands each event to one collector only; several collectors split the events
     * between them.
     */
    val events: Flow<CheckBoxOptionCallback.Callback> = eventChannel.receiveAsFlow()

    @JvmField val status = mutableStateOf(DataState.INITIAL)
    val statusView: State<DataState> get() = status

    /**
     * Internal so the extension functions in other files can write it; appliedOptions exposes the
     * same object read-only.
     */
    internal val _appliedOptions = mutableStateOf(AppliedOptions())
    val appliedOptions: State<AppliedOptions> get() = _appliedOptions

    private val _oui = mutableStateOf(AdditionalOptionsModel())
    /**
     * Exposed as MutableState, so callers outside the class can replace the screen model.
     */
    val uiState: MutableState<AdditionalOptionsModel> get() = _oui


    private val _isBusy = mutableStateOf(false)
    val isBusyView: State<Boolean> = _isBusy
    var promoCode: MutableState<String> = mutableStateOf("")
    var errorMessage: MutableState<String?> = mutableStateOf(null)
    var pendingCounter = mutableIntStateOf(0)

    private val userData: MutableState<UserDataPreference> = mutableStateOf(UserDataPreference())
    val userDataView: State<UserDataPreference> get() = userData

    private val _inputText = mutableStateOf("")
    val inputTextView: State<String> get() = _inputText


    private val _isPromoApplied = mutableStateOf(false)
    val isPromoAppliedView: State<Boolean> get() = _isPromoApplied

    private val _isEditing = mutableStateOf(false)
    private val _validationResult = mutableStateOf(Pair(false,""))
    val validationResultView: State<Pair<Boolean, String>> get() = _validationResult
    private val _isValid = mutableStateOf(false)
    val isValidView: State<Boolean> get() = _isValid

    /**
     * Every step runs inside one try, so the first exception skips all later steps. For example, a
     * malformed package JSON leaves packageDetails null and shipmentKey empty.
     */
    init {
        try {
            // Runs concurrently, so userData may still hold the default preference when init
            // returns.
            viewModelScope.launch {
                userData.value = userDataUseCase.loadUserData()
            }

            // Read the arguments of the additional options route
            val shipDestinationOptionsDetails =
                handle.toRoute<ShipDestination.AdditionalOptionsUI>()

            // Falls back to option type 1 (declared value) when the route carries no type.
            val additionalOption = shipDestinationOptionsDetails.additionalOption ?: 1

            // The whole value is replaced again once the route's applied-options JSON is parsed
            // below; if that parse throws, this value remains.
            setAppliedOptions(
                appliedOptions.value.copy(
                    appliedOptionType = additionalOption
                )
            )

            // There is no else branch, so any other type, such as 5, leaves uiState as a default
            // AdditionalOptionsModel.
            when (additionalOption) {
                2 -> {

                    val ui = AdditionalOptionsModel().also {

                        it.title = R.string.additional_option_cod_title
                        it.description = R.string.additional_option_cod_description
                        it.checkBoxText = R.string.additional_option_cod_title
                        it.optionsType = 2
                    }

                    uiState.value = ui
                }

                4 -> {

                    val ui = AdditionalOptionsModel().also {

                        it.title = R.string.additional_option_signature_title
                        it.optionsType = 4

                        // Three choices: a default-constructed entry, then ids "2" and "3" for
                        // signature and adult signature, both created with the flag set to true.
                        val signatureOptions = listOf(
                            SignatureOptionsModel(),
                            SignatureOptionsModel(
                                "2",
                                R.string.signature_required,
                                R.string.signature_required_description,
                                true
                            ),
                            SignatureOptionsModel(
                                "3",
                                R.string.adult_signature_required,
                                R.string.adult_signature_required_description,
                                true
                            )
                        )

                        it.signatureOptions = signatureOptions
                    }

                    uiState.value = ui
                }

                1 -> {

                    val ui = AdditionalOptionsModel().also {

                        it.title = R.string.additional_option_declared_title
                        it.description = R.string.additional_option_declared_description
                        it.checkBoxText = R.string.additional_option_declared_checkbox
                        it.optionsType = 1
                    }

                    uiState.value = ui
                }

                3 -> {

                    val ui = AdditionalOptionsModel().also {

                        it.title = R.string.additional_option_deliveryconf_title
                        it.description = R.string.additional_option_deliveryconf_description
                        it.checkBoxText = R.string.additional_option_deliveryconf_checkbox
                        it.optionsType = 3
                    }

                    uiState.value = ui
                }

                7 -> {

                    val ui = AdditionalOptionsModel().also {

                        it.title = R.string.additional_option_saturday_delivery_title
                        it.description = R.string.additional_option_saturday_delivery_description
                        it.checkBoxText = R.string.additional_option_saturday_checkbox
                        it.numberFlagCheckboxText = R.string.additional_option_saturday_number_flag_checkbox
                        it.optionsType = 7
                    }

                    uiState.value = ui
                }
            }

            // Jackson throws on malformed input, which jumps to the catch and skips the shipper
            // number, rating id and applied options below.
            packageDetails = shipDestinationOptionsDetails.shipPackageDetails.let { jacksonObjectMapper().readValue(it,
                object : TypeReference<ShipmentPackageDetails>() { }
            )}
            shipmentKey = shipDestinationOptionsDetails.shipperNumber ?: ""
            ratingId = shipDestinationOptionsDetails.selectedPaymentType

            // Replaces everything set so far, including the option type set earlier.
            jacksonObjectMapper().readValue(
                    shipDestinationOptionsDetails.appliedOptions ?: "",
                    object : TypeReference<AppliedOptions>() {}
            ).let { setAppliedOptions(it) }

        } catch (e: Exception) {
            Logger.d(e.getTruncatedClassName(), e)
        }

    }

    /**
     * Does nothing unless init parsed the package details.
     */
    fun requestRates(additionalOption: Int) {


        packageDetails?.also {
            // Uses the auto promo alias only when isAddressPromptNeeded holds and no manual promo
            // alias is set; otherwise it uses the manual alias or "". Example: auto "A" with
            // manual null and the prompt needed gives "A"; the same case with manual "B" gives
            // "B".
            val promoCode = appliedOptions.value.appliedAutoPromoCodeAlias.let { autoPromoCode ->
                when {
                    isAddressPromptNeeded(
                        shipmentKey,
                        autoPromoCode,
                        ratingId
                    ) && appliedOptions.value.appliedPromoCodeAlias.isNullOrEmpty() -> autoPromoCode!!
                    else -> appliedOptions.value.appliedPromoCodeAlias ?: ""
                }
            }

            // Builds the base request, then layers the applied options on top, passing the
            // selected service card's Saturday delivery value, which may be null.
            val shipmentRatingRequest = applyOptionsToRequest(buildRatingRequest(it, shipmentKey, promoCode),
                appliedOptions.value,
                it.selectedServiceCardItem?.saturdayDelivery
            )

            // Launched so requestRates returns at once; the outcome arrives later as an event.
            viewModelScope.launch {
                FetchRatesCoroutine(this@ShipOptionsViewModel, shipmentRatingRequest, additionalOption)
            }
        }
    }

    /**
     * Public write point for applied options; the package's extension functions write
     * _appliedOptions directly instead.
     */
    fun setAppliedOptions(options: AppliedOptions) {
        _appliedOptions.value = options

    }


}
