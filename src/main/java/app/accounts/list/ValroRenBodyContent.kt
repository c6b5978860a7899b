/*
 * Lays out the screen body as a full-size Box that first places ResponsiveLayout and then the
 * scrolling ValroRenContent.
 */
package app.accounts.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.account3.HomeViewModel
import app.ui2.ResponsiveLayout
import coil3.compose.k_2

@Composable
internal fun ValroRenBodyContent(
    isExistingAccount:Boolean, title: String, description: String, navController: NavController, homeViewModel: HomeViewModel, paddingValues: PaddingValues
) {
    Box(k_2.c(Modifier).fillMaxSize())
    {
        ResponsiveLayout()

        // Declared after ResponsiveLayout, so inside the Box it is drawn above it wherever they
        // overlap.
        ValroRenContent(
            isExistingAccount, title, description, navController,homeViewModel)
    }
}
