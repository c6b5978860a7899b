package app.deleteprofile

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.coroutines2.DeleteProfileViewModel
import app.ui.AppButton
import buttons.ButtonStyle
import com.galberio.mobile.android.R

/**
 * The delete button under the delete-profile text. It asks first, under the button; only the
 * confirmation deletes the profile (DeleteProfileViewModel.deleteProfile), and the route shows
 * the result.
 */
@Composable
fun DeleteProfileScreen(navController: NavController, viewModel: DeleteProfileViewModel) {
    val padding = Modifier.padding(dimensionResource(R.dimen.default_padding_small))
    AppButton(stringResource(R.string.delete), padding, ButtonStyle.FILLED, { viewModel.onDeleteClicked() }, painterResource(2131231406))
    if (viewModel.isSubmittingState.value) {
        Row(padding) {
            TextButton(onClick = { viewModel.deleteProfile() }) { Text(stringResource(R.string.confirm)) }
            TextButton(onClick = { viewModel.onDeleteDismissed() }) { Text(stringResource(R.string.cancel)) }
        }
    }
}
