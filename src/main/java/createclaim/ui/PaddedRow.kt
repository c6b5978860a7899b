package createclaim.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

/** A blank row across [modifier]'s width, as tall as the dimension [id]. */
@Composable
fun applyPaddedRow(id: Int, modifier: Modifier) {
    Spacer(modifier = modifier.fillMaxWidth().height(dimensionResource(id)))
}
