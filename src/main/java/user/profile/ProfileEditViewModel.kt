package user.profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login2.InputFlows
import app.login2.InputWrapperUpdater
import app.service.contract.UserSessionStore
import app.settings5.RequestOptions
import app.startup.cookie.ImsCookieProvider
import app.support.FieldKey
import app.updateprofile.UpdateProfileState
import app.userprofile2.UserProfileGateway
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import profile.api.EditEmailState
import F0.y1_2 as StateFactory
/**
 * Holds the editable full-name field and save flag; saving is enabled as soon as any name is
 * submitted.
 */
class ProfileEditViewModel(

    private val repository: UserSessionStore,
    private val updateUserProfileUseCase: UserProfileGateway,
    private val readUserProfileUseCase: ImsCookieProvider,
    handle: SavedStateHandle

) : ViewModel() {

    private val initialProfile =
        StateFactory.g(EditEmailState())


    val fullName = InputFlows.create(null, 3, handle, "editFullName", viewModelScope)

    /**
     * Unbounded-by-default rendezvous channel; each event is delivered to one collector only,
     * since it is exposed through receiveAsFlow.
     */
    val events = Channel<Any>()

    val eventsFlow = events.receiveAsFlow()

    private val _profileState = StateFactory.g(UpdateProfileState())

    /**
     * Exposes the same mutable state object, so callers can write to it as well as read it.
     */
    val profileState = _profileState

    private val _addressState = StateFactory.g(RequestOptions())

    val addressState = _addressState

    /**
     * Starts false and is only set true by submitFullName; nothing here resets it.
     */
    val saveEnabled = StateFactory.g(false)

    val saveEnabledFlow = saveEnabled


    val caseSensitive = FieldKey.USER_NAME

    val userDataPreference =
        StateFactory.g(UserDataPreference())

    val userDataPreferenceFlow = userDataPreference




    init {

        // This launch has an empty body and does no work when the view model is created.
        viewModelScope.launch {
        }


    }


    /**
     * Any input, including an empty string, enables saving.
     */
    fun submitFullName(input: String) {
        InputWrapperUpdater.update(fullName.value, input, null, fullName, null)
        saveEnabled.value = true
    }

}
