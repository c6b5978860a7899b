/*
 * Runs updateShowDropLocations once when this composable enters composition, passing its six
 * arguments through unchanged.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.locator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import android.content.Context
import com.galberio.mobile.android.core.model.AddressDetails
import com.google.accompanist.permissions.MultiplePermissionsState
import storelocator.StoreLocatorState

@Composable
private fun AddressLoadCoroutine(
    dropState: MutableState<DropState?>,
    permissionState: MultiplePermissionsState,
    context: Context,
    details: AddressDetails?,
    storeState: StoreLocatorState,
    showDropLocations: MutableState<Boolean?>,
) {
    // The constant Unit key means recomposition never restarts the effect. The effect is cancelled
    // only when the composable leaves composition, and entering again runs it again.
    LaunchedEffect(Unit) {
        updateShowDropLocations(
            dropState, permissionState, context,
            details, storeState, showDropLocations
        )
    }
}
