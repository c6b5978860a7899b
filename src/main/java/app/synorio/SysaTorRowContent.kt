/*
 * Wraps SysaTorContent in a Row whose modifier comes from k_2.c. It forwards the navigation
 * controller, view model, known-user flag, first and last name, and coroutine scope unchanged.
 */
package app.synorio

import androidx.navigation.NavHostController
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil3.compose.k_2
import sysator.SysaTorViewModel
import kotlinx.coroutines.CoroutineScope
@Composable
public fun SysaTorRowContent(
    navController: NavHostController,
    viewModel: SysaTorViewModel,
    isKnownUser: Boolean,
    firstName: String,
    lastName: String,
    scope: CoroutineScope,
) {
    Row(
        modifier = k_2.c(Modifier),
    ) {
        SysaTorContent(
            navController,
            viewModel,
            isKnownUser,
            firstName,
            lastName,
            scope,
        )
    }
}
