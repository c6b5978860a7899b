/*
 * Holds the form state behind a return-to-sender delivery change: contact inputs sit in
 * MutableStateFlow wrappers, address and tracking fields are plain properties, and results and
 * error flags are Compose states. The validate functions store the typed text and attach an error
 * value through InputWrapperUpdater, and prefillContactDetails reuses them to fill inputs from the
 * user data that the init block keeps collecting. handleAction launches a submission on
 * viewModelScope, marks the result as loading, then passes the returned Resource through
 * handleReturnToSenderResult into resultState. The analytics helpers read the same user data and
 * tracking fields and swallow any Exception.
 */
package app.changedelivery

import analytics.AnalyticsEventSender
import android.text.TextUtils
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.address.model2.ReturnToSenderData
import app.changedelivery.ui.RedeliverToAddressState
import app.changedelivery.ui.ReturnToSenderEvent
import app.changedelivery.ui.ReturnToSenderState
import app.checkout.requests.WelviNixRequester
import app.checkout.requests.UserDataSource
import app.events.tracking.EventTrackingHelper
import app.talvetra.containsPlusOrPercent
import app.talvetra.hasValidLength
import app.talvetra.isTenChars
import app.login2.InputWrapperUpdater
import app.support.FieldKey
import app.support.AppSessionHolder as SessionHolder
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.eventcollection.model.EventTrackingDetails
import com.galberio.mobile.android.eventcollection.model.welvinix.OtherAddress
import com.galberio.mobile.android.eventcollection.model.welvinix.ReturnToSender
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import com.galberio.mobile.android.tracking.changedelivery.data.model.RequesterContactInfo
import com.galberio.mobile.android.tracking.changedelivery.data.model.ReturnToSenderRequest
import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType
import com.galberio.mobile.android.tracking.changedelivery.model.ReturnToSenderInputError
import com.galberio.mobile.android.util.Resource
import forms.createInputWrapperFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import localization.LocaleHelper
import android.util.Patterns
import shipping.address.ShipToAddress2
import tracing.TraceContext
import usecase2.RequesterContactUpdater
import usecase2.ReturnToSenderSubmitter
import java.util.UUID
import java.util.regex.Pattern

/**
 * Manages state and input validation for return-to-sender delivery changes (RTS/RMA/LWN).
 */
class WelviNixViewModel(
    private val returnToSenderUseCase: ReturnToSenderSubmitter,
    private val redeliverToAddressUseCase: RequesterContactUpdater,
    private val userDataUseCase: UserDataSource,
    private val shipperInitiatedInterceptUseCase: WelviNixRequester
) : ViewModel() {

    var welviNixNavigator: ShipToAddress2? = null

    /**
     * Current active inquiry number.
     */
    var inquiryNumber: String = ""

    var city: String = ""

    var street: String = ""

    var streetLine2: String = ""

    var apartment: String = ""

    var companyName: String = ""

    /**
     * trackingNumber and trackingUUID feed both the analytics events and the confirmation
     * arguments, so they must be set before either is built.
     */
    var trackingNumber: String = ""

    var trackingUUID: String = ""

    /**
     * Decides which phone length rule validatePhone applies: only the exact value "US" selects the
     * US rule, and any other string, including an empty one, gets the other rule.
     */
    var country: String = "US"

    /**
     * Selects the branch in prefillContactDetails: SHIPPER fills the inputs from the profile, and
     * every other type fills only empty inputs from the given arguments.
     */
    var welviNixType: ChangeDeliveryType = ChangeDeliveryType.CONSIGNEE

    var specialInstructions: String = ""

    var stateProvince: String = ""

    var postalCode: String = ""

    var consigneeName: String = ""

    var shipperName: String = ""

    var packageDescription: String = ""

    val postalCodeInput: MutableStateFlow<InputWrapper> = createInputWrapperFlow()

    /**
     * Allowed characters for free-text fields, up to 57 characters.
     */
    val allowedCharsPattern: Pattern = Pattern.compile("^[A-Za-z0-9#!_$~`%^();:,.@*?+= \\-]{0,57}\$")

    val nameInput: MutableStateFlow<InputWrapper> = createInputWrapperFlow()

    val emailInput: MutableStateFlow<InputWrapper> = createInputWrapperFlow()

    val phoneInput: MutableStateFlow<InputWrapper> = createInputWrapperFlow()

    val addressInput: MutableStateFlow<InputWrapper> = createInputWrapperFlow()

    /**
     * Latest focused field.
     */
    var focusedField: FieldKey = FieldKey.NONE

    private val inputChannel = Channel<WelviNixDestination>()
    /**
     * The channel uses the default unbuffered capacity, and receiveAsFlow delivers each sent
     * destination to only one collector, not to every collector.
     */
    val inputFlow = inputChannel.receiveAsFlow()

    private val inquiryNumberState = mutableStateOf("")
    /**
     * Each Live name is an alias for the same MutableState object, not a read-only view, so a
     * write through either name changes the one shared value.
     */
    val inquiryNumberLive = inquiryNumberState

    private val loadingState = mutableStateOf(false)
    /**
     * ShowConfirmationDialog writes this flag in handleAction, while the submission progress is
     * tracked separately in resultState.
     */
    val loadingLive = loadingState

    private val userDataState = mutableStateOf(UserDataPreference())
    val userDataLive = userDataState

    private val busyState = mutableStateOf(false)
    val busyLive = busyState

    private val inquiryNumberEmptyState = mutableStateOf(false)
    val inquiryNumberEmptyLive = inquiryNumberEmptyState

    /**
     * The reference number is sent in the request and the confirmation, and clearInputs resets it
     * to an empty string.
     */
    val referenceNumberState = mutableStateOf("")

    private val resultState = mutableStateOf(ReturnToSenderState())
    val resultLive = resultState

    private val redeliverToAddressState = mutableStateOf(RedeliverToAddressState())
    val errorLive = redeliverToAddressState

    val hasUserNameError = mutableStateOf(false)

    val hasPhoneError = mutableStateOf(false)

    private val nameRequiredState = mutableStateOf(false)
    val nameRequired = nameRequiredState

    private val phoneRequiredState = mutableStateOf(false)
    val phoneRequired = phoneRequiredState

    init {
        // Each ViewModel instance logs the flow name with a new random UUID, so two screens opened
        // in turn get different trace identifiers.
        TraceContext.analyticsLogger.log("Flow: RTS/RMA/LWN", UUID.randomUUID().toString())
        if (focusedField != FieldKey.NONE) {
            viewModelScope.launch {
                val userData = userDataLive.value
                prefillContactDetails(userData.profileName, userData.profileEmail, userData.profilePhoneNumber)
            }
        }

        // This collection runs until viewModelScope is cancelled when the ViewModel is cleared.
        // Until the first emission, userDataLive holds a default UserDataPreference, so reads made
        // earlier see those defaults.
        viewModelScope.launch {
            userDataUseCase.getUserData().collect { userDataState.value = it }
        }
    }

    /**
     * Validates the phone number when it is required; US numbers and other countries use different length rules.
     */
    fun validatePhone(phoneNumber: String) {
        // This flag comes from phoneRequired. When it is false, the error is null whatever the
        // text is, and the text is still stored.
        val isValid = phoneRequired.value

        val errorMessage = if (isValid) {
            val trimmedNumber = phoneNumber.trim()
            val isUs = country == "US"
            // The branches are checked in order, so a blank error wins over length errors. For
            // example, "   " trims to "" and gets the first error value. A number that passes the
            // length rule for its country can still fail the digits-only check.
            when {
                trimmedNumber.isBlank() -> 2131824817
                !isTenChars(trimmedNumber) && isUs -> 2131824820
                !hasValidLength(trimmedNumber) && !isUs -> 2131823995
                !TextUtils.isDigitsOnly(trimmedNumber) -> 2131824815
                else -> null
            }
        } else null

        // The check runs on the trimmed text, but the untrimmed phoneNumber is what gets stored in
        // the wrapper.
        InputWrapperUpdater.update(phoneInput.value, phoneNumber, errorMessage, phoneInput, null)
    }

    /**
     * Validates the e-mail address, rejecting '%' and '+' characters; "NOVAL" skips validation.
     */
    fun validateEmail(emailInputValue: String) {
        // An empty string gets no error, while a whitespace-only string such as " " is non-empty
        // and blank, so it gets the first error. The "NOVAL" check comes before the character and
        // pattern checks.
        val errorMessage = if (emailInputValue.isNotEmpty()) {
            when {
                emailInputValue.isBlank() -> 2131822726
                emailInputValue == "NOVAL" -> null
                containsPlusOrPercent(emailInputValue) -> 2131825984
                !Patterns.EMAIL_ADDRESS.matcher(emailInputValue).matches() -> 2131822731
                else -> null
            }
        } else null

        InputWrapperUpdater.update(emailInput.value, emailInputValue, errorMessage, emailInput, null)
    }

    /**
     * Remembers the focused field, or NONE when focus is lost.
     */
    fun onTextFieldFocusChanged(fieldKey: FieldKey, hasFocus: Boolean) {
        focusedField = if (hasFocus) fieldKey else FieldKey.NONE
    }

    fun resetResultStates() {
        // Both result states go back to their defaults, so a previous success or error is not
        // shown again when the screen returns.
        resultState.value = ReturnToSenderState()
        redeliverToAddressState.value = RedeliverToAddressState()
    }

    /**
     * Clears the text of all contact inputs and the inquiry and reference numbers.
     */
    fun clearInputs() {
        // Only the text is cleared with copy, and each wrapper keeps its other fields. The plain
        // inquiryNumber property is not touched here, only inquiryNumberState.
        nameInput.value = nameInput.value.copy(value = "")
        phoneInput.value = phoneInput.value.copy(value = "")
        addressInput.value = addressInput.value.copy(value = "")
        emailInput.value = emailInput.value.copy(value = "")
        inquiryNumberState.value = ""
        referenceNumberState.value = ""
    }

    /**
     * Updates the error flags from the given input errors.
     */
    fun updateInputErrors(inputErrors: ReturnToSenderInputError) {
        // The inquiry flag is computed from inquiryNumberLive, not from inputErrors. Each error
        // flag is true exactly when the matching field in inputErrors is non-null.
        inquiryNumberEmptyState.value = inquiryNumberLive.value.isEmpty()
        hasUserNameError.value = inputErrors.userName != null
        hasPhoneError.value = inputErrors.phoneNumber != null
    }

    fun showErrorResult(resource: Resource<ReturnToSenderData>) {
        // Only the resource's errorCode is kept, and loading is set to false in the same state.
        resultState.value = ReturnToSenderState(isLoading = false, error = resource.errorCode)
    }

    fun buildReturnToSenderRequest(): ReturnToSenderRequest {
        // The locale comes from the session's language and the application context.
        val locale = LocaleHelper.getLocale(SessionHolder.getInstance().language, UpsApp.appContext)
        val contactInfo = RequesterContactInfo(
            nameInput.value.value,
            phoneInput.value.value,
            addressInput.value.value,
            emailInput.value.value
        )
        // The arguments are positional: locale, false, the reference number, the contact info
        // (name, phone, address, email), the fixed "RS" value, the inquiryNumber property (not
        // inquiryNumberState), and false.
        return ReturnToSenderRequest(
            locale,
            false,
            referenceNumberState.value,
            contactInfo,
            "RS",
            inquiryNumber,
            false
        )
    }

    fun trackReturnToSenderEvent(eventName: String?, dcwaCategory: String?, returnToSender: ReturnToSender?) {
        // The outer try covers reading the user data, and the inner try covers building and
        // sending the event. Both print the stack trace and swallow any Exception, so analytics
        // failures do not reach the caller.
        try {
            val userName = userDataLive.value.userName
            val uuid = userDataLive.value.uuid
            try {
                AnalyticsEventSender.getInstance().sendEvent(
                    EventTrackingHelper.createEvent(
                        eventName,
                        dcwaCategory,
                        userName,
                        EventTrackingDetails(inquiryNumber, trackingUUID),
                        EventTrackingHelper.createWelviNixInfo(trackingNumber, returnToSender = returnToSender),
                        uuid
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Validates the name when it is required.
     */
    fun validateName(name: String) {
        val isRequired = nameRequired.value
        val errorMessage = if (isRequired) {
            val trimmedName = name.trim()
            // When a name is required, only a blank trimmed value produces an error. The untrimmed
            // name is what gets stored.
            if (trimmedName.isBlank()) 2131824217
            else null
        } else null
        InputWrapperUpdater.update(nameInput.value, name, errorMessage, nameInput, null)
    }

    fun handleAction(action: ReturnToSenderEvent) {
        when (action) {
            is ReturnToSenderEvent.SubmitReturnToSender -> {
                val request = action.returnToSenderRequest
                // showLoading runs before the suspending call, so the UI sees isLoading true while
                // the request is in flight.
                viewModelScope.launch {
                    showLoading()
                    handleReturnToSenderResult(returnToSenderUseCase(request))
                }
            }
            is ReturnToSenderEvent.ShowConfirmationDialog -> {
                loadingState.value = action.showDialog
            }
            is ReturnToSenderEvent.Dismissed -> {
                viewModelScope.launch {
                    showLoading()
                    // This branch builds the request from the current inputs instead of taking one
                    // from the event, sends it through shipperInitiatedInterceptUseCase, and ends
                    // in the same result handler as a submit.
                    handleReturnToSenderResult(shipperInitiatedInterceptUseCase(buildReturnToSenderRequest()))
                }
            }
        }
    }

    /**
     * Builds the arguments of the confirmation destination.
     */
    fun buildConfirmation(
        type: String
    ): WelviNixDestination.ReturnToSenderConfirmation =
        WelviNixDestination.ReturnToSenderConfirmation(
            type,
            inquiryNumberLive.value,
            referenceNumberState.value,
            city,
            street,
            streetLine2,
            nameInput.value.value,
            emailInput.value.value,
            phoneInput.value.value,
            addressInput.value.value,
            postalCodeInput.value.value,
            inquiryNumber,
            trackingUUID,
            trackingNumber,
            country,
            welviNixType,
            specialInstructions
        )

    /**
     * Shippers get their profile data; otherwise only empty inputs are filled with the given values.
     */
    fun prefillContactDetails(name: String, email: String, phone: String) {
        // For shippers the arguments are ignored. The validate calls store the profile values in
        // the inputs and also attach any errors.
        if (welviNixType == ChangeDeliveryType.SHIPPER) {
            validatePhone(userDataLive.value.profilePhoneNumber)
            validateName(userDataLive.value.profileName)
            validateEmail(userDataLive.value.profileEmail)
            return
        }
        // A required name or phone is not prefilled. For example, when nameRequired is true, an
        // empty name input stays empty even if a name is given. Email is filled whenever its input
        // is empty.
        if (nameInput.value.value.isEmpty() && !nameRequired.value) {
            validateName(name)
        }
        if (emailInput.value.value.isEmpty()) {
            validateEmail(email)
        }
        if (phoneInput.value.value.isEmpty() && !phoneRequired.value) {
            validatePhone(phone)
        }
    }

    /**
     * Publishes the response; "000" is the success code, missing data is reported as "-1".
     */
    private fun handleReturnToSenderResult(resource: Resource<ReturnToSenderData>) {
        val data = resource.data
        // When there is no data, the error is "-1" whatever the resource's own errorCode is.
        if (data == null) {
            resultState.value = ReturnToSenderState(isLoading = false, error = "-1")
            return
        }
        if (data.responseCode == "000") {
            resultState.value = ReturnToSenderState(isLoading = false, successData = data, error = null)
            return
        }
        // Any other response code is forwarded as the error, so a responseCode of "123" yields
        // error "123", and a null responseCode yields an empty string.
        showErrorResult(Resource.Error(errorCode = data.responseCode ?: ""))
    }

    private fun trackOtherAddressChange(eventName: String?, dcwaCategory: String?, otherAddress: OtherAddress?) {
        try {
            val userName = userDataLive.value.userName
            val uuid = userDataLive.value.uuid
            try {
                AnalyticsEventSender.getInstance().sendEvent(
                    EventTrackingHelper.createEvent(
                        eventName,
                        dcwaCategory,
                        userName,
                        EventTrackingDetails(inquiryNumber, trackingUUID),
                        EventTrackingHelper.createWelviNixInfo(trackingNumber, otherAddress = otherAddress),
                        uuid
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showLoading() {
        // Setting successData to null here clears any earlier success while the new request runs.
        resultState.value = ReturnToSenderState(isLoading = true, successData = null)
    }

}
