/*
 * Holds the find-location screen's observable UI state. Each field is its own Compose
 * MutableState, so readers recompose when it is written. The defaults start hidden, unclicked and
 * unchanged, with an empty search address.
 */
package app.findlocation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.pickup.state.PickUpLocationState

data class FindLocationUserState(
    val mapState: MutableState<PickUpLocationState> = mutableStateOf(PickUpLocationState()),
    val isSearchThisAreaVisible: MutableState<Boolean> = mutableStateOf(false),
    val isSearchThisAreaClicked: MutableState<Boolean> = mutableStateOf(false),
    val isGTAAddressChanged: MutableState<Boolean> = mutableStateOf(false),
    val searchAddress: MutableState<String> = mutableStateOf(""),
)
