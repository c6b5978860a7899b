package app.deleteprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.coroutines2.ProfileDetailsViewModel
import com.galberio.mobile.android.R

/**
 * The personal-information rows under the name: user ID (not editable), full name, password, phone
 * and e-mail, each with its edit link. The labels are the ones ProfileFieldSection and
 * ProfileMenuClickAction tell the rows apart by.
 */
@Composable
fun ProfileDetailsList(viewModel: ProfileDetailsViewModel, navController: NavController) {
    val edit = stringResource(R.string.edit)
    val rows = listOf(
        stringResource(2131826851) to false,
        stringResource(2131823227) to true,
        stringResource(2131824711) to true,
        stringResource(2131824836) to true,
        stringResource(2131822714) to true,
    )
    for ((label, editable) in rows) {
        ProfileFieldSection(label, viewModel, edit, label, navController, editable, label, currentComposer, 0, 0)
    }
}
