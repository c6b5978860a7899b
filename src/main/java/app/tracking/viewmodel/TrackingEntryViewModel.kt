package app.tracking.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem
import app.login2.InputFlows
import app.login2.InputWrapperUpdater
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.tracking.nickname.AddNicknameState
import app.tracking.nickname.NicknameState
import app.service.contract.SessionService
import app.service.contract.TrackingItemStore
import app.support.DateTimeUtil
import app.support.FieldKey
import android.content.Context
import androidx.compose.ui.focus.FocusState
import app.support.Analytics
import app.support.AnalyticsMapper

/**
 * ViewModel for managing tracking data entry state.
 * This ViewModel handles user input, preferences, and state for adding tracking numbers.
 */
class TrackingEntryViewModel(
    val repository: SessionService,
    val trackHistoryRepository: TrackingItemStore,
    handle: SavedStateHandle,
) : ViewModel() {
    /**
     * Backed by the saved state handle under "nickName", so the entered nickname can outlive
     * process recreation.
     */
    val nickNameState: MutableStateFlow<InputWrapper> =
        InputFlows.createInputFlow(handle, "nickName", viewModelScope)

    init {
        // Looked up but never read.
        val fieldKey = FieldKey.USER_NAME
    }

    val displayText: MutableState<String> = mutableStateOf("")

    /**
     * Unbuffered channel: send suspends until a collector of eventFlow receives, and each event
     * goes to one collector only.
     */
    private val events = Channel<NicknameState>()

    val eventFlow: Flow<NicknameState> = events.receiveAsFlow()

    val userPreference: MutableState<UserDataPreference> =
        mutableStateOf(UserDataPreference())

    val userPreferenceState: MutableState<UserDataPreference>
        get() {
            return userPreference
        }

    val dialogState: MutableState<AddNicknameState> =
        mutableStateOf(AddNicknameState())

    val dialogStateView: MutableState<AddNicknameState>
        get() {
            return dialogState
        }

    /**
     * Preferences stay at the default UserDataPreference() until this load completes.
     */
    init {
        viewModelScope.launch {
            userPreference.value = repository.getUserDataPreference()
        }
    }

    fun refreshNickname() {
        // The send runs in a coroutine, so displayText below is updated before the event is
        // delivered.
        viewModelScope.launch {
            events.send(NicknameState.Empty)
        }
        // Trimmed, so leading and trailing spaces never reach the display text.
        displayText.value = nickNameState.value.value.trim()
    }

    fun onInputChanged(input: String) {
        InputWrapperUpdater.update(nickNameState.value, input, null, nickNameState, null)
    }

    /**
     * Saves the tracking number through the track history repository and publishes the outcome
     * to the dialog state.
     */
    fun addTrackingNumber(
        trackingNumber: String,
        defaultPreference: Boolean,
        nicknameRequired: Boolean,
    ) {
        // Set synchronously before the launch, so the in-progress state shows before any
        // repository call.
        dialogState.value = AddNicknameState(isLoading = true)

        viewModelScope.launch {
            val currentItem =
                TrackingItem(
                    id =
                        UUID.randomUUID().toString(),
                    trackingNumber =
                        trackingNumber,
                    nickname =
                        nickNameState.value.value.trim(),
                    timeStamp =
                        DateTimeUtil.getIsoNow(),
                )

            // Marking the item as the tracked one happens before saving and regardless of the save
            // result.
            if (defaultPreference) {
                trackHistoryRepository.setTrackingItem(currentItem)
            }

            val status = trackHistoryRepository.saveTrackingItem(currentItem)

            if (status) {
                // Blank is checked on the nickname that was saved with the item.
                if (currentItem.nickname.isBlank()) {
                    dialogState.value = AddNicknameState(isRemoveSuccess = true, isRemoval = true)
                } else {
                    dialogState.value = AddNicknameState(isSaveSuccess = true)
                }
            } else {
                // A failed save reports the error, whatever nicknameRequired was.
                dialogState.value = AddNicknameState(isError = true)
            }
        }
    }

    /** Focus requests for the nickname field: true focuses it, false clears focus and hides the keyboard. */
    private val focusRequests = Channel<Boolean>()

    val focusEvents: Flow<Boolean> = focusRequests.receiveAsFlow()

    /** Whether the nickname field holds the focus. */
    val isNicknameFocused: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Fills the field with the nickname that the track history keeps for [trackingNumber], if the
     * field is still empty, and moves the focus to it.
     */
    suspend fun getNickData(trackingNumber: String) {
        if (nickNameState.value.value.isEmpty()) {
            trackHistoryRepository.loadTrackingItem()
                .firstOrNull { it.trackingNumber == trackingNumber && it.nickname.isNotEmpty() }
                ?.let { onInputChanged(it.nickname) }
        }
        focusRequests.send(true)
    }

    fun onNicknameFocusChanged(focusState: FocusState) {
        isNicknameFocused.value = focusState.isFocused
    }

    /** The keyboard's done action: the field lets go of the focus. */
    fun onNickNameImeActionClick() {
        viewModelScope.launch { focusRequests.send(false) }
    }

    /** Removes the nickname of [trackingNumber]: the number is saved again with an empty nickname. */
    fun removeNickname(trackingNumber: String, isFromDetailsScreen: Boolean) {
        onInputChanged("")
        addTrackingNumber(trackingNumber, isFromDetailsScreen, false)
    }

    /** Reports the choice of the remove action, on the screen it was made from. */
    fun trackRemoveNicknameClick(context: Context, isFromDetailsScreen: Boolean) {
        val properties = AnalyticsMapper.eventProperties(
            userPreference.value,
            if (isFromDetailsScreen) "TrackDetails/AddNickName/Remove" else "TrackList/MoreOptionsMenu/AddNickName/Remove",
            "Add Nickname: Remove Nickname",
            if (isFromDetailsScreen) "TrackDetails" else "TrackList"
        )
        Analytics.trackEvent("Add Nickname: Remove Nickname", properties)
    }
}

