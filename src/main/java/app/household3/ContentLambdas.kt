package app.household3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.navigation.screens.FalseOrUnitSupplier2
import app.ui.LoadingDialog

// Shows a LoadingDialog with a remembered callback.
val expandableLambda: @Composable () -> Unit = {
    val direction = remember { FalseOrUnitSupplier2(1) }
    LoadingDialog(direction)
}

// Emits nothing.
val emptyLambda: @Composable () -> Unit = {
}
