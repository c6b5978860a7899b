package sysator

import androidx.compose.runtime.mutableStateOf
import android.content.Context
import androidx.compose.ui.focus.FocusState
import androidx.navigation.NavController
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryInstructions
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDeliveryInstructions
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

import app.support.FieldKey

import dagger.hilt.android.lifecycle.HiltViewModel

import delivery.instructions.DeliveryPreferenceState
import delivery.instructions.GetBrineRenState
import delivery.instructions.SubmitDeliveryState


import app.caltarix.BrineRenApiState
import com.galberio.mobile.android.preferences.brineren.model.LeaveAt
import app.caltarix.LeaveAtApiState as LeaveAtState

import java.util.UUID
import java.util.regex.Pattern

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import app.service.contract.DeliveryInstructionsService
import app.service.contract.BrineRenService

import tracing.TraceContext

@HiltViewModel
class SysaTorViewModel
    @Inject
    constructor(
        internal val repository: DeliveryInstructionsService,
        internal val brineRenRepository: BrineRenService,
        private val handle: SavedStateHandle,
    ) : ViewModel() {
        var isInitialized = false

        private val _isSaving = mutableStateOf(false)
        val isSaving = _isSaving
        private val _isRefreshing = mutableStateOf(false)
        val isRefreshing = _isRefreshing
        val hasError = mutableStateOf(false)
        val isDirty = mutableStateOf(false)
        private val _selectedOption = mutableStateOf<Int?>(null)
        val selectedOption = _selectedOption
        private val _userPreferences = mutableStateOf(UserDataPreference())
        val userPreferences = _userPreferences

        // Unbuffered rendezvous channel, so a send suspends until a collector of eventFlow
        // receives it. receiveAsFlow hands each event to only one collector.
        internal val eventChannel = Channel<Any>()
        val eventFlow = eventChannel.receiveAsFlow()

        val premiumState = mutableStateOf(BrineRenApiState())
        val promoState = mutableStateOf(LeaveAtState())
        private val _saveDialogState = mutableStateOf(GetBrineRenState())
        val saveDialogState = _saveDialogState
        val searchQuery = mutableStateOf("")

        val isFieldFocused = mutableStateOf(false)

        val noteText = mutableStateOf("")
        val contactText = mutableStateOf("")
        val locationText = mutableStateOf("")
        val isEditing = mutableStateOf(false)

        val isEnabled = mutableStateOf(true)
        val isSubmitting = mutableStateOf(false)
        val isSuccess = mutableStateOf(false)
        val hasPendingChanges = mutableStateOf(false)
        var selectedIndex = -1
        var lastInput = ""

        init {
            // Falls back to USER_NAME when no focused field was saved in the handle, such as on
            // the first creation.
            val focusedTextField = handle.get<FieldKey>("focusedTextField") ?: FieldKey.USER_NAME

            // Each ViewModel instance starts its own trace under a random id. savePreferences
            // later annotates it through TraceContext.current().
            TraceContext.startTrace(
                "Flow: Driver Instructions",
                UUID.randomUUID().toString(),
            )
            viewModelScope.launch {
            }
        }

        private val _leaveAtValue = mutableStateOf("")
        val leaveAtValue = _leaveAtValue
        private val _leaveAtCode = mutableStateOf("")
        val leaveAtCode = _leaveAtCode
        private val _isLeaveAtVisible = mutableStateOf(false)
        val isLeaveAtVisible = _isLeaveAtVisible

        fun setLeaveAtValue(selectedItem: String) {
            _leaveAtValue.value = selectedItem
        }

        fun setLeaveAtCode(selectedItemCode: String) {
            _leaveAtCode.value = selectedItemCode
        }

        val navigationChannel = Channel<Any>(3)

        // Allowed characters for package instructions, at most 57 of them
        private val instructionPattern = Pattern.compile("^[A-Za-z0-9#!_$~`%^();:,.@*?+= \\-]{0,57}$")

        private val _additionalInstructions = mutableStateOf("")
        val additionalInstructions = _additionalInstructions
        private val _packageInstructions = mutableStateOf("")
        val packageInstructions = _packageInstructions
        private val _submitDeliveryState = mutableStateOf(SubmitDeliveryState())
        val submitDeliveryState = _submitDeliveryState

        fun savePreferences(preferences: DeliveryPreferenceState.SaveDeliveryPreference) {
            // Record the selected leave-at value and code on the current trace
            TraceContext.current()?.putAttribute("Leave At Value", _leaveAtValue.value)
            TraceContext.current()?.putAttribute("Leave At Code", _leaveAtCode.value)

            // For all future packages, two updates are issued: one scoped to this package only,
            // then one with isAllPackages true. Each runs in its own coroutine, so the order in
            // which they complete is not guaranteed.
            if (preferences.isAllPackages) {
                TraceContext.current()
                    ?.putAttribute("Driver Instructions Preferences", "Save Preferences: Action Tray - All Future Packages")
                // Apply the instructions to this package on its own as well
                updateDeliveryInstructions(
                    isAllPackages = false,
                    leaveAtCode = preferences.leaveAtCode,
                    leaveAtLoc = preferences.leaveAtLoc,
                    trackingNumber = preferences.trackingNumber,
                    packageInstruction = preferences.customerInstruction,
                )
            } else {
                TraceContext.current()?.putAttribute("Driver Instructions Preferences", "Save Preferences: Action Tray - Just This Package")
            }
            updateDeliveryInstructions(
                isAllPackages = preferences.isAllPackages,
                leaveAtCode = preferences.leaveAtCode,
                leaveAtLoc = preferences.leaveAtLoc,
                trackingNumber = preferences.trackingNumber,
                packageInstruction = preferences.customerInstruction,
            )
        }

        // Fire-and-forget: the result of the repository call is neither observed nor surfaced
        // through state here. The work is cancelled with viewModelScope when the ViewModel is
        // cleared.
        private fun updateDeliveryInstructions(
            isAllPackages: Boolean,
            leaveAtCode: String?,
            leaveAtLoc: String?,
            trackingNumber: String?,
            packageInstruction: String?,
        ) {
            viewModelScope.launch {
                brineRenRepository.updateDeliveryInstructions(
                    isAllPackages,
                    leaveAtCode,
                    leaveAtLoc,
                    trackingNumber,
                    packageInstruction,
                )
            }
        }

        // Any input is accepted here, unlike setPackageInstructions, which validates against
        // instructionPattern.
        fun setAdditionalInstructions(input: String) {
            _additionalInstructions.value = input
            isDirty.value = true
        }

        fun setPackageInstructions(input: String) {
            // Input that fails the pattern is dropped: the previous value stays and isDirty is not
            // set. An empty string matches, so clearing the field is always accepted.
            val matcher = instructionPattern.matcher(input)
            if (matcher.matches()) {
                _packageInstructions.value = input
                isDirty.value = true
            }
        }
    
        // The driver instructions screen of one package (TrackDestination.TrackingSysaTorScreen):
        // the instructions typed for the driver, where the package is left, the gate code, and
        // the save of them all on the package.

        /** The events the screen collects: each clears the focus and hides the keyboard. */
        val events get() = eventFlow
        /** The instructions typed for the driver: the package instructions that setPackageInstructions checks. */
        val instructionsText get() = _packageInstructions
        val packageInstructionsState get() = _packageInstructions
        val userDataPreference get() = _userPreferences
        val userPreferencesState get() = _userPreferences
        val leaveAtValueState get() = _leaveAtValue
        val leaveAtCodeState get() = _leaveAtCode
        val leaveAtState = promoState
        val pendingState = _userPreferences
        /** The save's progress and result, as the submit collector leaves it. */
        val submitState = _submitDeliveryState
        /** The save of the instructions as the screen's effects read it: loading, then a success or an error. */
        val brineRenState = mutableStateOf(GetBrineRenState())
        /** The instructions the package had when the screen opened. */
        val savedInstructions = mutableStateOf("")
        val hasExistingInstructions = mutableStateOf(false)
        val hasUnsavedChanges get() = isDirty
        val showExitDialog = mutableStateOf(false)
        val isNotificationHandled = mutableStateOf(false)
        var countryCode = ""
        val selectedDropOffLocation = mutableStateOf("")
        private var savedDropOffLocation = ""
        val showSecurityGateCode = mutableStateOf(false)
        val isSecurityCodeSaved = mutableStateOf(false)
        val isSecurityCodeVisible = mutableStateOf(false)
        val isSecurityCodeError = mutableStateOf(false)
        val showSecurityCodeInfoDialog = mutableStateOf(false)
        val securityCode = mutableStateOf("")

        private var instructionsTaken = false

        /** Whether the view model was set up; the action tray clears it as it is dismissed. */
        var initialized: Boolean
            get() = isInitialized
            @JvmName("setInitializedAgain")
            set(value) {
                isInitialized = value
            }

        /** The saved state under the argument order its callers use: the value, then the key. */
        inner class SavedState {
            fun put(value: Any?, key: String) {
                handle[key] = value
            }
        }

        val savedState = SavedState()

        fun setSearchQuery(trackingNumber: String) {
            searchQuery.value = trackingNumber
        }

        /**
         * Takes the package's instructions as the screen opens: the saved note for the driver,
         * where it is left and whether a gate code is kept. Only the first call counts, so a
         * recomposition does not undo what the user typed.
         */
        fun initInstructions(instructions: ShipmentDeliveryInstructions?, dropOffLocation: String, gateCodeEligible: Boolean, gateCodeExists: Boolean) {
            if (instructionsTaken) return
            instructionsTaken = true
            val note = instructions?.customerInstruction.orEmpty()
            savedInstructions.value = note
            _packageInstructions.value = note
            hasExistingInstructions.value = note.isNotEmpty() || instructions?.leaveAtDescription.orEmpty().isNotEmpty()
            savedDropOffLocation = instructions?.leaveAtDescription?.ifEmpty { null } ?: dropOffLocation
            selectedDropOffLocation.value = savedDropOffLocation
            _leaveAtCode.value = instructions?.leaveAtCode.orEmpty()
            _leaveAtValue.value = savedDropOffLocation
            showSecurityGateCode.value = gateCodeEligible || gateCodeExists
            isSecurityCodeSaved.value = gateCodeExists
            viewModelScope.launch { loadPreferenceValue(this@SysaTorViewModel) }
        }

        fun loadBottomSheetMessage(): String = selectedDropOffLocation.value

        fun onCancelClick(navController: NavController, isFromTrackList: Boolean, scope: CoroutineScope) {
            if (isDirty.value) {
                showExitDialog.value = true
            } else {
                navController.popBackStack()
            }
        }

        fun onExitConfirmed(navController: NavController, isFromTrackList: Boolean) {
            showExitDialog.value = false
            isDirty.value = false
            navController.popBackStack()
        }

        fun onExitDismissed() {
            showExitDialog.value = false
        }

        fun onScreenDisposed() {
            viewModelScope.launch { sendScreenEvent(this@SysaTorViewModel) }
        }

        fun onNotificationAddBrineRen() {
            isNotificationHandled.value = true
        }

        fun onDropOffLocationFieldClick() {
            eventChannel.trySend(ScreenEvent.Default)
        }

        fun onDropOffLocationImeAction() {
            eventChannel.trySend(ScreenEvent.Default)
        }

        fun onDropOffLocationClick() {
            isFieldFocused.value = true
        }

        fun onDropOffLocationSelected(location: String) {
            selectedDropOffLocation.value = location
            _leaveAtValue.value = location
            isDirty.value = true
        }

        fun dismissChangeLocationDialog() {
            selectedDropOffLocation.value = savedDropOffLocation
            _leaveAtValue.value = savedDropOffLocation
        }

        fun toggleSecurityCodeVisibility() {
            isSecurityCodeVisible.value = !isSecurityCodeVisible.value
        }

        /** A saved gate code cannot be read back: tapping it explains so instead. */
        fun onSecurityCodeFieldClick() {
            if (isSecurityCodeSaved.value) showSecurityCodeInfoDialog.value = true
        }

        fun onSecurityGateCodeImeActionClick() {
            eventChannel.trySend(ScreenEvent.Default)
        }

        fun dismissSecurityCodeInfoDialog() {
            showSecurityCodeInfoDialog.value = false
        }

        /** Cancelling the explanation clears the saved code, so a new one can be typed. */
        fun onSecurityCodeInfoCancel() {
            showSecurityCodeInfoDialog.value = false
            isSecurityCodeSaved.value = false
            securityCode.value = ""
        }

        fun onSecurityCodeFocusChanged(focusState: FocusState) {
            isFieldFocused.value = focusState.isFocused
        }

        fun onTrackingSecurityCodeEntered(code: String) {
            securityCode.value = code
            isSecurityCodeError.value = code.isNotEmpty() && !instructionPattern.matcher(code).matches()
            isDirty.value = true
        }

        /**
         * The save button: with nothing entered it asks for at least one instruction (selectedOption,
         * a string id); a changed drop-off location asks first (bottom sheet) whether it is for
         * this package alone or for all future packages; otherwise the instructions are saved on
         * this package.
         */
        fun onSaveClick(
            scope: CoroutineScope,
            trackingNumber: String,
            dropOffLocation: String?,
            openBottomSheet: () -> Job,
            instructions: ShipmentDeliveryInstructions?,
            navController: NavController,
            isFromTrackList: Boolean,
            context: Context,
        ) {
            eventChannel.trySend(ScreenEvent.Default)
            // Nothing to send (no instructions, place or gate code): BrineRenSubmitAction's prompt,
            // in the state it puts it in.
            if (_packageInstructions.value.isBlank() && selectedDropOffLocation.value.isEmpty() && securityCode.value.isEmpty()) {
                selectedOption.value = R.string.delivery_instructions_enter_at_least_one
                return
            }
            selectedOption.value = null
            if (selectedDropOffLocation.value.isNotEmpty() && selectedDropOffLocation.value != savedDropOffLocation &&
                instructions?.applyToStandingOrder == true) {
                openBottomSheet()
            } else {
                scope.launch { saveInstructions(trackingNumber, false) }
            }
        }

        suspend fun saveDropOffLocation(trackingNumber: String, isAllPackages: Boolean, navController: NavController) {
            saveInstructions(trackingNumber, isAllPackages)
        }

        /** Sends the instructions, the leave-at place and a new gate code for [trackingNumber]. */
        private suspend fun saveInstructions(trackingNumber: String, isAllPackages: Boolean) {
            brineRenState.value = GetBrineRenState(loading = true)
            val instructions = DeliveryInstructions(
                applyToAllShipments = isAllPackages,
                leaveAtCode = _leaveAtCode.value,
                leaveAtDescription = selectedDropOffLocation.value,
                securityCode = securityCode.value,
                customerInstruction = _packageInstructions.value,
            )
            (repository.submitDeliveryInstructions(instructions, trackingNumber) as Flow<Resource<*>>)
                .collect(SubmitDeliveryInstructionsCollector(this))
            val result = _submitDeliveryState.value
            val success = result.response?.response?.success == true && !result.error
            if (success) {
                isDirty.value = false
                savedInstructions.value = _packageInstructions.value
            }
            brineRenState.value = GetBrineRenState(error = !success, loading = false,
                errorCode = result.errorCode, isSuccess = success)
        }

        fun resetSubmitDeliveryState() {
            _submitDeliveryState.value = SubmitDeliveryState()
            brineRenState.value = GetBrineRenState()
        }

        // The leave-at preference of the member's enrollment (app/brineren's driver instructions
        // screen): the places offered, the one chosen, and its save on the enrollment.

        /** The save's progress and answer, as FetchBrineRenCollector leaves it. */
        val brineRenApiState get() = premiumState
        val selectedDescription = mutableStateOf("")
        val selectedCode = mutableStateOf("")
        val isChanged = mutableStateOf(false)
        val errorMessage = mutableStateOf<String?>(null)
        /** Whether the place chosen needs the release without a signature (its asrrequired). */
        val isLeaveAtVisibleState get() = _isLeaveAtVisible
        /** The security code the save sends along: none is typed on this screen. */
        val inputWrapper = mutableStateOf(mutableStateOf(""))

        /** Reads the places the member may choose from. */
        fun getPreferenceData() {
            viewModelScope.launch { fetchLeaveAt(this@SysaTorViewModel) }
        }

        /** A place chosen from the menu; choosing the one shown already ([placeholder]) changes nothing. */
        fun onLeaveAtSelected(option: LeaveAt, placeholder: String) {
            selectedDescription.value = option.description
            selectedCode.value = option.code
            _leaveAtCode.value = option.code
            _leaveAtValue.value = option.description
            _isLeaveAtVisible.value = option.asrrequired
            isChanged.value = option.description != placeholder
            isDirty.value = isChanged.value
            errorMessage.value = null
        }

        fun updateLeaveAt(code: String, changed: Boolean) {
            selectedCode.value = code
            isChanged.value = changed
        }
    }
