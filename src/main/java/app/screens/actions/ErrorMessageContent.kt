package app.screens.actions

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.galberio.mobile.android.R

/** The pass's QR card when its code could not be had: the message over the blurred placeholder (FooterBox). */
@Composable
fun ErrorMessageContent() {
    Text(
        text = stringResource(R.string.something_went_wrong),
        modifier = Modifier.padding(dimensionResource(2131165318)),
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center
    )
}
