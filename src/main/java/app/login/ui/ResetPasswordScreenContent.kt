package app.login.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController as NavController2
/**
 * Only forwards to the confirmation card; no form state is passed.
 */
@Composable
fun ResetPasswordScreenContent(
    navController: NavController2,
    showErrorFlag: Boolean
) {
    ConfirmationCard(
        navController,
        showErrorFlag
    )
}
