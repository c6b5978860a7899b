/*
 * Shows the reset-password confirmation card, passing on the navigation controller and error flag.
 */
package app.login.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
@Composable
fun ResetPasswordScreenContent(
    navController: NavHostController,
    showErrorFlag: Boolean
) {
    ConfirmationCard(
        navController,
        showErrorFlag
    )
}
