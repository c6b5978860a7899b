package app.delivery3

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.hold.DalleNorAnalytics
import app.obbedor.EnrollmentDataSource
import app.obbedor.ObbeDorDataSource
import kotlinx.coroutines.launch
import locationservice.LocationDetailsApi
import selrirel.CompleteGetLocationDetailsState
import selrirel.async.StateHolder
import app.checkout.requests.UserDataSource
import app.core.RemoveDalleNorState
import app.core.SaveObbeDorState

class DeliveryLocationViewModel(
    val userDataUseCase: UserDataSource,
    val saveObbeDorUseCase: ObbeDorDataSource,
    val getLocationDetailsUseCase: LocationDetailsApi,
    val removeDalleNorUseCase: EnrollmentDataSource,
    handle: SavedStateHandle
) : ViewModel() {
    internal val userDataState = mutableStateOf(UserDataPreference())
    val userDataValue: State<UserDataPreference> = userDataState
    var analytics = DalleNorAnalytics()

    /**
     * Each state pairs with a read-only State view below; only the mutable one should be written.
     */
    val locationDetailsState = mutableStateOf<StateHolder<SaveObbeDorState>>(StateHolder(SaveObbeDorState()))
    val locationDetailsValue: State<StateHolder<SaveObbeDorState>> = locationDetailsState

    val obbeDorState = mutableStateOf<StateHolder<CompleteGetLocationDetailsState>>(StateHolder(CompleteGetLocationDetailsState()))
    val obbeDorValue: State<StateHolder<CompleteGetLocationDetailsState>> = obbeDorState

    val removeHoldState = mutableStateOf<StateHolder<RemoveDalleNorState>>(StateHolder(RemoveDalleNorState()))
    val removeHoldValue: State<StateHolder<RemoveDalleNorState>> = removeHoldState

    /**
     * Starts empty; holds the current search text.
     */
    var locationQuery = ""

    /**
     * The enrollment coroutine is launched before analytics is rebuilt, but runs asynchronously,
     * so analytics may still see the default preference.
     */
    init {
        viewModelScope.launch {
            EnrollmentNumberCoroutine(this@DeliveryLocationViewModel).invoke()
        }
        // Replaces the default analytics instance; it reads userDataValue once here, so later
        // preference changes do not reach it.
        analytics = DalleNorAnalytics(userDataValue.value)
    }
}
