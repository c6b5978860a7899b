/*
 * Maps a captured object and a kind number onto a one-argument callback, and each branch casts
 * captured and p1 to the types it needs. Kind 0 and the default pass a focus change on, and kind 1
 * forwards semantics data. Kind 2 builds a SaveObbeDorRequest and starts a coroutine on the view
 * model's scope to save it. Every kind returns Unit.
 */
package app.membership3

import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineLauncher
import app.delivery3.DeliveryLocationViewModel
import app.delivery3.SaveObbeDorCoroutine
import app.enrollment2.NameEditViewModel
import app.shipping.label.LabelPayloadKt
import app.support.FieldKey
import app.support.NetworkAddressUtils
import app.support.AppSessionHolder as SessionHolder
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.EnrollmentInformation
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.SaveObbeDorRequest
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.VacationInformation
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import claims.details.ui.assertScreenState

class ObbeDorLambda(
    val captured: Any?,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val nameEditViewModel = captured as NameEditViewModel
                val focusState = p1 as FocusState
                // Only the focus flag is passed on, tagged with NAME_VARIATION10 to name the field
                // that changed.
                nameEditViewModel.onTextFieldFocusChanged(FieldKey.NAME_VARIATION10, focusState.isFocused)
            }
            1 -> {
                // p1 is passed in several positions, so it must be a SemanticsPropertyReceiver for all of them.
                assertScreenState(
                    (p1 as SemanticsPropertyReceiver),
                    "\$this\$semantics",
                    p1,
                    captured as String,
                    p1
                )
            }
            2 -> {
                val deliveryLocationViewModel = captured as DeliveryLocationViewModel
                val vacationInformation = p1 as VacationInformation
                // The local IPv4 address is read on the calling thread before the coroutine is
                // launched, and it becomes part of the request.
                val localAddress = NetworkAddressUtils.getLocalIpv4Address()
                // The coroutine gets the view model's viewModelScope. The request pairs the
                // vacation information with the view model's current locationQuery.
                CoroutineLauncher.launch(
                        deliveryLocationViewModel.viewModelScope,
                        null,
                        null,
                        SaveObbeDorCoroutine(
                                deliveryLocationViewModel,
                                SaveObbeDorRequest(
                                        EnrollmentInformation(
                                                vacationInformation,
                                                deliveryLocationViewModel.locationQuery),
                                        LabelPayloadKt.buildPayloadJson(
                                                SessionHolder.getInstance().sessionValue,
                                                UpsApp.emptyString),
                                        localAddress,
                                        "true"), null),
                        3)
            }
            else -> {
                (captured as (Boolean) -> Any?).invoke((p1 as FocusState).isFocused)
            }
        }
        return Unit
    }
}
