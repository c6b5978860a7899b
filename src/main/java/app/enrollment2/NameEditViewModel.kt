/*
 * Backs a screen that edits a member's first name, last name and up to ten name variations, then
 * sends them to the enrollments service. The inputs are MutableStateFlows built by createInputFlow
 * under SavedStateHandle keys. Compose State flags reveal the variation fields one after another
 * as the user types. In init, one Job named loaded reads user data and then preferences; the save
 * path and loadNameVariations join that Job so they read loaded preferences rather than defaults.
 * Saving checks the two names, builds an EnrollmentsRequest from the stored primary name plus the
 * trimmed variations, and publishes each service result through enrollmentState; a second action
 * completes the membership update through the gateway.
 */
package app.enrollment2

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login2.createInputFlow
import app.membership.complete.CompleteMembershipGateway
import app.service.contract.EnrollmentsUpdateService
import app.shipping.label.buildPayloadJson
import app.support.AppConfig
import app.support.FieldKey
import app.support.NetworkAddressUtils
import app.support.AppSessionHolder as SessionHolder
import com.galberio.mobile.android.R
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.completemembershipupdate.model.CompleteMembershipUpdateRequest
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentInformationRequest
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentsRequest
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import enrollment2.CompleteMembershipState
import enrollment2.EnrollmentState
import enrollment2.MembershipUpdateAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.galberio.mobile.android.util.Resource as Result

// Debounce before a changed name variation is evaluated
private const val VARIATION_DEBOUNCE_MS = 250L

/**
 * repository supplies both loads in init and the updateEnrollments call.
 * completeMembershipUpdateUseCase is invoked like a function with a request and a token.
 * savedStateHandle holds the input flows' keys and the last focused field, so both come back after
 * the ViewModel is recreated.
 */
class NameEditViewModel(
    val completeMembershipUpdateUseCase: CompleteMembershipGateway,
    val repository: EnrollmentsUpdateService,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Each updateEnrollments result replaces the whole value, so a new answer also drops any
     * earlier error code. clearStatusMessage is the only place that edits it by copy.
     */
    private val _enrollmentState = mutableStateOf(EnrollmentState())
    val enrollmentState: State<EnrollmentState> = _enrollmentState

    /**
     * Both branches of CompleteMembershipUpdate write it by copy. Any field a branch does not name
     * keeps its earlier value.
     */
    val _completeMembershipState = mutableStateOf(CompleteMembershipState())
    val completeMembershipState: State<CompleteMembershipState> = _completeMembershipState

    var firstLoad: Boolean = true

    /**
     * The Channel is built with no capacity argument, so it is a rendezvous channel. Each send
     * suspends until the collector of events takes the value, which is why every send in this
     * class runs inside its own launched coroutine.
     */
    private val _events = Channel<UiEvent>()
    /**
     * The focus requests as the screen's list of fields numbers them (0 the first name, 1 the last
     * name, n + 1 the name variation n), null for none.
     */
    val events: Flow<Int?> = _events.receiveAsFlow().filterIsInstance<UiEvent.RequestFocus>()
        .map { if (it.field == FieldKey.NONE) null else it.field.ordinal - FieldKey.FIRST_NAME.ordinal }

    // ═══════════════════════════════════════════════════════════════════
    // Focus Management (UI-only, survives rotation via SavedStateHandle)
    // ═══════════════════════════════════════════════════════════════════

    /**
     * Remembers which TextField the user was last editing on the Full Name screen.
     * Stored in SavedStateHandle so it survives configuration changes; defaults to the first name field.
     */
    var focusedTextField: FieldKey =
        savedStateHandle.get<FieldKey>("focusedTextField") ?: FieldKey.FIRST_NAME

    // ═══════════════════════════════════════════════════════════════════
    // StateFlows with InputWrapper (View-bound validation)
    // ═══════════════════════════════════════════════════════════════════

    private val _firstNameInput: MutableStateFlow<InputWrapper> = createInputFlow(savedStateHandle, "firstName", viewModelScope)
    /**
     * Read-only view of the same flow. Writes go only through the private MutableStateFlow.
     */
    val firstNameInput: StateFlow<InputWrapper> get() = _firstNameInput
    private val _lastNameInput: MutableStateFlow<InputWrapper> = createInputFlow(savedStateHandle, "lastName", viewModelScope)
    val lastNameInput: StateFlow<InputWrapper> get() = _lastNameInput

    //Name variation fields (up to 10 nicknames) - persisted across configuration changes
    private val _nameVariation1Input: MutableStateFlow<InputWrapper> = createInputFlow(savedStateHandle, "nameVariation1", viewModelScope)
    /**
     * The ten variation flows use the keys nameVariation1 to nameVariation10.
     * collectNonEmptyVariations reads them in this numeric order, and that order becomes the order
     * of the saved nicknames.
     */
    val nameVariation1Input: StateFlow<InputWrapper> get() = _nameVariation1Input
    private val _nameVariation2Input: MutableStateFlow<InputWrapper> = createInputFlow(savedStateHandle, "nameVariation2", viewModelScope)
    val nameVariation2Input: StateFlow<InputWrapper> get() = _nameVariation2Input
    private val _nameVariation3Input: MutableStateFlow<InputWrapper> = createInputFlow(savedStateHandle, "nameVariation3", viewModelScope)
    val nameVariation3Input: StateFlow<InputWrapper> get() = _nameVariation3Input
    private val _nameVariation4Input: MutableStateFlow<InputWrapper> = createInputFlow(savedStateHandle, "nameVariation4", viewModelScope)
    val nameVariation4Input: StateFlow<InputWrapper> get() = _nameVariation4Input
    private val _nameVariation5Input: MutableStateFlow<InputWrapper> = createInputFlow(savedStateHandle, "nameVariation5", viewModelScope)
    val nameVariation5Input: StateFlow<InputWrapper> get() = _nameVariation5Input
    private val _nameVariation6Input: MutableStateFlow<InputWrapper> = createInputFlow(savedStateHandle, "nameVariation6", viewModelScope)
    val nameVariation6Input: StateFlow<InputWrapper> get() = _nameVariation6Input
    private val _nameVariation7Input: MutableStateFlow<InputWrapper> = createInputFlow(savedStateHandle, "nameVariation7", viewModelScope)
    val nameVariation7Input: StateFlow<InputWrapper> get() = _nameVariation7Input
    private val _nameVariation8Input: MutableStateFlow<InputWrapper> = createInputFlow(savedStateHandle, "nameVariation8", viewModelScope)
    val nameVariation8Input: StateFlow<InputWrapper> get() = _nameVariation8Input
    private val _nameVariation9Input: MutableStateFlow<InputWrapper> = createInputFlow(savedStateHandle, "nameVariation9", viewModelScope)
    val nameVariation9Input: StateFlow<InputWrapper> get() = _nameVariation9Input
    private val _nameVariation10Input: MutableStateFlow<InputWrapper> = createInputFlow(savedStateHandle, "nameVariation10", viewModelScope)
    val nameVariation10Input: StateFlow<InputWrapper> get() = _nameVariation10Input

    // Whether the name variation section is in its skipped state
    private val _variationsSkipped = mutableStateOf(true)
    /**
     * Starts as true. resetVariationState, every branch of populateFromNicknames and
     * onNameVariation10Changed each set it to true.
     */
    @JvmField val variationsSkipped = _variationsSkipped

    // Flags indicating how many variation fields are shown (progressive reveal)
    private val _nameVariation1Shown = mutableStateOf(false)
    /**
     * Each flag n gates the field after it, through isNameVariation(n+1)Visible. There are nine
     * flags for ten fields because field 1 needs none.
     */
    @JvmField val variation1Shown = _nameVariation1Shown
    private val _nameVariation2Shown = mutableStateOf(false)
    @JvmField val variation2Shown = _nameVariation2Shown
    private val _nameVariation3Shown = mutableStateOf(false)
    @JvmField val variation3Shown = _nameVariation3Shown
    private val _nameVariation4Shown = mutableStateOf(false)
    @JvmField val variation4Shown = _nameVariation4Shown
    private val _nameVariation5Shown = mutableStateOf(false)
    @JvmField val variation5Shown = _nameVariation5Shown
    private val _nameVariation6Shown = mutableStateOf(false)
    @JvmField val variation6Shown = _nameVariation6Shown
    private val _nameVariation7Shown = mutableStateOf(false)
    @JvmField val variation7Shown = _nameVariation7Shown
    private val _nameVariation8Shown = mutableStateOf(false)
    @JvmField val variation8Shown = _nameVariation8Shown
    private val _nameVariation9Shown = mutableStateOf(false)
    @JvmField val variation9Shown = _nameVariation9Shown

    /**
     * Both result collectors in handleAction set this to false on every emission they receive,
     * whatever kind of result it is.
     */
    private val _loadingState = mutableStateOf(false)
    val loadingFlow = _loadingState

    /**
     * Filled by the first step of the loaded Job. Until then it holds a default
     * UserDataPreference.
     */
    private val _userData = mutableStateOf<UserDataPreference>(UserDataPreference())
    val userDataFlow = _userData
    private val _preferencesData = mutableStateOf<PreferencesDataModel>(PreferencesDataModel())

    /**
     * Two separate coroutines are started. The focus request can be sent before, during or after
     * the data load, in any order.
     */
    // The full-name screen's names for the fields, the loaded data and the reveal flags: a flag set
    // for variation n shows the field after it, so the first field always shows and the tenth
    // follows the ninth flag.
    val firstName get() = firstNameInput
    val lastName get() = lastNameInput
    val nameVariation1 get() = nameVariation1Input
    val nameVariation2 get() = nameVariation2Input
    val nameVariation3 get() = nameVariation3Input
    val nameVariation4 get() = nameVariation4Input
    val nameVariation5 get() = nameVariation5Input
    val nameVariation6 get() = nameVariation6Input
    val nameVariation7 get() = nameVariation7Input
    val nameVariation8 get() = nameVariation8Input
    val nameVariation9 get() = nameVariation9Input
    val nameVariation10 get() = nameVariation10Input
    val userData get() = userDataFlow
    /**
     * Read-only view of the preferences that the loaded Job fills. Saving and prefilling read
     * getEnrollmentsInfoResponse from it.
     */
    val preferencesData: State<PreferencesDataModel> get() = _preferencesData
    /**
     * A separate State created as true, and nothing in the class ever writes it, so the first
     * variation field shows no matter what the flags say.
     */
    val isNameVariation1Visible: State<Boolean> = mutableStateOf(true)
    /**
     * Field n+1 shows while flag n is set. For example, after typing in variation 3, flags 1 to 3
     * are set and fields 2 to 4 show, leaving field 4 empty for the next entry.
     */
    val isNameVariation2Visible: State<Boolean> get() = _nameVariation1Shown
    val isNameVariation3Visible: State<Boolean> get() = _nameVariation2Shown
    val isNameVariation4Visible: State<Boolean> get() = _nameVariation3Shown
    val isNameVariation5Visible: State<Boolean> get() = _nameVariation4Shown
    val isNameVariation6Visible: State<Boolean> get() = _nameVariation5Shown
    val isNameVariation7Visible: State<Boolean> get() = _nameVariation6Shown
    val isNameVariation8Visible: State<Boolean> get() = _nameVariation7Shown
    val isNameVariation9Visible: State<Boolean> get() = _nameVariation8Shown
    val isNameVariation10Visible: State<Boolean> get() = _nameVariation9Shown

    /** The name change that the service answers with its own method: the screen shows its dialog. */
    val showNameChangeDialog = mutableStateOf(false)
    /**
     * Read-only view of showNameChangeDialog. dismiss sets the dialog back to false when no
     * response is pending.
     */
    val nameChangeDialog: State<Boolean> get() = showNameChangeDialog

    /** The enrollment that an identity check names. */
    class EnrollmentNumber(val number: String?)
    /**
     * Builds a new wrapper on every read from the current preferences, so before the load finishes
     * it carries the default model's enrollmentNumber.
     */
    val usePhoneNumberState get() = EnrollmentNumber(_preferencesData.value.getEnrollmentsInfoResponse.enrollmentNumber)

    /**
     * Assigned once in init. Joining it after the loads have finished returns at once, so later
     * saves do not wait again.
     */
    private val loaded: Job

    init {
        // Restore keyboard focus unless no field was focused
        if (focusedTextField != FieldKey.NONE) {
            // Launched because the send suspends until something collects events. Without the
            // coroutine, init would block on the rendezvous channel.
            viewModelScope.launch {
                _events.send(UiEvent.RequestFocus(focusedTextField))
            }
        }
        // If getUserDataPreference throws, getPreferences is never reached in this coroutine.
        loaded = viewModelScope.launch {
            // The two loads run one after the other in one coroutine. Until both finish,
            // _preferencesData holds a default PreferencesDataModel. A prefill before then reads
            // those defaults.
            _userData.value = repository.getUserDataPreference()
            _preferencesData.value = repository.getPreferences()
        }
    }

    /**
     * Reset the skip flag and hide all variation fields.
     */
    fun resetVariationState() {
        // The inputs are left untouched. The callers in this class reset only after
        // areVariationsEmpty returns true, so no text is left hidden behind a cleared flag.
        _variationsSkipped.value = true
        _nameVariation1Shown.value = false
        _nameVariation2Shown.value = false
        _nameVariation3Shown.value = false
        _nameVariation4Shown.value = false
        _nameVariation5Shown.value = false
        _nameVariation6Shown.value = false
        _nameVariation7Shown.value = false
        _nameVariation8Shown.value = false
        _nameVariation9Shown.value = false
    }

    /**
     * Saves the edited full name after validating first and last name,
     * or completes the membership update with the given enrollment token.
     */
    fun handleAction(action: MembershipUpdateAction) {
        // SaveFullNameDetails runs checks on the caller's thread and then launches the network
        // work. CompleteMembershipUpdate goes straight to a coroutine.
        when (action) {
            is MembershipUpdateAction.SaveFullNameDetails -> {
                val firstName = _firstNameInput.value.value
                val lastName = _lastNameInput.value.value

                // isBlank rejects both an empty field and one holding only spaces.
                val firstErrorRes = if (firstName.isBlank()) R.string.generic_first_name_error else null
                val lastErrorRes = if (lastName.isBlank()) R.string.last_name_text_field_error else null

                val hasError = firstErrorRes != null || lastErrorRes != null
                if (hasError) {
                    // Only a failing field gets an errorId. A field that passes keeps whatever
                    // errorId it already had.
                    firstErrorRes?.let { _firstNameInput.update { it.copy(errorId = firstErrorRes) } }
                    lastErrorRes?.let { _lastNameInput.update { it.copy(errorId = lastErrorRes) } }
                } else {
                    // Collected before the coroutine starts, so the nicknames are those present at
                    // the moment of the call, even if loaded is still running.
                    val nicknames = collectNonEmptyVariations()
                    viewModelScope.launch {
                    // Waits for both loads, so primaryName, enrollmentNumber and the other copied
                    // fields come from the service rather than from defaults.
                    loaded.join()
                    val data = _preferencesData.value
                    // The copy keeps every other field of the stored primary name. Only firstName,
                    // lastName and nicknames are replaced.
                    val request = data.getEnrollmentsInfoResponse.primaryName.copy(
                        firstName = firstName,
                        lastName = lastName,
                        nicknames = nicknames
                    )
                        .let { updatedName ->
                            EnrollmentInformationRequest(
                                data.getEnrollmentsInfoResponse.enrollmentNumber,
                                data.getEnrollmentsInfoResponse.deliveryAddress,
                                updatedName,
                                data.getEnrollmentsInfoResponse.enrollmentDescription,
                                data.getEnrollmentsInfoResponse.autoRenewal
                            )
                        }
                        .let { info ->
                            EnrollmentsRequest(
                                info,
                                AppConfig.enrollmentClientKey,
                                buildPayloadJson(SessionHolder.getInstance().sessionValue, UpsApp.emptyString),
                                "",
                                NetworkAddressUtils.getLocalIpv4Address()
                            )
                        }
                    // The request is built once the preferences have loaded, from names read at
                    // the call. Later edits do not change what is sent.
                    viewModelScope.launch {
                        // Every emission of the flow is handled. A result that is neither Success
                        // nor Error becomes a loading state.
                        repository.updateEnrollments(request).collect { result ->
                            _loadingState.value = false
                            // The screen follows the answer through enrollmentState.
                            _enrollmentState.value = when (result) {
                                is Result.Success -> EnrollmentState(enrollmentResponse = result.data as EnrollmentResponse?)
                                is Result.Error -> EnrollmentState(error = true, errorCode = result.errorCode)
                                else -> EnrollmentState(loading = true)
                            }
                            // Each send waits for the event reader, so the next result from
                            // updateEnrollments is not handled until this event has been taken.
                            when (result) {
                                is Result.Success -> _events.send(UiEvent.UpdateSuccess)
                                is Result.Error -> _events.send(UiEvent.UpdateFailed)
                                else -> {}
                            }
                        }
                    }
                    }
                }
            }
            is MembershipUpdateAction.CompleteMembershipUpdate -> {
                // The token travels beside the request rather than inside it.
                val enrollmentToken = action.enrollmentToken
                // Every call sends the same fixed request body, so only enrollmentToken differs
                // from one call to the next.
                val request = CompleteMembershipUpdateRequest(
                    "",
                    arrayListOf("04", "05", "12")
                )
                viewModelScope.launch {
                    // The gateway's flow is collected to its end. Results other than Success or
                    // Error change only the loading flag.
                    completeMembershipUpdateUseCase(request, enrollmentToken).collect { result ->
                        _loadingState.value = false
                        when (result) {
                            is Result.Success -> {
                                // isError is cleared and the response is stored. An errorCode from
                                // an earlier failure is kept by the copy.
                                _completeMembershipState.value = _completeMembershipState.value.copy(completeMembershipResponse = result.data, isError = false)
                            }
                            is Result.Error -> {
                                // Only the error is set. A response set earlier is kept by copy.
                                _completeMembershipState.value = _completeMembershipState.value.copy(isError = true, errorCode = result.errorCode)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Pre-fill first name, last name and the shown name variation fields from the stored primary name.
     */
    fun populateFromNicknames(fromNicknames: Boolean?) {
        // Only an explicit true prefills the fields. Both null and false leave every field as it
        // is.
        if (fromNicknames == true){
            // Writes into the current InputWrapper in place instead of replacing it through
            // update, the way the change handlers do.
            _firstNameInput.value.value = _preferencesData.value.getEnrollmentsInfoResponse.primaryName.firstName
            _lastNameInput.value.value = _preferencesData.value.getEnrollmentsInfoResponse.primaryName.lastName

            val nicknames = _preferencesData.value.getEnrollmentsInfoResponse.primaryName.nicknames
            // A null list gives a null count and a list longer than ten gives a count above ten.
            // No branch matches either one, so only the first and last name are filled.
            val count = nicknames?.size
            when(count){
                // With no nicknames, no variation field is written, so each keeps whatever it
                // already held.
                0 -> _variationsSkipped.value = true
                1 -> {_variationsSkipped.value = true
                    // Each branch for n fills fields 1 to n and sets flags 1 to n. For example,
                    // with 2 nicknames, fields 1 and 2 are filled and flags 1 and 2 make fields 2
                    // and 3 visible.
                    _nameVariation1Input.value.value = nicknames!![0]
                    _nameVariation1Shown.value = true}
                2 -> {
                    _variationsSkipped.value = true
                    _nameVariation1Input.value.value = nicknames!![0]
                    _nameVariation1Shown.value = true
                    _nameVariation2Input.value.value = nicknames[1]
                    _nameVariation2Shown.value = true}
                3 -> {
                    _variationsSkipped.value = true
                    _nameVariation1Input.value.value = nicknames!![0]
                    _nameVariation1Shown.value = true
                    _nameVariation2Input.value.value = nicknames[1]
                    _nameVariation2Shown.value = true
                    _nameVariation3Input.value.value = nicknames[2]
                    _nameVariation3Shown.value = true}
                4 -> {
                    _variationsSkipped.value = true
                    _nameVariation1Input.value.value = nicknames!![0]
                    _nameVariation1Shown.value = true
                    _nameVariation2Input.value.value = nicknames[1]
                    _nameVariation2Shown.value = true
                    _nameVariation3Input.value.value = nicknames[2]
                    _nameVariation3Shown.value = true
                    _nameVariation4Input.value.value = nicknames[3]
                    _nameVariation4Shown.value = true}
                5 -> {
                    _variationsSkipped.value = true
                    _nameVariation1Input.value.value = nicknames!![0]
                    _nameVariation1Shown.value = true
                    _nameVariation2Input.value.value = nicknames[1]
                    _nameVariation2Shown.value = true
                    _nameVariation3Input.value.value = nicknames[2]
                    _nameVariation3Shown.value = true
                    _nameVariation4Input.value.value = nicknames[3]
                    _nameVariation4Shown.value = true
                    _nameVariation5Input.value.value = nicknames[4]
                    _nameVariation5Shown.value = true}
                6 -> {
                    _variationsSkipped.value = true
                    _nameVariation1Input.value.value = nicknames!![0]
                    _nameVariation1Shown.value = true
                    _nameVariation2Input.value.value = nicknames[1]
                    _nameVariation2Shown.value = true
                    _nameVariation3Input.value.value = nicknames[2]
                    _nameVariation3Shown.value = true
                    _nameVariation4Input.value.value = nicknames[3]
                    _nameVariation4Shown.value = true
                    _nameVariation5Input.value.value = nicknames[4]
                    _nameVariation5Shown.value = true
                    _nameVariation6Input.value.value = nicknames[5]
                    _nameVariation6Shown.value = true}
                7 -> {
                    _variationsSkipped.value = true
                    _nameVariation1Input.value.value = nicknames!![0]
                    _nameVariation1Shown.value = true
                    _nameVariation2Input.value.value = nicknames[1]
                    _nameVariation2Shown.value = true
                    _nameVariation3Input.value.value = nicknames[2]
                    _nameVariation3Shown.value = true
                    _nameVariation4Input.value.value = nicknames[3]
                    _nameVariation4Shown.value = true
                    _nameVariation5Input.value.value = nicknames[4]
                    _nameVariation5Shown.value = true
                    _nameVariation6Input.value.value = nicknames[5]
                    _nameVariation6Shown.value = true
                    _nameVariation7Input.value.value = nicknames[6]
                    _nameVariation7Shown.value = true}
                8 -> {
                    _variationsSkipped.value = true
                    _nameVariation1Input.value.value = nicknames!![0]
                    _nameVariation1Shown.value = true
                    _nameVariation2Input.value.value = nicknames[1]
                    _nameVariation2Shown.value = true
                    _nameVariation3Input.value.value = nicknames[2]
                    _nameVariation3Shown.value = true
                    _nameVariation4Input.value.value = nicknames[3]
                    _nameVariation4Shown.value = true
                    _nameVariation5Input.value.value = nicknames[4]
                    _nameVariation5Shown.value = true
                    _nameVariation6Input.value.value = nicknames[5]
                    _nameVariation6Shown.value = true
                    _nameVariation7Input.value.value = nicknames[6]
                    _nameVariation7Shown.value = true
                    _nameVariation8Input.value.value = nicknames[7]
                    _nameVariation8Shown.value = true
                }
                9 -> {
                    _variationsSkipped.value = true
                    _nameVariation1Input.value.value = nicknames!![0]
                    _nameVariation1Shown.value = true
                    _nameVariation2Input.value.value = nicknames[1]
                    _nameVariation2Shown.value = true
                    _nameVariation3Input.value.value = nicknames[2]
                    _nameVariation3Shown.value = true
                    _nameVariation4Input.value.value = nicknames[3]
                    _nameVariation4Shown.value = true
                    _nameVariation5Input.value.value = nicknames[4]
                    _nameVariation5Shown.value = true
                    _nameVariation6Input.value.value = nicknames[5]
                    _nameVariation6Shown.value = true
                    _nameVariation7Input.value.value = nicknames[6]
                    _nameVariation7Shown.value = true
                    _nameVariation8Input.value.value = nicknames[7]
                    _nameVariation8Shown.value = true
                    _nameVariation9Input.value.value = nicknames[8]
                    _nameVariation9Shown.value = true
                }
                // Ten nicknames fill all ten fields. Field 10 becomes visible through flag 9,
                // since no flag for 10 exists.
                10 -> {
                    _variationsSkipped.value = true
                    _nameVariation1Input.value.value = nicknames!![0]
                    _nameVariation1Shown.value = true
                    _nameVariation2Input.value.value = nicknames[1]
                    _nameVariation2Shown.value = true
                    _nameVariation3Input.value.value = nicknames[2]
                    _nameVariation3Shown.value = true
                    _nameVariation4Input.value.value = nicknames[3]
                    _nameVariation4Shown.value = true
                    _nameVariation5Input.value.value = nicknames[4]
                    _nameVariation5Shown.value = true
                    _nameVariation6Input.value.value = nicknames[5]
                    _nameVariation6Shown.value = true
                    _nameVariation7Input.value.value = nicknames[6]
                    _nameVariation7Shown.value = true
                    _nameVariation8Input.value.value = nicknames[7]
                    _nameVariation8Shown.value = true
                    _nameVariation9Input.value.value = nicknames[8]
                    _nameVariation9Shown.value = true
                    // The tenth field is filled without setting any flag, because its visibility
                    // is already covered by flag 9 above.
                    _nameVariation10Input.value.value = nicknames[9]
                }
            }
        }
    }

    /** Fills the fields from the membership once it is loaded, when the details screen opened this one. */
    suspend fun loadNameVariations(fromMembershipDetail: Boolean?, context: Context) {
        // Suspends until user data and preferences are both loaded, so the prefill does not read
        // the default PreferencesDataModel.
        loaded.join()
        // Passing fromMembershipDetail as true is the only way any field gets filled here.
        populateFromNicknames(fromMembershipDetail)
    }

    /** The variations to save: the non-empty ones, trimmed, each once. */
    fun getNameVariations(): List<String> = collectNonEmptyVariations()

    /** Clears an answer the screen has acted on, else closes the name change dialog. */
    fun dismiss() {
        // A pending enrollmentResponse takes priority. The dialog flag is cleared only when no
        // response is pending.
        if (_enrollmentState.value.enrollmentResponse != null) clearStatusMessage() else showNameChangeDialog.value = false
    }

    /** The identity check has taken over the answer. */
    fun onIdentityVerificationStarted() = clearStatusMessage()

    /**
     * number is 1-based. FieldKey entries are found by offset from NAME_VARIATION1, so number 1
     * gives that entry and number 3 gives the entry two places after it.
     */
    fun onNameVariationFocusChanged(number: Int, isFocused: Boolean) =
        onTextFieldFocusChanged(FieldKey.entries[FieldKey.NAME_VARIATION1.ordinal + number - 1], isFocused)

    /**
     * Entering text goes through the same path as any change, including the delayed reveal.
     */
    fun onNameVariation1Entered(input: String) = onNameVariation1Changed(input)
    fun onNameVariation2Entered(input: String) = onNameVariation2Changed(input)
    fun onNameVariation3Entered(input: String) = onNameVariation3Changed(input)
    fun onNameVariation4Entered(input: String) = onNameVariation4Changed(input)
    fun onNameVariation5Entered(input: String) = onNameVariation5Changed(input)
    fun onNameVariation6Entered(input: String) = onNameVariation6Changed(input)
    fun onNameVariation7Entered(input: String) = onNameVariation7Changed(input)
    fun onNameVariation8Entered(input: String) = onNameVariation8Changed(input)
    fun onNameVariation9Entered(input: String) = onNameVariation9Changed(input)
    fun onNameVariation10Entered(input: String) = onNameVariation10Changed(input)

    // The keyboard's next action moves on to the following variation; after the tenth, to none.
    private fun focusNext(number: Int) {
        viewModelScope.launch {
            // focusNext(n) asks for the entry n places after NAME_VARIATION1, which is the field
            // after variation n. For example, focusNext(2) targets the third variation, while 10
            // sends NONE, which events turns into null.
            _events.send(UiEvent.RequestFocus(if (number == 10) FieldKey.NONE else FieldKey.entries[FieldKey.NAME_VARIATION1.ordinal + number]))
        }
    }
    /**
     * Each handler passes the number of the field whose keyboard action fired.
     */
    fun onNameVariation1ImeActionClick() = focusNext(1)
    fun onNameVariation2ImeActionClick() = focusNext(2)
    fun onNameVariation3ImeActionClick() = focusNext(3)
    fun onNameVariation4ImeActionClick() = focusNext(4)
    fun onNameVariation5ImeActionClick() = focusNext(5)
    fun onNameVariation6ImeActionClick() = focusNext(6)
    fun onNameVariation7ImeActionClick() = focusNext(7)
    fun onNameVariation8ImeActionClick() = focusNext(8)
    fun onNameVariation9ImeActionClick() = focusNext(9)
    fun onNameVariation10ImeActionClick() = focusNext(10)

    /**
     * Called from dismiss when a response is pending, and from onIdentityVerificationStarted.
     */
    fun clearStatusMessage() {
        // Only the answered response (which carries the status message) is nulled. Other
        // EnrollmentState fields are kept by copy.
        _enrollmentState.value = _enrollmentState.value.copy(enrollmentResponse = null)
    }

    /**
     * Helper: Check if all variation fields are empty
     * Used by cleanup logic to determine if variation section should be hidden
     */
    fun areVariationsEmpty(): Boolean {
        // Uses isEmpty without trimming, so a field holding only spaces counts as filled here,
        // even though collectNonEmptyVariations later drops it.
        return (
            _nameVariation1Input.value.value.isEmpty() &&
            _nameVariation2Input.value.value.isEmpty() &&
            _nameVariation3Input.value.value.isEmpty() &&
            _nameVariation4Input.value.value.isEmpty() &&
            _nameVariation5Input.value.value.isEmpty() &&
            _nameVariation6Input.value.value.isEmpty() &&
            _nameVariation7Input.value.value.isEmpty() &&
            _nameVariation8Input.value.value.isEmpty() &&
            _nameVariation9Input.value.value.isEmpty() &&
            _nameVariation10Input.value.value.isEmpty()
        )
    }

    /**
     * After a short debounce, shows the field when the input is non-empty,
     * or resets to the skip state when all variation fields are empty.
     */
    fun onNameVariation1Changed(input: String) {
        // The text is stored at once. Only the reveal and reset decisions wait for the delay.
        _nameVariation1Input.update { it.copy(value = input) }
        // Each call launches its own coroutine, and earlier ones are not cancelled. Every change
        // is therefore acted on 250 ms later, using the input it was called with rather than the
        // field's current text.
        viewModelScope.launch {
            delay(VARIATION_DEBOUNCE_MS)
            if (input.isNotEmpty()) {
                // Setting flag 1 reveals field 2.
                _nameVariation1Shown.value = true
            } else if (areVariationsEmpty()) {
                // Runs only if all ten fields are empty when the delay ends. It hides fields 2 to
                // 10 and sets the skip flag.
                resetVariationState()
            }
        }
    }

    fun onNameVariation2Changed(input: String) {
        _nameVariation2Input.update { it.copy(value = input) }
        viewModelScope.launch {
            delay(VARIATION_DEBOUNCE_MS)
            if (input.isNotEmpty()) {
                // Typing in field 2 also sets flag 1, so fields 2 and 3 both show even if field 1
                // was filled through prefill without a flag.
                _nameVariation1Shown.value = true
                _nameVariation2Shown.value = true
            } else if (areVariationsEmpty()) {
                resetVariationState()
            }
        }
    }

    fun onNameVariation3Changed(input: String) {
        _nameVariation3Input.update { it.copy(value = input) }
        viewModelScope.launch {
            delay(VARIATION_DEBOUNCE_MS)
            if (input.isNotEmpty()) {
                _nameVariation1Shown.value = true
                _nameVariation2Shown.value = true
                _nameVariation3Shown.value = true
            } else if (areVariationsEmpty()) {
                resetVariationState()
            }
        }
    }

    fun onNameVariation4Changed(input: String) {
        _nameVariation4Input.update { it.copy(value = input) }
        viewModelScope.launch {
            delay(VARIATION_DEBOUNCE_MS)
            if (input.isNotEmpty()) {
                _nameVariation1Shown.value = true
                _nameVariation2Shown.value = true
                _nameVariation3Shown.value = true
                _nameVariation4Shown.value = true
            } else if (areVariationsEmpty()) {
                resetVariationState()
            }
        }
    }

    fun onNameVariation5Changed(input: String) {
        _nameVariation5Input.update { it.copy(value = input) }
        viewModelScope.launch {
            delay(VARIATION_DEBOUNCE_MS)
            if (input.isNotEmpty()) {
                _nameVariation1Shown.value = true
                _nameVariation2Shown.value = true
                _nameVariation3Shown.value = true
                _nameVariation4Shown.value = true
                _nameVariation5Shown.value = true
            } else if (areVariationsEmpty()) {
                resetVariationState()
            }
        }
    }

    fun onNameVariation6Changed(input: String) {
        _nameVariation6Input.update { it.copy(value = input) }
        viewModelScope.launch {
            delay(VARIATION_DEBOUNCE_MS)
            if (input.isNotEmpty()) {
                _nameVariation1Shown.value = true
                _nameVariation2Shown.value = true
                _nameVariation3Shown.value = true
                _nameVariation4Shown.value = true
                _nameVariation5Shown.value = true
                _nameVariation6Shown.value = true
            } else if (areVariationsEmpty()) {
                resetVariationState()
            }
        }
    }

    fun onNameVariation7Changed(input: String) {
        _nameVariation7Input.update { it.copy(value = input) }
        viewModelScope.launch {
            delay(VARIATION_DEBOUNCE_MS)
            if (input.isNotEmpty()) {
                _nameVariation1Shown.value = true
                _nameVariation2Shown.value = true
                _nameVariation3Shown.value = true
                _nameVariation4Shown.value = true
                _nameVariation5Shown.value = true
                _nameVariation6Shown.value = true
                _nameVariation7Shown.value = true
            } else if (areVariationsEmpty()) {
                resetVariationState()
            }
        }
    }

    fun onNameVariation8Changed(input: String) {
        _nameVariation8Input.update { it.copy(value = input) }
        viewModelScope.launch {
            delay(VARIATION_DEBOUNCE_MS)
            if (input.isNotEmpty()) {
                _nameVariation1Shown.value = true
                _nameVariation2Shown.value = true
                _nameVariation3Shown.value = true
                _nameVariation4Shown.value = true
                _nameVariation5Shown.value = true
                _nameVariation6Shown.value = true
                _nameVariation7Shown.value = true
                _nameVariation8Shown.value = true
            } else if (areVariationsEmpty()) {
                resetVariationState()
            }
        }
    }

    fun onNameVariation9Changed(input: String) {
        _nameVariation9Input.update { it.copy(value = input) }
        viewModelScope.launch {
            delay(VARIATION_DEBOUNCE_MS)
            if (input.isNotEmpty()) {
                _nameVariation1Shown.value = true
                _nameVariation2Shown.value = true
                _nameVariation3Shown.value = true
                _nameVariation4Shown.value = true
                _nameVariation5Shown.value = true
                _nameVariation6Shown.value = true
                _nameVariation7Shown.value = true
                _nameVariation8Shown.value = true
                _nameVariation9Shown.value = true
            } else if (areVariationsEmpty()) {
                resetVariationState()
            }
        }
    }

    /**
     * Runs with no delay and sets no flag, since no field follows the tenth.
     */
    fun onNameVariation10Changed(input: String) {
        _nameVariation10Input.update { it.copy(value = input) }
        // When all fields are empty it only sets the skip flag. Flags 1 to 9 stay as they were.
        if (areVariationsEmpty()) {
            _variationsSkipped.value = true
        }
    }

    /**
     * Collect all non-empty name variations from individual nameVariation fields
     */
    private fun collectNonEmptyVariations(): MutableList<String> {
        // Reads fields 1 to 10 in order, trims each value, drops empty results, and keeps the
        // first copy of any repeat. For example, " Al", "", "Al", "Bo" gives Al and Bo. The
        // distinct check is case-sensitive.
        return listOf(
            nameVariation1Input,
            nameVariation2Input,
            nameVariation3Input,
            nameVariation4Input,
            nameVariation5Input,
            nameVariation6Input,
            nameVariation7Input,
            nameVariation8Input,
            nameVariation9Input,
            nameVariation10Input
        )
            .map { it.value.value.trim() }
            .filter { it.isNotEmpty() }
            .distinct() // Remove duplicate variations
            .toMutableList()
    }

    /**
     * Update focused TextField state (tracked for Android configuration change handling).
     * Called when user focuses/unfocuses any TextField on the Full Name screen.
     */
    fun onTextFieldFocusChanged(fieldName: FieldKey, isFocused: Boolean) {
        // Losing focus on any field records NONE. init then requests no focus when the ViewModel
        // is recreated.
        focusedTextField = if (isFocused) fieldName else FieldKey.NONE
        // Stored under the same key that the focusedTextField initializer reads back.
        savedStateHandle["focusedTextField"] = focusedTextField
    }
}
