/*
 * Runs one of six callbacks chosen by kind. It stores address data or a selected profile in a view
 * model, mirrors a focus state into a MutableState, takes an Offset for a G1_2 node, copies an
 * AdditionalDetailsState when the replacement-sent flag changes, or pops the navigation back
 * stack. Only the reducer returns a new state; every other branch returns Unit.
 */
package app.claims.callbacks2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.text.O0_2
import androidx.compose.foundation.text.input.internal.G1_2
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import app.account2.AccountViewModel
import app.address.edit.EditAddressViewModel
import address2.AddressData2
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.profile3.ProfileModel
import app.routes.PopUpToOptionsAction
import com.galberio.mobile.android.claims.createclaim.model.AdditionalDetailsState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import q1.r0_2

// Several callbacks share this class; kind selects which one runs.
class MixedFormActionFunction(val target: Any?, val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val viewModel = target as EditAddressViewModel
                val data = p1 as AddressData2
                viewModel.addressInputState.value = data
                return Unit
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val focused = target as MutableState<Boolean>
                focused.value = (p1 as FocusState).isFocused
                return Unit
            }

            2 -> {
                val node = target as G1_2
                val position = p1 as Offset
                val state: TextLayoutState = node.b
                // point starts as the packed Long of the Offset and keeps that form for every
                // later call.
                var point = position.packedValue
                val coordinates = state.f.value as LayoutCoordinates?
                // Convert into local coordinates while the layout is attached
                if (coordinates != null && coordinates.isAttached) {
                    // When no attached layout exists, point is used without translation.
                    point = coordinates.O(point)
                }
                val offset = node.b.c(point, true)
                // A negative result from c skips the call to j, but the call to y below still runs
                // with point.
                if (offset >= 0) {
                    node.a.j(r0_2.a(offset, offset))
                }
                node.c.y(O0_2.Cursor, point)
                return Unit
            }

            3 -> {
                val event = target as CreateClaimEvent.ReplacementSentChanged
                val state = p1 as AdditionalDetailsState
                // Clearing the flag also empties trackingNumber. For example, sent=false turns
                // "1Z99" into "", while sent=true keeps it; the error is cleared in both cases.
                return state.copy(
                    isReplacementSent = event.sent,
                    trackingNumber = if (event.sent) state.trackingNumber else "",
                    trackingNumberError = null,
                )
            }

            4 -> {
                val viewModel = target as AccountViewModel
                viewModel.selectedCountry.value = p1 as ProfileModel
                return Unit
            }

            else -> {
                // PopUpToOptionsAction supplies the popUpTo options for the id of the navigation
                // graph.
                val navController = target as NavHostController
                (p1 as NavOptionsBuilder).popUpTo(navController.graph.id, PopUpToOptionsAction())
                return Unit
            }
        }
    }
}
