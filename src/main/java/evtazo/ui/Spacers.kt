package evtazo.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

/** A vertical gap as high as the dimension resource [dimenRes]. */
@Composable
fun addSpacer(dimenRes: Int, modifier: Modifier = Modifier) {
    Spacer(modifier.height(dimensionResource(dimenRes)))
}
