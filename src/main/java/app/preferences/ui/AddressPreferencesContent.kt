package app.preferences.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.sysator.PreferenceViewModel
import com.galberio.mobile.android.R
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.CoroutineScope

/** The preferences of an enrollment whose address is not being added: the preference rows. */
@Composable
fun PreferencesContent(
    viewModel: PreferenceViewModel,
    navController: NavController,
    preferenceData: PreferencesDataModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val addressLine = preferenceData.getEnrollmentsInfoResponse.deliveryAddress.addressLine1.orEmpty()
    Column(modifier = Modifier.fillMaxWidth()) {
        PreferenceRows(viewModel, navController, preferenceData, addressLine, rememberCoroutineScope(), null)
    }
}

/**
 * One row a preference: its name, whether it is set, and the screen that sets it. The security or
 * gate code's row opens its screen through LoginGateAction, as the preferences screen does.
 */
@Composable
private fun PreferenceRows(
    viewModel: PreferenceViewModel,
    navController: NavController,
    preferenceData: PreferencesDataModel,
    addressLine: String,
    coroutineScope: CoroutineScope,
    sheetState: SheetState?
) {
    val info = preferenceData.getEnrollmentsInfoResponse
    val openGateCode = LoginGateAction(viewModel, {}, true, false, coroutineScope, navController, preferenceData, addressLine, sheetState)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { openGateCode.invoke() }
            .padding(vertical = dimensionResource(2131165390)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(stringResource(2131820792), modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        // The box shows whether a code is saved; like the row, it opens the code's screen.
        Checkbox(checked = info.securityCodeEntered, onCheckedChange = { openGateCode.invoke() })
    }
    // The release without a signature: its row opens the shipment release screen through
    // PreferencesAction, and the box shows whether the release is authorised.
    val openRelease = PreferencesAction(viewModel, {}, true, false, coroutineScope, navController, preferenceData, sheetState)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { openRelease.invoke() }
            .padding(vertical = dimensionResource(2131165390)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(stringResource(R.string.shipment_release_title), modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Checkbox(checked = info.driverRelease, onCheckedChange = { openRelease.invoke() })
    }
}
