/*
 * Holds the Compose state for the label-created screen and starts its data loading. Each piece of
 * state is a MutableState paired with a read-only State view, so readers use the live* properties
 * while loaders write the mutable ones. On creation it reads the route from the saved state and
 * launches an EATN fetch when the route has a tracking number. It always launches a user-data
 * load. Both run in viewModelScope, so they are cancelled with the view model, and because they
 * run independently their results can arrive in either order.
 */
package app.cancel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.checkout.requests.UserDataSource
import app.labelpage.ShipmentUiState
import app.labelpage.VoidShipmentState
import app.model2.PrivacyNoticeHolder
import app.shipping.cpc.KeyValueSource
import app.shipping.eatn.EatnService
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.ship.shipservices.data.model.EatnRequest
import com.galberio.mobile.android.ship.shipservices.data.model.GetEATNRequestModel
import kotlinx.coroutines.launch
import app.checkout3.ResourceState
import shipment.cancel.CancelShipmentUseCase
import shipment.cancel.DocumentIdHolder
import androidx.lifecycle.ViewModel
class LabelCreatedViewModel(
    handle: SavedStateHandle, 
    val cancelShipmentUseCase: CancelShipmentUseCase, 
    val eatnRepository: DocumentIdHolder, 
    val eATNServiceUseCase: EatnService, 
    val readPreferenceUseCase: KeyValueSource, 
    val getUserDataUseCase: UserDataSource, 
    val eventTracker: PrivacyNoticeHolder
) : ViewModel() {
    /**
     * Every state starts from an empty default, null or false, so a reader never meets an unset
     * value before the loaders write.
     */
    val cancelShipmentState: MutableState<ResourceState<ShipmentUiState>> = mutableStateOf(ResourceState(ShipmentUiState()))
    val userDataPreferenceState: MutableState<UserDataPreference> = mutableStateOf(UserDataPreference())
    val dialogState: MutableState<ResourceState<VoidShipmentState>> = mutableStateOf(ResourceState(VoidShipmentState()))
    val loadingState: MutableState<Boolean> = mutableStateOf(false)
    val labelResultState: MutableState<ImageBitmap?> = mutableStateOf(null)
    val eatnResultState: MutableState<ImageBitmap?> = mutableStateOf(null)

    val liveCancelShipmentState: State<ResourceState<ShipmentUiState>>
        get() = this.cancelShipmentState

    val liveUserDataPreferenceState: State<UserDataPreference>
        get() = this.userDataPreferenceState

    val liveDialogState: State<ResourceState<VoidShipmentState>>
        get() = this.dialogState

    val liveLoadingState: State<Boolean>
        get() = this.loadingState

    val liveLabelResultState: State<ImageBitmap?>
        get() = this.labelResultState

    val liveEatnResultState: State<ImageBitmap?>
        get() = this.eatnResultState

    /**
     * This block must follow the state fields above, because Kotlin initializes members in
     * declaration order and the loaders launched here write into those fields.
     */
    init {
        val route = handle.toRoute<ShipDestination.LabelCreatedUI>()
        val trackingNumber = route.trackingNumber
        // Without a tracking number, no EATN request is made from here.
        if (trackingNumber != null) {
            val requestModel = GetEATNRequestModel(EatnRequest(trackingNumber))
            this.viewModelScope.launch { 
                EatnRequestLoader(this@LabelCreatedViewModel, requestModel).load()
            }
        }
        // The user data load does not depend on the route and is launched in every case.
        this.viewModelScope.launch { 
            UserDataLoader2(this@LabelCreatedViewModel).load()
        }
    }

    /**
     * These three states are declared after the init block, so they are not yet initialized while
     * that block runs.
     */
    val expandedState: MutableState<Boolean> = mutableStateOf(false)
    val submitState: MutableState<Boolean> = mutableStateOf(false)
    val transactionIdState: MutableState<String> = mutableStateOf("")
}
