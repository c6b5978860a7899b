package app.synorio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.ui.AppButton
import buttons.ButtonStyle
import kotlinx.coroutines.CoroutineScope

/**
 * The sheet that asks whether a change applies to this package only ([firstChoice]) or to every
 * package to come ([secondChoice]); a third, plain link closes it. The [scope] and [reference]
 * (the package or location the change is for) are the callers' own.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ChangeLocationDialog(
    scope: CoroutineScope,
    title: String,
    message: String,
    firstChoice: String,
    secondChoice: String,
    reference: String,
    onFirstChoice: () -> Unit,
    onSecondChoice: () -> Unit,
    onDismiss: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(dimensionResource(2131165318))) {
        Text(text = title, modifier = Modifier.semantics { heading() }, style = MaterialTheme.typography.titleMedium)
        Text(text = message, modifier = Modifier.padding(top = dimensionResource(2131165318)), style = MaterialTheme.typography.bodyMedium)
        AppButton(text = firstChoice, modifier = Modifier.padding(top = dimensionResource(2131165318)), style = ButtonStyle.FILLED, onClick = onFirstChoice)
        AppButton(text = secondChoice, modifier = Modifier.padding(top = dimensionResource(2131165318)), style = ButtonStyle.OUTLINED, onClick = onSecondChoice)
        Text(
            text = stringResource(2131821261),
            modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(2131165318)).clickable { onDismiss() },
            textAlign = TextAlign.Center,
            textDecoration = TextDecoration.Underline
        )
    }
}
