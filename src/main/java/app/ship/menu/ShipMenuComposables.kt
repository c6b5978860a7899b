package app.ship.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.editpassword.ui.NoOpAction
import app.ui.LoadingDialog
import createclaim.ui.UnitDefaultProvider

/**
 * Composable content held as shared singletons, each showing a loading dialog with a remembered action.
 */
object ShipMenuComposables {

    /**
     * Each property holds one shared lambda, so every caller gets the same content; remember keeps
     * one action instance per composition.
     */
    val backButtonContent: @Composable () -> Unit = {
        LoadingDialog(remember { NoOpAction(1) })
    }

    val navigateBackContent: @Composable () -> Unit = {
        LoadingDialog(remember { UnitDefaultProvider(1) })
    }
}
