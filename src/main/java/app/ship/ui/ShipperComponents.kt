package app.ship.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.galberio.mobile.android.R

/**
 * A prompt card: the image, the title (spoken as descTwo), the description, and the two calls to
 * action, both of which run onActionClick.
 */
@Composable
fun ShipperComponents(
    title: String,
    description: String,
    ctaText: String,
    descTwo: String,
    ctaTextTwo: String,
    imageResource: Painter,
    onActionClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.spacing_medium)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = imageResource, contentDescription = null)
        Text(
            text = title,
            modifier = Modifier.semantics { heading(); contentDescription = descTwo },
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center
        )
        Text(text = description, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        TextButton(onClick = onActionClick) { Text(ctaText) }
        TextButton(onClick = onActionClick) { Text(ctaTextTwo) }
    }
}
