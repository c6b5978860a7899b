package app.entryfield.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import app.ui.AppDialogs
import com.galberio.mobile.android.R

/**
 * The preset screen's top bar (showSavePresetDialog's topBar): its close icon ([icon], described by [title]) asks
 * whether to leave, [text] with [desc] read out, [positive] leaving through [onConfirm] and [negative] staying.
 */
@Composable
fun ConfirmDialog(
    title: String,
    desc: String,
    icon: Painter,
    text: String,
    positive: String,
    negative: String,
    onConfirm: () -> Unit,
) {
    var asking by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.spacing_medium)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = { asking = true }) { Icon(painter = icon, contentDescription = title) }
        Text(text = text, modifier = Modifier.semantics { heading() }, style = MaterialTheme.typography.titleMedium)
    }
    if (asking) {
        AppDialogs.ConfirmDialog(
            title = title,
            message = text,
            textContentDescription = desc,
            positiveButtonText = positive,
            cancelButtonText = negative,
            onConfirm = { asking = false; onConfirm() },
            onDismiss = { asking = false },
        )
    }
}
