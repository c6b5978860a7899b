package app.emailalerts.update

import alertmodel.InputErrors
import app.emailalerts.EnrollmentState as AlertFormState
import app.emailalerts.EmailState as AlertUiState
import alerttype.AlertTypes

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.support.FieldKey
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentAlertRequest
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentRequestInformation
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.preferences.userpreference.model.AlertDestination
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel

import common.FocusedTextField
import app.support.AppConfig as LocaleSettings

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import android.util.Patterns

import repository.AlertRepository

import app.login2.InputFlows as SavedInputFlow

import unnamed.PreferenceUtil

import validation.EmailValidation

/**
 * This is view model class for Email alert.
 * this class have no UI logic only we are validation and manage screen state.
 */
class EmailAlertViewModel(val repository: AlertRepository, val savedStateHandle: SavedStateHandle) :
    ViewModel () {
    /**
     * Set by callers; nothing in this class reads or writes it after construction.
     */
    var isEditing: Boolean = false
    /**
     * Written only by updateChangeFlag.
     */
    var hasUnsavedChanges: Boolean = false

    val formState = mutableStateOf(AlertFormState())
    /** The e-mail alerts screen's name for the add or edit request's state. */
    val addEmailState get() = formState
    private val refreshRequired = mutableStateOf(false)
    /** Whether leaving the e-mail alerts screen asks the screen beneath to read the list again. */
    fun isRefreshRequired(): MutableState<Boolean> = refreshRequired

    /**
     * This is use of focusField
     */
    val focusedField: MutableState<Boolean> by lazy {
        mutableStateOf(false)
    }

    val emailAddress = mutableStateOf("")
    /** This device's push token, which LoadEmailAddressCoroutine stores in [emailAddress]. */
    val pushToken get() = emailAddress
    val submitEnabled = mutableStateOf(true)
    val events = MutableSharedFlow<ScreenEvent>()
    val eventFlow = events.asSharedFlow()
    /**
     * Sent unchanged as alertTypeCodes in every request that saveAlerts builds, whatever the
     * action.
     */
    val preferenceCodes = listOf("04", "05", "12")

    /**
     * This is use for email input validation
     */
    val emailInput = SavedInputFlow.create(
        initialValue = null,
        savedStateHandle = savedStateHandle,
        key = "email1",
        viewModel = viewModelScope,
    )

    /***
     * This is use for name input validation
     */
    val nameInput = SavedInputFlow.create(
        initialValue = null,
        savedStateHandle = savedStateHandle,
        key = "name",
        viewModel = viewModelScope,
    )

    var ready = true
    /** The e-mail alerts screen's name for [ready]: every shown alert type is selected. */
    var selectAll: Boolean
        get() = ready
        set(value) { ready = value }
    /**
     * Indexed by alert position. buildAlertList treats a position beyond its size as unchecked.
     */
    val alertChecked = ArrayList<Boolean>()
    /**
     * Indexed like the list passed to updateChangeFlag. While it is empty, hasUnsavedChanges is
     * always false.
     */
    val editedFlags = ArrayList<Boolean>()
    val isLoading = mutableStateOf(false)
    /**
     * buildAlertList clears and rebuilds this list on each call, so callers snapshot it with
     * toList before the next rebuild.
     */
    val alertItems = ArrayList<DeliveryAlert>()
    val isCompleted = mutableStateOf(false)

    /**
     * -1 means nothing is selected.
     */
    val selectedIndex = mutableIntStateOf(-1)
    /** The e-mail alerts screen's names: the save check's message dialog, its message ([selectedIndex]) and the checked alert types. */
    val showDialog = mutableStateOf(false)
    val dialogPosition get() = selectedIndex
    val selectionList get() = alertChecked
    /** The push alerts screen's master switch, whether its checks were set from the preferences, and its save reminder. */
    val checkedState = mutableStateOf(false)
    var isInitialized = false
    val saveReminder = mutableStateOf<Boolean?>(false)
    init {

        if (savedStateHandle.get<FocusedTextField>("focusedTextField") == null) {
            FocusedTextField.USER_NAME
        }
        // The load runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            LoadEmailAddressCoroutine(this@EmailAlertViewModel).run()
        }

    }

    companion object {

        /**
         * Validates input values.
         *
         * @param name - Name of the user
         * @param emailId - Email address of the user
         * @return the field errors, or null when both inputs are valid
         */
        fun validateInputs(
            name: String,
            emailId: String,
        ): InputErrors? {
            // Only blankness is checked, so a name made only of spaces counts as missing.
            val nameError = if (name.isBlank()) {
                2131824217
            } else {
                null
            }
            val emailError = if (emailId.isBlank()) {
                2131822726
            } else {
                // "NOVAL" skips the restricted and format checks. The blank check above has
                // already run.
                if (emailId != "NOVAL") {
                    // validate email address
                    if (EmailValidation.isRestricted(emailId)) {
                        // The restricted check comes first, so a restricted address reports that
                        // error even if its format is also invalid.
                        2131825984
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(emailId).matches()) {
                        2131822731
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            // Returns null only when both fields pass. Otherwise both error fields are set, and a
            // null one clears that field's earlier error in showErrors.
            return if (nameError == null && emailError == null) {
                null
            } else {
                InputErrors(
                    emailError = emailError,
                    nameError = nameError,
                )
            }
        }

        /**
         * Copies the non e-mail destinations of the alert at [position];
         * alert types without e-mail get a single "None" destination per entry.
         */
        fun copyAlertDestinations(data: PreferencesDataModel, position: Int): ArrayList<AlertDestination> {
            val alertDestinationList = arrayListOf<AlertDestination>()

            // The loop runs once per existing destination, so a no-email type with three
            // destinations yields three "None" entries, and one with zero destinations yields
            // none.
            for (j in PreferenceUtil.getDeliveryAlert(data, position).alertDestinations.indices) {
                if (PreferenceUtil.getDeliveryAlert(data, position).type in AlertTypes.noEmailTypes) {
                    alertDestinationList.add(
                        AlertDestination(
                            sendBy = "OO",
                            sendByDescription = "None",
                            removeDestination = false,
                            sendTo = emptyList()
                        )
                    )
                } else if (PreferenceUtil.getDeliveryAlert(data, position).alertDestinations[j].sendBy != "04") {
                    // "04" destinations are dropped here; buildAlertList adds them back, one per
                    // current recipient.
                    alertDestinationList.add(
                        AlertDestination(
                            sendBy = PreferenceUtil.getDeliveryAlert(data, position).alertDestinations[j].sendBy,
                            sendByDescription = PreferenceUtil.getDeliveryAlert(data, position).alertDestinations[j].sendByDescription,
                            sendTo = PreferenceUtil.getDeliveryAlert(data, position).alertDestinations[j].sendTo,
                            name = PreferenceUtil.getDeliveryAlert(data, position).alertDestinations[j].name,
                            locale = PreferenceUtil.getDeliveryAlert(data, position).alertDestinations[j].locale
                        )
                    )
                }
            }
            return alertDestinationList
        }
    }


    /**
     * fetch enrollment Number
     */
    fun loadEnrollmentNumber(): String {
        var enrollmentNumber = ""
        runBlocking {
            val userDataPreference = repository.getUserDataPreference()
            if(!userDataPreference.enrollmentNumber.isBlank() ) {
                enrollmentNumber = userDataPreference.enrollmentNumber
            }
        }
        return enrollmentNumber
    }

    /**
     * This is use validate inputs and show error message on field
     * @param errors this is error message of field
     */
    fun showErrors(errors: InputErrors) {

        nameInput.value = nameInput.value.copy(errorId = errors.nameError)
        emailInput.value = emailInput.value.copy(errorId = errors.emailError)
    }

    /** The add-e-mail form's fields: typing clears a field's message, its keyboard key moves on or closes. */
    /** The add-e-mail form opened on an address of the list: its address and name fill the fields. */
    fun setInitialInputs(email: String, name: String) {
        if (email.isNotEmpty()) onEmailEntered(email)
        if (name.isNotEmpty()) onNameEntered(name)
    }

    fun onNameEntered(name: String) {
        nameInput.value = nameInput.value.copy(name, null)
    }

    fun onEmailEntered(email: String) {
        emailInput.value = emailInput.value.copy(email, null)
    }

    fun onNameFocus(state: FocusState) {
        focusedField.value = state.isFocused
    }

    fun onEmailFocus(state: FocusState) {
        focusedField.value = state.isFocused
    }

    fun onNameImeActionClick() {
        viewModelScope.launch { events.emit(ScreenEvent.TextFieldFocused(FieldKey.EMAIL_ID)) }
    }

    fun onEmailImeActionClick() {
        viewModelScope.launch { events.emit(ScreenEvent.Default) }
    }

    /***
     * This method use for update email address value
     */
    fun updateEmailInput(emailid: String){
        emailInput.value = emailInput.value.copy(
            emailid.trim(),
            null
        )
    }

    /**
     * This is main method for save alert. the current method have multiple condition
     *
     * 1. isStandAloneEnrollmentFlow true :- it means its standAlone flow here we need to submit our own request
     * but here we have multiple requests becoz we have multiple enrollment.
     *
     * 2. second scenario in which we only processing one request our requestBuilder look like this and
     * we submit request using this requestBuilder. and the same method use for edit and remove.
     *
     * in last submitEnrollment submit request one by one so we have loop.
     *
     * @param uiState this is ui state which is use in our screen.
     * @param currentAlertData this use for common operation
     */
    fun saveAlerts(uiState: AlertUiState.AddEmail, currentAlertData: PreferencesDataModel) {

        // The action picks the branch. Values other than "REMOVE" and "EDIT" build and send
        // nothing.
        val zipCode = uiState.action
        val enrollmentNumber = uiState.enrollmentNumber
        val name = uiState.name
        val emailId = uiState.emailId
        val isDelete = zipCode == "REMOVE"



        val requestBuilder = preferenceCodes
        if(isDelete){
            var deliveryAlert  = arrayListOf<DeliveryAlert>()
            // One DeliveryAlert per alert of this enrollment, kept in the same order.
            for (position in uiState.alerts[enrollmentNumber].orEmpty().indices) {

                val alertData = arrayListOf<AlertDestination>()

                // alertDestinations[0] needs each alert to have at least one destination. The
                // alert gets "None" only when recipients is not empty and the alert is already
                // "None" or of a no-email type.
                if ((uiState.recipients.isNotEmpty())&&
                    (
                            uiState.alerts[enrollmentNumber].orEmpty()[position].alertDestinations[0].sendBy =="OO" ||
                                    uiState.alerts[enrollmentNumber].orEmpty()[position].type in AlertTypes.noEmailTypes)) {

                    alertData.add(
                        AlertDestination(
                            sendBy = "OO",
                            sendByDescription = "None",
                            sendTo = emptyList(),
                            name = uiState.name
                        )
                    )
                } else {
                    if (uiState.recipients[enrollmentNumber]?.isNotEmpty() == true) {
                        for (i in uiState.recipients[enrollmentNumber].orEmpty().indices) {
                            // The recipient whose trimmed address equals emailId is left out of
                            // the removal request; every other recipient is kept.
                            if (uiState.recipients[enrollmentNumber].orEmpty()[i].email.trim() != emailId
                            ) {

                                val sendTo = listOf(uiState.recipients[enrollmentNumber].orEmpty()[i].email)
                                val sendName = uiState.recipients[enrollmentNumber].orEmpty()[i].name ?: ""

                                sendTo.let {
                                    AlertDestination(
                                        sendBy = "04",
                                        sendByDescription = "E\u2013Mail",
                                        sendTo = it,
                                        name = sendName,
                                        locale = LocaleSettings.locale,
                                    )
                                }.let {
                                    alertData.add(
                                        it
                                    )
                                }
                            }
                        }

                        // If every recipient matched emailId, fall back to emailId alone, so the
                        // alert never goes out without an e-mail destination.
                        if(alertData.isEmpty()){
                            val sendTo = listOf(emailId)

                            sendTo.let {
                                AlertDestination(
                                    sendBy = "04",
                                    sendByDescription = "E\u2013Mail",
                                    sendTo = it,
                                    name = uiState.name,
                                    locale = LocaleSettings.locale,
                                    removeDestination = false
                                )
                            }.let {
                                alertData.add(
                                    it
                                )
                            }
                        }
                    } else {
                        val sendTo = listOf(emailId)
                        sendTo.let {
                            AlertDestination(
                                sendBy = "04",
                                sendByDescription = "E\u2013Mail",
                                sendTo = it,
                                name = uiState.name,
                                locale = LocaleSettings.locale,
                                removeDestination = false
                            )
                        }.let {
                            alertData.add(
                                it
                            )
                        }
                    }
                }

                // Destinations that are neither "None" nor e-mail are carried over unchanged after
                // the e-mail entries.
                for (i in uiState.alerts[enrollmentNumber].orEmpty()[position].alertDestinations.indices) {
                    if (uiState.alerts[enrollmentNumber].orEmpty()[position].alertDestinations[i].sendBy != "OO" &&  uiState.alerts[enrollmentNumber].orEmpty()[position].alertDestinations[i].sendBy !="04"){
                        val enrollmentNumberDestination  = uiState.alerts[enrollmentNumber].orEmpty()[position].alertDestinations[i]

                        alertData.add(
                            AlertDestination(
                                sendBy = enrollmentNumberDestination.sendBy,
                                sendByDescription = enrollmentNumberDestination.sendByDescription,
                                sendTo = enrollmentNumberDestination.sendTo,
                                name = enrollmentNumberDestination.name,
                                locale = enrollmentNumberDestination.locale
                            )
                        )
                    }
                }

                deliveryAlert.add(
                    DeliveryAlert(
                        alertDestinations = alertData,
                        type = uiState.alerts[enrollmentNumber].orEmpty()[position].type,
                        typeDescription = uiState.alerts[enrollmentNumber].orEmpty()[position].typeDescription
                    )
                )

            }
            val enrollmentRequestInformation = EnrollmentRequestInformation(
                enrollmentNumber = enrollmentNumber, syleRix = deliveryAlert.toList()
            )
            val enrollmentRequestDataModel = EnrollmentAlertRequest(
                supportedMediaTypes = requestBuilder, enrollmentInformation = enrollmentRequestInformation
            )

            submitEnrollment(
                name = name, emailId = emailId, enrollmentRequestDataModel =  listOf(
                    enrollmentRequestDataModel
                ))

        }else if (zipCode == "EDIT"){

            // One request per enrollment. deliveryAlertList is the same list as alertItems, and
            // buildAlertList refills it, so toList takes this enrollment's snapshot.
            if (uiState.isStandAloneEnrollmentFlow) {
                submitEnrollment(
                    enrollmentRequestDataModel = uiState.enrollments?.map { enrollmentNumberData ->
                        val deliveryAlertList = this.alertItems
                        buildAlertList(uiState , enrollmentNumberData)
                        val enrollmentRequestInformation = EnrollmentRequestInformation(
                            enrollmentNumber = enrollmentNumberData.getEnrollmentsInfoResponse.enrollmentNumber,
                            syleRix = deliveryAlertList.toList()
                        )
                        EnrollmentAlertRequest(
                            supportedMediaTypes = requestBuilder,
                            enrollmentInformation = enrollmentRequestInformation
                        )
                    }.orEmpty(),
                    name = name,
                    emailId = emailId
                )
            } else {
                // This must run before alertItems.toList below, or the request carries the
                // previous build.
                buildAlertList(uiState = uiState, currentAlertData)
                val enrollmentRequestInformation = EnrollmentRequestInformation(
                    enrollmentNumber = enrollmentNumber, syleRix = alertItems.toList()
                )
                val enrollmentRequestDataModel = EnrollmentAlertRequest(
                    supportedMediaTypes = requestBuilder, enrollmentInformation = enrollmentRequestInformation
                )

                submitEnrollment(
                    name = name, emailId = emailId, enrollmentRequestDataModel =  listOf(
                        enrollmentRequestDataModel
                    ))

            }
        }
    }

    /**
     * This method is use for submit enrollment request to backend
     * @param name this is user name
     * @param  emailId  this email address of user
     * @param enrollmentRequestDataModel this is requestData model for update API
     */
    fun submitEnrollment(
        name: String,
        emailId: String,
        enrollmentRequestDataModel: List<EnrollmentAlertRequest>
    ) {

        // Validation is done once here, so invalid input blocks every request in the list and only
        // shows field errors.
        validateInputs(name, emailId)?.let {
            showErrors(it)
        } ?: run {
            if (enrollmentRequestDataModel.size == 1) {
                val request = enrollmentRequestDataModel.last()
                viewModelScope.launch {
                    request.apply {
                        send(this)
                    }
                }
            } else {
                viewModelScope.launch {
                    // Requests are sent in list order within a single coroutine.
                    enrollmentRequestDataModel.onEach { alertRequest ->
                        send(alertRequest)
                    }
                }
            }
        }
    }

    /** Sends [request]; the add or edit request's state ([formState]) follows it. */
    private suspend fun send(request: EnrollmentAlertRequest) {
        formState.value = AlertFormState(loading = true)
        val result = repository.updateEnrollmentAlert(enrollmentRequestAlertModel = request)
        formState.value = if (result is Resource.Success) {
            AlertFormState(enrollmentResponse = result.data as EnrollmentUpdatesResponse?)
        } else {
            AlertFormState(error = true, errorCode = result.errorCode)
        }
    }

    /** The enrollment an e-mail list's removal is sent for. */
    fun currentEnrollmentNumber(): String = loadEnrollmentNumber()

    /**
     * This is use for create modification request for current enrollment number
     * this change alert count not alert type.
     *
     * @param uiState this is ui state
     * @param enrollment This is current enrollment data
     */
    fun buildAlertList(uiState: AlertUiState.AddEmail, enrollment: PreferencesDataModel) {
        // Cleared first so repeated calls do not accumulate alerts.
        this.alertItems.clear()
        // Positions come from uiState.enrollmentNumber but are read under the enrollment's own
        // number below, so both lists must have at least this many alerts.
        for (index in uiState.alerts[uiState.enrollmentNumber].orEmpty().indices) {
            val checked = if (index in alertChecked.indices) alertChecked[index] else false
            val copy = copyAlertDestinations(enrollment, index)

            val alertTypeList = uiState.alerts[enrollment.getEnrollmentsInfoResponse.enrollmentNumber] ?: ArrayList()
            if (!(alertTypeList[index].type in AlertTypes.noEmailTypes)) {
                val emailAddresses  =  uiState.recipients[enrollment.getEnrollmentsInfoResponse.enrollmentNumber] ?: listOf()
                // One e-mail destination per recipient, appended after the copied non-email
                // destinations, all sharing this alert's checked flag.
                emailAddresses.forEach {
                    val sendTo = listOf(it.email)
                    val name = it.name ?: ""
                    sendTo.let {
                        AlertDestination(
                            sendBy = "04",
                            sendByDescription = "E\u2013Mail",
                            sendTo = it,
                            name = name,
                            locale = LocaleSettings.locale,
                            removeDestination = !checked
                        )
                    }.let {
                        copy.add(
                            it
                        )
                    }
                }
            }

            this.alertItems.add(
                DeliveryAlert(
                    alertDestinations = copy,
                    type = PreferenceUtil.getDeliveryAlert(enrollment, index).type,
                    typeDescription = PreferenceUtil.getDeliveryAlert(enrollment, index).typeDescription
                )

            )
        }
    }

    /**
     * Updates the change flag: true when every set entry of the list is flagged as edited
     */
    /** The push alerts screen's form: the shown alerts, null where an alert is not shown. */
    @JvmName("updateChangeFlagOfAlerts")
    fun updateChangeFlag(list: ArrayList<DeliveryAlert?>) = updateChangeFlag(list.mapTo(ArrayList<Boolean?>()) { it?.let { true } })

    fun updateChangeFlag(list: ArrayList<Boolean?>) {

        // Entries of list that are null are ignored, and each remaining index must exist in
        // editedFlags. Example: list [true, null, false] with flags [true, false, true] checks
        // indices 0 and 2, giving true. A list with only nulls also gives true.
        hasUnsavedChanges = editedFlags.takeIf { it.isNotEmpty() }?.let { flags ->
            list.indices.filter { t -> list[t] != null }.all { t -> flags[t] }
        }?:false
    }
}
