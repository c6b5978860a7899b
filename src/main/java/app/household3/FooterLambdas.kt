package app.household3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.preferences.ui.UnitFunction0
import app.ui.LoadingDialog

// Shows a LoadingDialog with a remembered callback.
val startLambda: @Composable () -> Unit = {
    val text = remember { UnitFunction0(0) }
    LoadingDialog(text)
}

// Shows a LoadingDialog with a remembered callback.
val middleLambda: @Composable () -> Unit = {
    val icon = remember { UnitFunction0(1) }
    LoadingDialog(icon)
}

// Emits nothing.
val endLambda: @Composable () -> Unit = {
}
