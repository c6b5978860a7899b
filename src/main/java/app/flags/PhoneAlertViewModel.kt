/*
 * Holds the text alerts phone screen's state as Compose states and plain fields, many exposed
 * again under second names that other screens read. A typed number goes through
 * onPhoneNumberEntered and updatePhoneNumber into the saved-state input flow, and submitEnrollment
 * checks it with validatePhoneNumber. A valid number either goes to the enrollment service, whose
 * result flow EnrollmentStateCollector writes back into enrollmentState and isDone, or, when no
 * phone is required, is marked successful at once. One-shot events leave through a channel read as
 * a flow.
 */
package app.flags

import android.text.TextUtils
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusState
import androidx.navigation.NavController
import app.alerts.submitEnrollment
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.emailalerts.EnrollmentState
import app.emailalerts.SDMResponseState as SdmResponseState
import app.talvetra.isTenChars
import app.login2.createInputFlow
import app.login2.updateInput
import app.profile.email.EmailUpdateState
import app.service.contract.EnrollmentAlertService
import app.service.contract.KeyValueSaver
import app.support.AppConfig
import strings.StringUtils.isEmpty
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentAlertRequest
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import sms.NullableIntHolder
import sms.PhoneFormViewModelState

/**
 * The saved-state handle is used only to create the phone number input under the key phoneNumber.
 */
@HiltViewModel
class PhoneAlertViewModel @Inject constructor(
    private val enrollmentRepository: EnrollmentAlertService,
    val textNotificationsRepository: KeyValueSaver,
    handle: SavedStateHandle
) : ViewModel() {
    var isSaving = false
    var isEditing = false
    val formState = mutableStateOf(SdmResponseState())
    val enrollmentState = mutableStateOf(EnrollmentState())
    /**
     * One entry per alert in the last list given to computeTextAlertSelections, in the same order.
     */
    val alertSelections = ArrayList<Boolean>()
    var preferencesDataModel = PreferencesDataModel()
    val phoneNumberInput = handle.createInputFlow(
        key = "phoneNumber",
        scope = viewModelScope
    )
    val phoneNumberText = mutableStateOf("")
    private val isReady = mutableStateOf(false)
    private val eventChannel = Channel<EmailUpdateState>()
    val events = eventChannel.receiveAsFlow()
    val userPreference = mutableStateOf(UserDataPreference())
    var responseStatus = PhoneFormViewModelState.NO_RESPONSE
    val isSaveEnabled = mutableStateOf(false)
    var enteredNumber = ""
    val isSubmitting = mutableStateOf(false)
    val isPhoneVerified = mutableStateOf(false)
    val isPhoneRequired = mutableStateOf(false)
    val phoneRequired: State<Boolean> = isPhoneRequired
    val isAlertsEnabled = mutableStateOf(false)
    val alertsEnabled: State<Boolean> = isAlertsEnabled
    /** Whether every text alert type is selected, as the select-all action last set it. */
    val allTypesSelected = mutableStateOf(false)
    /** The same flag under the name the text notifications content reads it by. */
    val selectionChanged: State<Boolean> get() = allTypesSelected
    val isSubmitSuccess = mutableStateOf(false)
    val submitSuccess: State<Boolean> = isSubmitSuccess
    val enrollmentNumberText = mutableStateOf("")
    val enrollmentNumberState: State<String> = enrollmentNumberText
    val isTermsAccepted = mutableStateOf(false)
    private val isEmailVerified = mutableStateOf(false)
    val loadingState = mutableStateOf(false)
    var lastInput = ""
    var isNewNumber = true
    val done = mutableStateOf(false)
    /**
     * Delegates to done, so setting isDone here or in EnrollmentStateCollector updates whatever
     * observes done.
     */
    var isDone by done

    /** The enrollment number's state under the name the opt-in request and the screen read it by. */
    val enrollmentNumberTextAlias: State<String> get() = enrollmentNumberState

    /** The save button's state under the name the submit action sets it by. */
    val saveEnabled get() = isSaveEnabled

    /**
     * Blocks the calling thread until the service returns the stored preference, and returns an
     * empty string when its enrollment number is empty.
     */
    fun loadEnrollmentNumber(): String {
        var enrollmentNumber = ""
        runBlocking {
            val pref = enrollmentRepository.getUserDataPreference()
            if (!isEmpty(pref.enrollmentNumber)) {
                enrollmentNumber = pref.enrollmentNumber
            }

        }
        return enrollmentNumber
    }

    /**
     * Rebuilds alertSelections from scratch: each alert starts false and turns true at its first
     * destination whose sendBy equals "12" and which is not marked for removal.
     */
    fun computeTextAlertSelections(filteredList: List<DeliveryAlert>) {
        alertSelections.clear()
        for (i in filteredList.indices) {
            alertSelections.add(false)
            for (j in filteredList[i].alertDestinations.indices) {
                val dest = filteredList[i].alertDestinations[j]
                // For example, alerts with destinations ["12" removed] and ["5", "12"] give
                // [false, true].
                if ("12" == dest.sendBy && !dest.removeDestination) {
                    alertSelections[i] = true
                    break
                }
            }
        }
    }

    /**
     * The JVM name keeps this function from clashing with the getLoadingState getter generated for
     * the loadingState property.
     */
    @JvmName("loadingStateOf")
    fun getLoadingState() = loadingState

    /** The text alerts screen's names for the states above. */
    var editing: Boolean
        @JvmName("editingFlag") get() = isEditing
        /**
         * Without this name the setter would compile to setEditing, which the isEditing property
         * already uses on the JVM.
         */
        @JvmName("setEditingFlag")
        set(value) { isEditing = value }
    /**
     * Each call wraps the current value in a new state, so it reflects isEditing only as of that
     * call.
     */
    fun editingState(): State<Boolean> = mutableStateOf(isEditing)
    val isPhoneRequiredAlias: State<Boolean> get() = isPhoneRequired
    val allAlertsEnabled: Boolean get() = isAlertsEnabled.value
    val uiEvents get() = events
    val sdmResponseState: State<SdmResponseState> get() = formState
    val addPhoneNumberState: State<EnrollmentState> get() = enrollmentState
    val userDataPreference: State<UserDataPreference> get() = userPreference
    val isPhoneNumberInitialized = mutableStateOf(false)
    /** The cancel confirmation over the buttons (ModalBottomSheetContent's open dialog). */
    val showVerification = mutableStateOf(false)
    /** A number was sent for saving, and whether it passed the check. */
    val saveRequested = mutableStateOf(false)
    val isPhoneNumberValid = mutableStateOf(false)
    val isSdmEnrolled = mutableStateOf(false)
    val isNumberSupported = mutableStateOf<Boolean?>(true)
    /** The country picker's search text. */
    val countrySelectionState = mutableStateOf("")

    /** The typed number; [initial] is the saved number filled in when the screen opens. */
    fun onPhoneNumberEntered(input: String, initial: Boolean = false) {
        // Only user typing marks the form as edited; filling in the saved number does not.
        if (!initial) isEditing = true
        // Checks with no country code and without the ten-character check, so unless a listed
        // country matches, the default 7 to 13 digit range applies.
        updatePhoneNumber(input, validatePhoneNumber(input, null, false) != null)
    }

    fun onPhoneNumberFocusChanged(state: FocusState) {
        // Once set, editing stays on; losing focus does not clear it.
        isEditing = isEditing || state.isFocused
    }

    fun onPhoneNumberImeActionClick() {
        // The channel has no buffer, so send suspends until a collector takes the event; launching
        // keeps the caller from waiting.
        viewModelScope.launch { eventChannel.send(EmailUpdateState.Idle) }
    }

    fun onCountryCodeClick() {
        countrySelectionState.value = ""
    }

    fun onCountrySheetDismissed() {
        countrySelectionState.value = ""
    }

    /** Back leaves the cancel confirmation first, else the screen. */
    fun onBackPressed(showVerification: MutableState<Boolean>, navController: NavController) {
        if (showVerification.value) showVerification.value = false else navController.popBackStack()
    }

    /** The confirmed number is sent for the alerts chosen (the text alerts' submit). */
    fun onPhoneNumberConfirmed(scope: CoroutineScope, preferenceData: PreferencesDataModel, countryCode: String, countryPrefix: String, phoneNumber: String) {
        scope.launch {
            // With five arguments, this resolves to the imported top-level submitEnrollment, not
            // this class's four-parameter method.
            submitEnrollment(preferenceData, this@PhoneAlertViewModel, phoneNumber, mutableStateOf(countryCode), mutableStateOf(countryPrefix))
        }
    }

    fun onPhoneNumberConfirmationCancelled() {
        isSubmitting.value = false
    }

    /** The alerts saved: their text flags are read again. */
    fun updateSyleRix(syleRix: List<DeliveryAlert>) = computeTextAlertSelections(syleRix)

    fun updatePhoneNumber(input: String, isError: Boolean) {
        // Input equal to the stored value is ignored, so re-entering the same text changes
        // nothing.
        if (input != phoneNumberInput.value.value) {
            phoneNumberText.value = input
            updateInput(phoneNumberInput.value, input, null, phoneNumberInput, null)
            // Loading turns on only for input that passed validation.
            if (!isError) {
                getLoadingState().value = true
            }
        }
    }

    fun loadPhoneNumber() {
        viewModelScope.launch {
            eventChannel.send(EmailUpdateState.Idle)
        }
        // This copy runs at once, while the Idle event is sent later from the launched coroutine.
        phoneNumberText.value = phoneNumberInput.value.value
    }

    fun submitEnrollment(
        phoneNumber: String,
        isUS: Boolean,
        request: EnrollmentAlertRequest?,
        locale: String?
    ) {
        // The locale is matched against country codes, and isUS turns on the ten-character check.
        val errorId = validatePhoneNumber(phoneNumber, locale, isUS)
        isPhoneNumberValid.value = errorId == null
        // A save is marked as requested whether or not the number passes.
        saveRequested.value = true
        enteredNumber = phoneNumber

        if (errorId != null) {
            isNewNumber = false

            isSubmitSuccess.value = false

            // Keeps the rest of the input and sets only its error id, which the field shows.
            phoneNumberInput.value = phoneNumberInput.value.copy(
                errorId = errorId.value
            )
        } else {
            // Only a required phone goes to the service; the collector then sets enrollmentState
            // and isDone as results arrive.
            if (isPhoneRequired.value) {
                isNewNumber = true
                viewModelScope.launch {
                    // On this path the request must not be null, or the assertion throws inside
                    // the coroutine.
                    enrollmentRepository.updateEnrollmentAlert(request!!)
                        .collect(EnrollmentStateCollector(this@PhoneAlertViewModel))
                }
            } else {
                // No service call is made, so success and done are set at once.
                isSubmitSuccess.value = true
                isDone = true
            }

        }
    }

    companion object {

        /** The phone check under the name the submit action calls it by. */
        fun parsePhoneNumber(value: String, countryCode: String?, isVerified: Boolean) =
            validatePhoneNumber(value, countryCode, isVerified)

        /**
         * Validates the phone number against the digit limits of the given country.
         *
         * @return error id, or null when the number is valid
         */
        fun validatePhoneNumber(
            value: String,
            countryCode: String?,
            isVerified: Boolean
        ): NullableIntHolder? {
            // These ids are returned unchanged as the error: out-of-range length, failed
            // ten-character check, non-digits, and empty, in that order of declaration.
            val minNumber = 2131823995
            val maxNumber = 2131824820
            val minDigit = 2131824815
            val minEmpty = 2131824817
            // A null or unknown country code leaves phoneBundle null, so the 7 and 13 defaults
            // apply.
            val phoneBundle = AppConfig.countries.find { it.code == countryCode }
            // Checks run in order: empty, then the ten-character check (only when isVerified),
            // then the length range, then digits only. With the defaults, "12345678" passes,
            // "1234-5678" is in range but fails the digit check, and "123" fails the range.
            val emptyErrorId: Int? =
                (if (isEmpty(value)) minEmpty else if (!isTenChars(value) && isVerified) maxNumber else {
                    val minDigitId = phoneBundle?.phoneMinimumDigit ?: "7"
                    val maxDigitId = phoneBundle?.phoneMaximumDigit ?: "13"
                    if (value.length in minDigitId.toInt()..maxDigitId.toInt()) {
                        if (!TextUtils.isDigitsOnly(value))
                            minDigit else null
                    } else
                        minNumber
                })
            // A found id is wrapped in a holder, and null means the number is valid.
            emptyErrorId?.let {
                return NullableIntHolder(emptyErrorId)
            }
            return null
        }
    }
}
