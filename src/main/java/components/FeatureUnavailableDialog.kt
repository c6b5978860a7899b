package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.R

/** Tells the user that what they chose is not available now; its button closes it through [onDismiss]. */
@Composable
fun FeatureUnavailableDialog(onDismiss: () -> Unit) {
    MessageDialog(stringResource(R.string.Common_Service_Unavailable), stringResource(R.string.ok), onDismiss)
}
