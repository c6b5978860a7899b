/*
 * Runs one of three callbacks, chosen by id. Id 1 returns a copy of the form state with the state
 * taken from the event and its error cleared. Any id other than 0 and 1 records a screen name
 * based on the location's entry point and returns a matching tracking handler.
 */
package app.addressbook2

import app.addressbook4.AddressEditViewModel
import app.selrirel.ui.TrackingSelectionCancelHandler
import app.selrirel.ui.TrackingSelectionDismissHandler
import androidx.compose.ui.focus.FocusState
import app.analytics3.AppState
import com.galberio.mobile.android.claims.createclaim.model.AddressFormState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.EntryPoint
import deliverylocation.SelectedLocationState
import app.hold.HoldErrorReporter
import app.support.FieldKey
import tracing.formatScreenName

class ScreenEffectHandler(val target: Any?, val id: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (id) {
        0 -> {
            target as AddressEditViewModel
            val focusState = arg as FocusState
            FieldKey.USER_NAME
            focusState.isFocused
            Unit
        }
        1 -> (arg as AddressFormState).copy(
            state = (target as CreateClaimEvent.AddressStateChanged).value,
            stateError = null,
        )
        else -> {
            val locationState = target as SelectedLocationState
            // With the ADL entry point, the name goes to AppState.lastScreenName and a dismiss
            // handler is returned. Every other entry point writes to HoldErrorReporter.errorSink4
            // and returns a cancel handler.
            if (locationState.entryPoint == EntryPoint.ADL) {
                AppState.lastScreenName = formatScreenName("Alternate Delivery Location Details Screen")
                TrackingSelectionDismissHandler()
            } else {
                HoldErrorReporter.errorSink4 = formatScreenName("Delivery Hold Location Details Screen")
                TrackingSelectionCancelHandler()
            }
        }
    }
}
