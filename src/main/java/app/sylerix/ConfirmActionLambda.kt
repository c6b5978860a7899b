package app.sylerix

import androidx.navigation.NavController

/**
 * The confirm button of [showConfirmationDialog]: runs the caller's confirm action, which itself
 * moves on with the [navController] the dialog was shown over.
 */
class ConfirmActionLambda(val variant: Int, val onConfirm: () -> Unit, val navController: NavController) : () -> Unit {
    override fun invoke() = onConfirm()
}
