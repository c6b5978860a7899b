/*
 * Requests coarse and fine location at runtime through Accompanist and sends the outcome either to
 * StoreLocatorViewModel or to the caller's callback. RequestLocationPermission shows a scaffold
 * whose button launches the request. A LaunchedEffect reruns PermissionResultEffect whenever
 * isPermissionDeniedFromSettings changes. showPermissionSheet shows or hides a bottom sheet in a
 * coroutine and copies the result into a shared MutableState flag, the same kind of flag that
 * decides whether RoundedButton is drawn here.
 */
package app.storelocator.ui

import android.Manifest
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.melronix.viewmodel.StoreLocatorViewModel
import app.ui.AppScaffold as ThemedScaffold
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestLocationPermission(
    source: String?,
    isPermissionDeniedFromSettings: Boolean,
    permissionDenied: (Boolean) -> Unit
) {

    val viewModel: StoreLocatorViewModel = hiltViewModel()
    // Held across recompositions with remember; RoundedButton is part of the composition only
    // while this is true.
    val isPermissionDialog = remember { mutableStateOf(false) }
    val curContext = LocalContext.current

    val locationPermissions = rememberMultiplePermissionsState(
        listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ),
        onPermissionsResult = { permissionsResult ->
            val allPermissionsGranted = permissionsResult.values.all { it }
            if (allPermissionsGranted) {
                viewModel.onPermissionGranted(curContext)
            } else {
                // Any false entry in the result map ends up here. For example, coarse granted but
                // fine refused makes all() false, so the caller gets true.
                permissionDenied(true)
            }
        }
    )

    if (isPermissionDialog.value) {
        RoundedButton(
            onDismiss = {
                viewModel.onRequestDismiss()
            },
            onRequest = {
                viewModel.onRequestDismiss()

            }
        )
    }

    // Keyed on the flag, so the effect runs on first composition and again each time the value
    // changes. PermissionResultEffect does nothing when the value is false.
    LaunchedEffect(isPermissionDeniedFromSettings) {
        PermissionResultEffect(isPermissionDeniedFromSettings, source, viewModel)
    }

    // The request is never launched on entry, only when the button inside PermissionDialogContent
    // is pressed.
    ThemedScaffold(
        topBar = {},
        content = {
            PermissionDialogContent(
                paddingValues = it,
                onRequest = { locationPermissions.launchMultiplePermissionRequest() }
            )
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
fun showPermissionSheet(
    coroutineScope: CoroutineScope,
    isPermissionDeniedFromSettings: Boolean,
    modalBottomSheetState: SheetState,
    isPermissionDialog: MutableState<Boolean>
) {
    // show() and hide() are suspend functions and so need a coroutine. The flag is written only
    // after the sheet call returns, so a cancelled launch leaves it unchanged.
    coroutineScope.launch {
        if (isPermissionDeniedFromSettings) {
            modalBottomSheetState.show()
            isPermissionDialog.value = true
        } else {
            modalBottomSheetState.hide()
            isPermissionDialog.value = false
        }
    }
}
