/*
 * Handles a save action as a zero-argument function object. It fires a tracking coroutine, then
 * does one of three things: starts a delivery-options update, sets resultState, or navigates to
 * the location list. Results go into the shared SelriRelHomeState and resultState rather than
 * being returned.
 */
package jalvirix

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import selrirel.CompleteGetLocationDetailsState
import selrirel.form.SelriRelHomeEvent
import selrirel.form.SelriRelHomeState
import selrirel.form.UpdateDeliveryOptionsCompleteState
import app.screen.compose.DataState
import app.support.AppConfig
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.AddressType
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.PreferenceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveSelriRelAction(
    private val submitting: Boolean,
    private val preferenceType: PreferenceType,
    private val coroutineScope: CoroutineScope,
    private val navigationHost: NavHostController,
    private val resultState: MutableState<Boolean>,
    private val state: SelriRelHomeState,
    private val handlers: SelriRelHomeEvent
) : () -> Unit {
    override operator fun invoke() {
        // Tracking is launched and not awaited, so the branching below goes ahead without waiting
        // for it.
        coroutineScope.launch { SaveTracking(state)() }
        if (submitting) {
            state.isRemovingADL = false
            // The branch is chosen by state.preferenceType, not the constructor's preferenceType,
            // and DELIVER_ALL updates even without a secondary address.
            if (state.preferenceType == PreferenceType.DELIVER_ALL) {
                state.selriRelHomeInitialValue.isLoading = true
                // This is an unchecked cast that throws ClassCastException unless the update state
                // already holds an UpdateDeliveryOptionsCompleteState.
                val updateDeliveryOptionsCompleteState = state.updateDeliveryOptionsState.value as UpdateDeliveryOptionsCompleteState
                updateDeliveryOptionsCompleteState.state = DataState.LOADING
                handlers.updateDeliveryOptionsCallback(state, AppConfig.DELIVERY_OPTIONS_KEY)
            } else if (state.secondaryLocationAddress?.addressLine1.isNullOrEmpty()) {
                resultState.value = true
            } else {
                state.selriRelHomeInitialValue.isLoading = true
                val updateDeliveryOptionsCompleteState = state.updateDeliveryOptionsState.value as UpdateDeliveryOptionsCompleteState
                updateDeliveryOptionsCompleteState.state = DataState.LOADING
                handlers.updateDeliveryOptionsCallback(state, AppConfig.DELIVERY_OPTIONS_KEY)
            }
        } else {
            // The same cast precondition applies to the location-details state, which is reset to
            // INITIAL before navigating.
            val completeGetLocationDetailsState =
                state.completeGetLocationDetailsState.value as CompleteGetLocationDetailsState
            completeGetLocationDetailsState.state = DataState.INITIAL
            state.selriRelHomeInitialValue.isLoading = true
            // Uses the constructor's preferenceType and always requests the PREFERRED address
            // type.
            navigateToAdlList(navigationHost, state, preferenceType, AddressType.PREFERRED)
        }
    }
}
