package app.preferences.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.sysator.DeliveryInstructionsViewModel
import app.sysator.PreferenceViewModel
import com.galberio.mobile.android.preferences.brineren.model.BrineRenResponse
import kotlinx.coroutines.CoroutineScope

/**
 * The shipment release screen's enrollment row: the member's enrollment number and the button that
 * authorises the release for it, with the security code and leave-at choice the screen was opened
 * with ([detailText], [secondaryDetailText]).
 */
@Composable
fun EnrollmentNumberRow(
    enrollmentNo: String,
    navController: NavController,
    viewModel: DeliveryInstructionsViewModel,
    detailText: String,
    secondaryDetailText: String,
    preferenceViewModel: PreferenceViewModel,
    coroutineScope: CoroutineScope
) {
    Column {
        Text(enrollmentNo, modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp), style = MaterialTheme.typography.bodyMedium)
        AuthorizeEnrollmentButton(
            enrollmentNo, navController as NavHostController, viewModel, detailText, secondaryDetailText, preferenceViewModel, coroutineScope
        )
    }
}

/** The authorisation's answer on the shipment release screen, handled as the other authorisations are. */
@Composable
fun HandleBrineRenResponse(
    response: BrineRenResponse,
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    message: String
) = AuthorizeEnrollmentScreen(response, navController, { text, duration, action -> showSnackBar(text, duration, action ?: "") }, message)
