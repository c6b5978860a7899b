package modifiers

import androidx.annotation.DimenRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource

/** Clips to a rounded rectangle whose corner radius is the dimension [radius]. */
@Composable
fun Modifier.clipRounded(@DimenRes radius: Int): Modifier = clip(RoundedCornerShape(dimensionResource(radius)))
