/*
 * Five separate composable slots, each showing a LoadingDialog with an empty onDismissRequest, so
 * a dismiss request changes nothing here and hiding the dialog is left to whoever stops composing
 * the slot.
 */
package app.payment.shipping

import androidx.compose.runtime.Composable
import app.ui.LoadingDialog

/**
 * Composable loading dialog lambdas.
 */
object ReviewAndPayActionLambdas
{

    val promptOneLambda: @Composable () -> Unit = {
        LoadingDialog( onDismissRequest = {

        })
    }

    val promptTwoLambda: @Composable () -> Unit = {
        LoadingDialog( onDismissRequest = {

        })
    }

    val promptThreeLambda: @Composable () -> Unit = {
        LoadingDialog( onDismissRequest = {

        })
    }

    val promptFourLambda: @Composable () -> Unit = {
        LoadingDialog( onDismissRequest = {

        })
    }

    val promptFiveLambda: @Composable () -> Unit = {
        LoadingDialog( onDismissRequest = {})
    }
}
