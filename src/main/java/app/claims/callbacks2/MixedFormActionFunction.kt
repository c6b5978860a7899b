package app.claims.callbacks2

import androidx.compose.runtime.MutableState as u0_2
import androidx.compose.ui.geometry.Offset as e_2
import androidx.compose.foundation.text.O0_2
import androidx.compose.foundation.text.input.internal.G1_2
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.ui.focus.FocusState as L_2
import androidx.compose.ui.layout.LayoutCoordinates as D_2
import app.account2.AccountViewModel
import app.address.edit.EditAddressViewModel
import address2.AddressData2
import androidx.navigation.NavHostController as NavController2
import androidx.navigation.NavOptionsBuilder as NavigationBuilder
import app.profile3.ProfileModel
import app.routes.PopUpToOptionsAction
import com.galberio.mobile.android.claims.createclaim.model.AdditionalDetailsState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import q1.r0_2

// Several callbacks share this class; kind selects which one runs.
class MixedFormActionFunction(val target: Any?, val kind: Int) : (Any?) -> Any {
    /**
     * Kinds 0, 1, 2, 4 and the else branch return Unit; kind 3 returns a new
     * AdditionalDetailsState, so callers must know which kind they hold.
     */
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
                val focused = target as u0_2<Boolean>
                focused.value = (p1 as L_2).isFocused
                return Unit
            }

            2 -> {
                val node = target as G1_2
                val position = p1 as e_2
                val state: TextLayoutState = node.b
                // The point starts in the coordinates the event reports and is only made local
                // when a layout is attached; otherwise the raw point is used as is.
                var point = position.packedValue
                val coordinates = state.f.value as D_2?
                // Convert into local coordinates while the layout is attached
                if (coordinates != null && coordinates.isAttached) {
                    point = coordinates.O(point)
                }
                val offset = node.b.c(point, true)
                // A negative offset means no character was hit, so the selection stays unchanged,
                // but the cursor handle is still placed at the point.
                if (offset >= 0) {
                    node.a.j(r0_2.a(offset, offset))
                }
                node.c.y(O0_2.Cursor, point)
                return Unit
            }

            3 -> {
                val event = target as CreateClaimEvent.ReplacementSentChanged
                val state = p1 as AdditionalDetailsState
                // Turning sent off clears the tracking number, so switching it back on starts from
                // an empty field rather than restoring the old one.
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
                // Pops back to the root of the controller's graph, using the graph id as the
                // destination.
                val navController = target as NavController2
                (p1 as NavigationBuilder).popUpTo(navController.graph.id, PopUpToOptionsAction())
                return Unit
            }
        }
    }
}
