package sysator

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

import app.support.FieldKey

import dagger.hilt.android.lifecycle.HiltViewModel

import delivery.instructions.DeliveryPreferenceState
import delivery.instructions.GetBrineRenState
import delivery.instructions.SubmitDeliveryState

import app.additionaloptions.ChannelFactory

import app.caltarix.BrineRenApiState
import app.caltarix.LeaveAtState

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
        private val repository: DeliveryInstructionsService,
        private val brineRenRepository: BrineRenService,
        private val handle: SavedStateHandle,
    ) : ViewModel() {
        var isInitialized = false

        private val _isSaving = mutableStateOf(false)
        val isSaving = _isSaving
        private val _isRefreshing = mutableStateOf(false)
        val isRefreshing = _isRefreshing
        val hasError = mutableStateOf(false)
        val isDirty = mutableStateOf(false)
        private val _selectedOption = mutableStateOf<String?>(null)
        val selectedOption = _selectedOption
        private val _userPreferences = mutableStateOf(UserDataPreference())
        val userPreferences = _userPreferences

        // Unbuffered rendezvous channel, so a send suspends until a collector of eventFlow
        // receives it. receiveAsFlow hands each event to only one collector.
        private val eventChannel = Channel<Any>()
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

        val navigationChannel = ChannelFactory.create(3, null)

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
                    packageInstruction = preferences.packageInstruction,
                )
            } else {
                TraceContext.current()?.putAttribute("Driver Instructions Preferences", "Save Preferences: Action Tray - Just This Package")
            }
            updateDeliveryInstructions(
                isAllPackages = preferences.isAllPackages,
                leaveAtCode = preferences.leaveAtCode,
                leaveAtLoc = preferences.leaveAtLoc,
                trackingNumber = preferences.trackingNumber,
                packageInstruction = preferences.packageInstruction,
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
    }
