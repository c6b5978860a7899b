package app.torrotor

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.label.ui.TorroTorCreatedPageUserEvents
import app.labelpage.LabelCreatedPageUserEvents
import app.support.printLabel as printLabelFiles
import app.support.shareLabel as shareLabelFiles
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import label.ui.GetLabelUserEvents

/**
 * The print row's tap: reports it for the page whose events [viewModel] is, then has the page's
 * print handler save the label of [response] (the tracking number) and print it.
 */
fun printLabel(
    context: Context,
    userDataPreference: UserDataPreference?,
    coroutineScope: CoroutineScope,
    viewModel: Any?,
    response: String?,
    tag: String,
    showSnackBar: Function3<*, *, *, *>,
) {
    coroutineScope.launch { PrintLabelEvent(viewModel, userDataPreference)() }
    val onPrintLabel = when (viewModel) {
        is GetLabelUserEvents -> viewModel.onPrintLabel
        is LabelCreatedPageUserEvents -> viewModel.onPrintLabel
        is TorroTorCreatedPageUserEvents -> viewModel.onPrintLabel
        else -> return
    }
    @Suppress("UNCHECKED_CAST")
    context.printLabelFiles(onPrintLabel, response.orEmpty(), showSnackBar as (String, SnackbarDuration, String) -> Unit, tag, null)
}

/**
 * The share row's tap: reports it, then has the page's share handler save the label of
 * [response] (the tracking number) and offer it to other apps.
 */
fun shareLabel(
    context: Context,
    userDataPreference: UserDataPreference?,
    coroutineScope: CoroutineScope,
    viewModel: Any?,
    response: String?,
    tag: String,
    showSnackBar: Function3<*, *, *, *>,
) {
    coroutineScope.launch(block = ShareLabelTrackingLambda(viewModel, userDataPreference))
    val onShareLabel = when (viewModel) {
        is GetLabelUserEvents -> viewModel.onShareLabel
        is LabelCreatedPageUserEvents -> viewModel.onShareLabel
        is TorroTorCreatedPageUserEvents -> viewModel.onShareLabel
        else -> return
    }
    @Suppress("UNCHECKED_CAST")
    context.shareLabelFiles(response.orEmpty(), response.orEmpty(), tag, onShareLabel, showSnackBar as (String, SnackbarDuration, String) -> Unit)
}
