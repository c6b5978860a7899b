/*
 * Builds a QuickActionHandler by passing each argument straight to its constructor in the same
 * order, with no other setup.
 */
package app.ui

import android.content.Context
import app.account3.HomeViewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

fun createQuickActionHandler(
    navController: NavHostController,
    context: Context,
    coroutineScope: CoroutineScope,
    onPackageCountClicked: (String) -> Unit,
    homeViewModel: HomeViewModel,
    libraryEnabled: Boolean,
): QuickActionHandler =
    QuickActionHandler(navController, context, coroutineScope, onPackageCountClicked, homeViewModel, libraryEnabled)
