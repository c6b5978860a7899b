package common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** A confirmation's top bar: one close button at its end, usable only while [enabled]. */
@Composable
fun ConfirmationTopBar(onClose: () -> Unit, enabled: Boolean = true) {
    Box(modifier = Modifier.fillMaxWidth()) {
        IconButton(onClick = onClose, enabled = enabled, modifier = Modifier.align(Alignment.CenterEnd)) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = stringResource(android.R.string.cancel))
        }
    }
}
