/*
 * Shows a themed scaffold that holds only a shipper-details header with a close icon. Tapping the
 * icon moves one step up the NavController's back stack, and the body slot is left empty.
 */
@file:JvmName("NavigationScreens")
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.ShipperDetailsSection
import app.ui.ThemedScaffoldHelper
import app.support.AutomationStrings
import coil3.compose.k_2

@Composable
fun NavigationHost(navController: androidx.navigation.NavController) {
   // The title and description both read the shipper-details string. The automation id and name
   // pass resource strings through joinWithUnderscore, and each icon tap builds a fresh back
   // lambda and runs it at once.
   ThemedScaffoldHelper.showThemedScaffold(
        modifier = k_2.c(Modifier),
        content = {
            ShipperDetailsSection(
                title = stringResource(R.string.shipper_details),
                description = stringResource(R.string.shipper_details),
                icon = painterResource(R.drawable.print_close),
                contentDescription = stringResource(R.string.close_button),
                automationId = AutomationStrings.joinWithUnderscore(stringResource(2131821146))  ,
                automationName =AutomationStrings.joinWithUnderscore(stringResource(R.string.shipper_details)),
                onIconClick = { navigateBackLambda(navController).invoke() }
            )
        },
        body = {}
    )
}

/** The close icon's action: one step up the back stack. */
fun navigateBackLambda(navController: androidx.navigation.NavController): () -> Unit = { navController.navigateUp() }
