package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.R
import components.ErrorAlertDialog

/** An error's message in a dialog while [show] holds; its button calls [onOk]. */
@Composable
fun ShowErrorDialog(show: Boolean, message: String, onOk: () -> Unit) {
    if (!show) return
    val title = stringResource(R.string.generic_error)
    val ok = stringResource(R.string.ok)
    ErrorAlertDialog(title, message, title, message, ok, "", "", "", onOk)
}
