/*
 * Holds three identical composable lambdas, each showing a LoadingDialog with a no-op lambda that
 * remember keeps across recompositions.
 */
package app.checkout2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.LoadingDialog

object CheckoutComposables {

    val primaryActionContent: (@Composable () -> Unit) = @Composable { LoadingDialog(remember { {} }) }

    val secondaryActionContent: (@Composable () -> Unit) = @Composable { LoadingDialog(remember { {} }) }

    val tertiaryActionContent: (@Composable () -> Unit) = @Composable { LoadingDialog(remember { {} }) }
}
