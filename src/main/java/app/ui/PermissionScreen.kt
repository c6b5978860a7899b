/*
 * Gates composable content on Accompanist runtime permission state, and otherwise shows a centred
 * denial screen with the message and a filled button. PermissionGate checks one permission and can
 * be told to show the content anyway. The MultiplePermissionsState overload needs every permission
 * to be granted. Both fall back to the String overload of showPermissionDenied.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import buttons.ButtonStyle
import evtazo.ui.addSpacer
import coil3.compose.k_2
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
@Composable
fun showPermissionDenied(permissionDeniedMsg: String) {
    val context = LocalContext.current
    Column(
        modifier = k_2.c(Modifier),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
    ) {
        Text(
            text = permissionDeniedMsg,
            modifier = Modifier.padding(dimensionResource(R.dimen.padding_small)),
            style = MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.colorScheme.primary)
        )
        // Spacer between the message and the button, using the same small padding dimension.
        addSpacer(R.dimen.padding_small)
        TypedButton(
            text = stringResource(R.string.GRANT_PERMISSION),
            modifier = Modifier
                .padding(dimensionResource(R.dimen.padding_small)),
            style = ButtonStyle.FILLED,
            onClick = remember(context) {
                // remember keyed on context keeps one OpenAppSettingsAction across recompositions
                // and builds a new one only when the context changes.
                OpenAppSettingsAction(context)
            },
            icon = painterResource(R.drawable.ic_settings_24)
        )
    }
}


@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionGate(
    permissionState: PermissionState,
    showContentWhenDenied: Boolean = false,
    permissionDeniedMsg: String,
    content: @Composable () -> Unit
) = when {
    // A granted permission is checked first, so the flag below matters only when the permission is
    // not granted. Both of these branches compose the same content.
    permissionState.status.isGranted -> {
        content()
    }

    showContentWhenDenied -> {
        content()
    }

    else -> {
        // Reached only when the permission is not granted and showContentWhenDenied is false,
        // which is its default.
        showPermissionDenied(permissionDeniedMsg)
    }
}

/** The content once every permission in [permissionState] is granted, else the denial screen. */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun showPermissionDenied(
    permissionState: MultiplePermissionsState,
    message: String,
    content: @Composable () -> Unit
) {
    if (permissionState.allPermissionsGranted) content() else showPermissionDenied(message)
}
