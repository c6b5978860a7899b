/*
 * Holds four composable lambdas that each pass LoadingDialog an action object. They differ only in
 * which action class they build.
 */
package selrirel.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.LoadingDialog
import app.ui2.EmptyAction2
import createclaim.ui.UnitNoOpAction

object LocationScreenLambdas {
    /**
     * remember keeps one action instance across recompositions, so LoadingDialog gets the same
     * object on each pass.
     */
    val adlEntryContent: @Composable () -> Unit = {
        val emptyActionCallback = remember { EmptyAction2(1) }
        LoadingDialog(emptyActionCallback)
    }

    val holdRedirectContent: @Composable () -> Unit = {
        val emptyAction = remember { EmptySelriRelAction() }
        LoadingDialog(emptyAction)
    }

    val adlListContent: @Composable () -> Unit = {
        val emptyAction = remember { UnitNoOpAction(1) }
        LoadingDialog(emptyAction)
    }

    val holdLocationContent: @Composable () -> Unit = {
        val emptyAction = remember { EmptySelriRelCallback() }
        LoadingDialog(emptyAction)
    }
}
