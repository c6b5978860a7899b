/*
 * Four composable loading lambdas, each showing LoadingDialog with a different close action
 * object.
 */
package pellarel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.LoadingDialog
import app.ui.lambdas2.EmptyUnitSupplier
import app.membership3.EmptyActionLambda
import onboarding2.DispatchUnitAction
import selrirel.UnitFunction

object PellaRelLambdas {
    val closeLambda: @Composable () -> Unit = {
        LoadingDialog(closeSnackBarAction = remember {
            EmptyUnitSupplier()
        })
    }

    val retryLambda: @Composable () -> Unit = {
        LoadingDialog(closeSnackBarAction = remember {
            EmptyActionLambda.Default()
        })
    }

    val continueLambda: @Composable () -> Unit = {
        LoadingDialog(closeSnackBarAction = remember {
            DispatchUnitAction()
        })
    }

    val cancelLambda: @Composable () -> Unit = {
        LoadingDialog(closeSnackBarAction = remember {
            UnitFunction()
        })
    }
}
