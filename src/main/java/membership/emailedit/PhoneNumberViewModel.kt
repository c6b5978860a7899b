/*
 * Holds the screen state for adding a phone number to an enrollment or replacing a stored one, and
 * sends those changes through MembershipService. The typed number lives in phoneNumberState.
 * initSelectedEntity fills it and the selection fields once from the stored phones.
 * submitPhoneNumber then takes the add path when no stored number is selected, or the edit path
 * otherwise. Both paths validate first; on failure they write the error into the input state and
 * ask the field to take the focus again, and on success they build a request and collect the
 * service flow in viewModelScope, replacing uiState at each loading, error or success step. A
 * successful edit can chain into an add of the typed number, and a successful add records the
 * returned entity number that buildMatchingEntityRequest later sends.
 */
package membership.emailedit

import android.text.TextUtils
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.AddEditPhoneNumberRequest
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentInformationRequest
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.MatchingEntityPhoneRequest
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.util.Resource
import enrollment.MatchingEntities2
import app.talvetra.hasValidLength
import app.talvetra.isTenChars
import androidx.compose.runtime.State
import com.galberio.mobile.android.core.model.InputWrapper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.login2.InputFlows
import app.login2.InputWrapperUpdater
import app.membership2.AddEditEmailPhoneState
import app.membership2.AddEditOutcome
import app.service.contract.MembershipService
import sms.NullableIntHolder
import app.support.AppConfig
import app.support.FieldKey

/**
 * The service and saved state handle come in through the constructor, and everything else is
 * Compose state or flows the screen reads. All service calls run in viewModelScope, so they are
 * cancelled when the ViewModel is cleared.
 */
class PhoneNumberViewModel(
    private val repository: MembershipService,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val _uiState = mutableStateOf(AddEditEmailPhoneState())
    /**
     * This hands out the same mutable state object as _uiState, so writes through it are seen by
     * all readers; uiStateReadOnly below gives the read-only view of the same object.
     */
    val uiState = _uiState
    val matchingPhoneNumber = mutableStateOf("")
    val matchingEntityId = mutableStateOf("")
    private var isInitialCheck = mutableStateOf(false)
    val entityNumber = mutableStateOf("")
    val verificationStatus = mutableStateOf("")
    val selectedEntityValue = mutableStateOf("")
    /**
     * Guards initSelectedEntity so the stored selection is copied in only on its first call; later
     * calls leave the current fields untouched.
     */
    var isFirstFetch: Boolean = true
    private val userNameKey = FieldKey.USER_NAME
    /**
     * A default, rendezvous channel read through receiveAsFlow: each event goes to one collector,
     * and send waits until a collector takes it.
     */
    private val _eventFlow = Channel<AddEditOutcome>()
    val eventFlow = _eventFlow.receiveAsFlow()
    private var _uiStateReadOnly = mutableStateOf(UserDataPreference())
    /**
     * The typed number, kept under the key "phoneNumber" in the saved state handle; its value
     * carries both the text and the errorId that validation writes.
     */
    var phoneNumberState = InputFlows.createInputFlow(
        savedStateHandle = savedStateHandle,
        key = "phoneNumber",
        scope = viewModelScope
    )
    val phoneCountryCode = mutableStateOf("")
    val countryCodeIso = mutableStateOf("")
    val isPhoneNumberVerified = mutableStateOf(false)
    /**
     * Points at the same state object as isPhoneNumberVerified, so a change to either one's value
     * shows in both until this var is reassigned.
     */
    var isPhoneNumberVerifiedView = isPhoneNumberVerified
    var isVerifying = mutableStateOf(false)
    /**
     * Stays -1 until initSelectedEntity picks an index into the filtered phone list;
     * submitPhoneNumber passes it to the edit path.
     */
    var selectedEntityIndex = mutableStateOf(-1)
    var currentEntityValue = ""

    // Returns the error message for an invalid phone number, or null when it is valid
    fun validatePhoneNumber(input: String, isPhoneCountryCodeOne: Boolean): NullableIntHolder? {
        // The checks run in order and the first hit wins. A blank input never reaches the length
        // checks, and a length failure is reported before a non-digit one. Only one of the two
        // length rules applies for a given prefix flag.
        val errorResId = when {
            input.isBlank() ->
                R.string.field_cannot_be_blank

            !input.isTenChars() && isPhoneCountryCodeOne ->
                R.string.phone_number_len_must_be_10_chars

            !input.hasValidLength() && !isPhoneCountryCodeOne ->
                R.string.phone_number_length_error

            !TextUtils.isDigitsOnly(input) ->
                R.string.phone_number_digits_error

            else -> null
        }
        // A null result means valid, so callers can branch on it with let.
        return errorResId?.let { NullableIntHolder(it) }
    }

    fun submitAddPhoneNumber(
        phoneNumberInput: String,
        preferenceDataModel: PreferencesDataModel?,
        phoneNumberPrefix: String
    ) {
        // Only the exact prefix "1" selects the ten-character rule; a prefix such as "+1" or "44"
        // falls to the hasValidLength check instead.
        val isPhoneCountryCodeOne = phoneNumberPrefix == "1"
        validatePhoneNumber(phoneNumberInput, isPhoneCountryCodeOne)
            ?.let {
                // The let lambda is inline, so the return below leaves submitAddPhoneNumber
                // itself: the error id goes into the input state and no request is built.
                phoneNumberState.value = phoneNumberState.value.copy(
                    errorId = it.resId
                )
                // trySend never suspends on the conflated channel, so several refusals made before
                // the screen collects arrive as a single focus event.
                focusEventChannel.trySend(Unit)
                return
            }
        val enrollmentInformationRequest = EnrollmentInformationRequest(
            enrollmentDescription = preferenceDataModel?.getEnrollmentsInfoResponse?.enrollmentDescription,
            enrollmentNumber = preferenceDataModel?.getEnrollmentsInfoResponse?.enrollmentNumber
        )
        // The entity value comes from phoneNumberState rather than the phoneNumberInput argument,
        // and entityNumber is sent empty.
        val addEditPhoneNumberRequest = MatchingEntityPhoneRequest(
            entityValue = phoneNumberState.value.value,
            entityType = "01",
            entityId = "04",
            countryDialCode = phoneNumberPrefix,
            deliveryMethod = "01",
            entityNumber = ""
        )
        val request = AddEditPhoneNumberRequest(
            enrollmentInformation = enrollmentInformationRequest,
            matchingEntity = addEditPhoneNumberRequest
        )

        viewModelScope.launch {
            // Each emitted Resource replaces the whole state, so Loading and Error drop any
            // enrollmentResponse kept from an earlier call.
            repository.addEditPhone(request).collect { resource ->
                when (resource) {
                    is Resource.Loading -> _uiState.value = AddEditEmailPhoneState(loading = true)
                    is Resource.Error -> _uiState.value = AddEditEmailPhoneState(
                        errorCode = resource.errorCode
                    )

                    is Resource.Success -> {
                        _uiState.value = AddEditEmailPhoneState(
                            loading = false,
                            enrollmentResponse = resource.data
                        )

                        val matchingEntitiesList = resource.data?.enrollmentInformation
                            ?.matchingEntities.orEmpty()

                        // Records the server's entity number for the entry whose value equals the
                        // typed number. With several matches the last one wins, and with none
                        // entityNumber keeps its old value. buildMatchingEntityRequest sends this
                        // value.
                        for(entities in matchingEntitiesList){
                            if(entities.entityValue == phoneNumberState.value.value){
                                entityNumber.value = entities.entityNumber.orEmpty()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a matching-entity object from current state: the typed number, the code stored in
     * phoneCountryCode rather than a passed prefix, and the entity number set by
     * initSelectedEntity or by the last add.
     */
    fun buildMatchingEntityRequest(): MatchingEntities2 {
        return MatchingEntities2().apply {
            entityValue = phoneNumberState.value.value
            entityType = "01"
            entityId = "04"
            entityStatus = "02"
            countryDialCode = phoneCountryCode.value
            deliveryMethod = "01"
            entityNumber = this@PhoneNumberViewModel.entityNumber.value
        }
    }

    fun submitEditPhoneNumber(
        phoneNumberInput: String,
        phoneNumberPrefix: String,
        preferenceDataModel: PreferencesDataModel?,
        position: Int
    ) {
        val isPhoneCountryCodeOne = phoneNumberPrefix == "1"
        validatePhoneNumber(phoneNumberInput, isPhoneCountryCodeOne)
            ?.let {
                phoneNumberState.value = phoneNumberState.value.copy(
                    errorId = it.resId
                )
                focusEventChannel.trySend(Unit)
                return
            }

        var entityValue: String
        var entityNumber: String
        var entityDisplayValue: String

        // Only entries of type "01" are kept, so position indexes this filtered list, not the full
        // matchingEntities list.
        val matchingEntityPhone = preferenceDataModel?.getEnrollmentsInfoResponse?.matchingEntities?.filter { it.entityType == "01" }

        // With no such entries, the request goes out with an empty value, number and dial code.
        if(matchingEntityPhone.isNullOrEmpty()){
            entityValue = ""
            entityNumber = ""
            entityDisplayValue = ""
        } else{
            entityDisplayValue = ""
            entityNumber = ""
            entityValue = ""

            // The loop copies the last entry whose value equals the one at position. The local
            // named entityValue receives that entry's dial code and is sent as countryDialCode
            // below.
            for(entity in matchingEntityPhone){
                if((matchingEntityPhone[position].entityValue == entity.entityValue)){
                    entityDisplayValue = "${entity.entityValue}"
                    entityNumber = "${entity.entityNumber}"
                    entityValue = "${entity.countryDialCode}"
                }
            }
        }

        val enrollmentInformationRequest = EnrollmentInformationRequest(
            enrollmentDescription = preferenceDataModel?.getEnrollmentsInfoResponse?.enrollmentDescription,
            enrollmentNumber = preferenceDataModel?.getEnrollmentsInfoResponse?.enrollmentNumber
        )
        // The edit request carries the stored entry, not the typed number; the typed number can be
        // sent afterwards by the add path on success.
        val addEditPhoneNumberRequest = MatchingEntityPhoneRequest(
            entityValue = entityDisplayValue,
            entityType = "01",
            entityId = "04",
            countryDialCode = entityValue,
            deliveryMethod = "01",
            entityNumber = entityNumber
        )
        val request = AddEditPhoneNumberRequest(
            enrollmentInformation = enrollmentInformationRequest,
            matchingEntity = addEditPhoneNumberRequest
        )

        viewModelScope.launch {
            repository.updatePhone(request).collect { resource ->
                when (resource) {
                    is Resource.Loading -> _uiState.value = AddEditEmailPhoneState(loading = true)
                    is Resource.Error -> _uiState.value = AddEditEmailPhoneState(
                        errorCode = resource.errorCode
                    )

                    is Resource.Success -> {
                        // With no initial check and no verification running, the number is added again
                        if (!isInitialCheck.value && !isVerifying.value) {
                            isInitialCheck.value = false

                            // This starts a second launch and collection. The typed value is
                            // validated again with the same prefix, and that call's Loading, Error
                            // and Success then replace uiState in turn.
                            submitAddPhoneNumber(
                                phoneNumberState.value.value,
                                preferenceDataModel,
                                phoneNumberPrefix
                            )
                        } else {
                            // Otherwise the edit alone completes: the matching number is cleared
                            // and the response is published.
                            matchingPhoneNumber.value = ""
                            _uiState.value = AddEditEmailPhoneState(
                                loading = false,
                                enrollmentResponse = resource.data
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the current wrapper and the new text to InputWrapperUpdater together with
     * phoneNumberState as the target; typing and clearing both go through here.
     */
    fun updatePhoneNumber(input: String) {
        InputWrapperUpdater.update(
            phoneNumberState.value,
            input,
            null,
            phoneNumberState,
            null
        )
    }

    fun getVerificationText(
        addPhoneNumberVerificationText: String,
        PhoneNumberNotVerified: String,
        editPhoneNumberVerificationText: String
    ): String {
        // Three texts by state. No selected number gives the add text. A selected number with
        // status "02" gives the not-verified text. Any other status, an empty one included, gives
        // the edit text.
        return if(selectedEntityValue.value == ""){
            addPhoneNumberVerificationText
        } else{
            if(verificationStatus.value == "02"){
                PhoneNumberNotVerified
            } else{
                editPhoneNumberVerificationText
            }
        }
    }

    fun initSelectedEntity(position: Int, pdm: PreferencesDataModel?, isNotVerified: Boolean) {
        // The flag flips before any other work, so even a call with no stored phones uses up the
        // one initialisation.
        if (isFirstFetch) {
            isFirstFetch = false
            // Clearing the selection sends later submits down the add path.
            if (isNotVerified){
                selectedEntityValue.value = ""
            }else{
                val matchingEntityPhone = pdm?.getEnrollmentsInfoResponse?.matchingEntities?.filter {
                    it.entityType == "01"
                }.orEmpty()

                // A single stored phone always gets index 0, whatever position says. For example,
                // one phone and position 2 gives index 0, while three phones and position 2 gives
                // index 2.
                if(matchingEntityPhone.size == 1){
                    selectedEntityIndex.value = 0
                } else{
                    selectedEntityIndex.value = position
                }

                if(matchingEntityPhone.isNotEmpty()){
                    for(entity in matchingEntityPhone){
                        // Copies the fields of each entry equal in value to the chosen one; with
                        // duplicates, the last copy's number, status and dial code win.
                        if((matchingEntityPhone[selectedEntityIndex.value].entityValue == entity.entityValue)){
                            selectedEntityValue.value = entity.entityValue.orEmpty()
                            matchingPhoneNumber.value = entity.entityValue.orEmpty()
                            matchingEntityId.value = entity.entityNumber.orEmpty()
                            entityNumber.value = entity.entityNumber.orEmpty()
                            currentEntityValue = entity.entityValue.orEmpty()
                            verificationStatus.value = entity.entityStatus.orEmpty()
                            // This replaces the state value with a copy holding the stored
                            // number, so collectors of the input flow see the change.
                            phoneNumberState.value = phoneNumberState.value.copy(
                                value = entity.entityValue.orEmpty()
                            )
                            phoneCountryCode.value = "${entity.countryDialCode}"
                            // The ISO code is that of the first country whose dial code equals the
                            // stored one, falling back to AppConfig.defaultCountryCode when none
                            // matches.
                            countryCodeIso.value = AppConfig.countries.find {
                                it.phoneCountryCode == phoneCountryCode.value
                            }?.code ?: AppConfig.defaultCountryCode
                        }
                    }
                }
            }
        }
    }

    fun sendRefreshEvent() {
        // Launched so the caller never waits, since send suspends until a collector takes the Idle
        // outcome.
        viewModelScope.launch {
            _eventFlow.send(AddEditOutcome.Idle)
        }
    }

    /** The typed number as the screen reads it. */
    val phoneNumberInput: StateFlow<InputWrapper> get() = phoneNumberState

    /** The state of the last add or edit, as the screen reads it. */
    val uiStateReadOnly: State<AddEditEmailPhoneState> get() = _uiState

    /** The flag the screen opened with (set: no stored number selected, the add form); the screen sets it. */
    val isEditFlow = mutableStateOf(false)

    /** Whether the number field has the focus. */
    val isPhoneFocused = mutableStateOf(false)

    /** One event each time the number field should take the focus again: a check refused the number. */
    private val focusEventChannel = Channel<Unit>(Channel.CONFLATED)
    /**
     * Backed by a conflated channel, so at most one focus event waits for the collector at a time.
     */
    val focusEvents: Flow<Unit> = focusEventChannel.receiveAsFlow()

    fun onPhoneNumberEntered(input: String) = updatePhoneNumber(input)

    /**
     * Clearing goes through the same updater as typing.
     */
    fun clearPhoneNumber() = updatePhoneNumber("")

    fun onPhoneNumberFocusChanged(focused: Boolean) {
        isPhoneFocused.value = focused
    }

    /** The country shown before the number is changed through the picker link below it, not here. */
    fun onCountryCodeClick() {
    }

    /** The keyboard's done key: the number is sent by the continue button, not from the keyboard. */
    fun onPhoneNumberImeActionClick() {
    }

    /** Sends the typed number in the country [phoneNumberPrefix]: added, or replacing the selected one. */
    fun submitPhoneNumber(phoneNumberPrefix: String, model: PreferencesDataModel?) {
        // selectedEntityValue is empty when initSelectedEntity was told the number is not verified
        // or found no stored phone, and then the add path runs; otherwise the stored entry at
        // selectedEntityIndex is edited.
        if (selectedEntityValue.value.isEmpty()) {
            submitAddPhoneNumber(phoneNumberState.value.value, model, phoneNumberPrefix)
        } else {
            submitEditPhoneNumber(phoneNumberState.value.value, phoneNumberPrefix, model, selectedEntityIndex.value)
        }
    }

    /** Moves the number at [position] among the phones to the country [phoneNumberPrefix]. */
    fun updatePhoneCountry(phoneNumberPrefix: String, model: PreferencesDataModel?, position: Int) {
        // Storing the prefix first lets buildMatchingEntityRequest send the new country code
        // afterwards.
        phoneCountryCode.value = phoneNumberPrefix
        submitEditPhoneNumber(phoneNumberState.value.value, phoneNumberPrefix, model, position)
    }
}
