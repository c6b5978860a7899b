package app.preferences4

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.requests.UserDataSource
import app.core.RemoveDalleNorState
import app.hold.DalleNorAnalytics
import app.obbedor.EnrollmentDataSource
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.launch
import selrirel.async.StateHolder

/**
 * Holds the saved delivery hold's screen: the signed-in user's data and the state of a removal of
 * the hold, which [RemoveDalleNorCollector] fills.
 */
class RemoveDalleNorViewModel(
    val userDataUseCase: UserDataSource,
    val removeDalleNorUseCase: EnrollmentDataSource,
    handle: SavedStateHandle
) : ViewModel() {
    internal val userDataValue = mutableStateOf(UserDataPreference())
    val userDataState: State<UserDataPreference> = userDataValue
    var userData = DalleNorAnalytics()

    internal val removeDalleNorState = mutableStateOf(StateHolder(RemoveDalleNorState()))
    val loadState: State<StateHolder<RemoveDalleNorState>> = removeDalleNorState

    /** Empty until the user data has loaded. */
    var enrollmentNumber = ""

    /** Ends the hold [vacationNumber] of the user's enrollment ([RemoveDalleNorCollector]). */
    fun removeDalleNor(vacationNumber: String, locale: String) {
        viewModelScope.launch(block = RemoveDalleNorCollector(this, vacationNumber, locale))
    }

    init {
        viewModelScope.launch {
            userDataValue.value = userDataUseCase.loadUserData()
            enrollmentNumber = userDataValue.value.enrollmentNumber
            userData = DalleNorAnalytics(userDataValue.value)
        }
    }
}
