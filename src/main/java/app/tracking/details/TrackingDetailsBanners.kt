/*
 * Shows a centered progress icon row while visible is true, and calls onDismiss as soon as that
 * row enters the composition instead of waiting for a user action.
 */
package app.tracking.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galberio.mobile.android.R as Res

@Composable
internal fun DismissibleBanner(visible: Boolean, onDismiss: () -> Unit) {
  if (visible) {
    // Runs the callback once the banner is shown
    LaunchedEffect(Unit) {
      InvokeCallback(onDismiss)
    }
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = dimensionResource(Res.dimen.padding_medium), top = 0.dp, end = dimensionResource(Res.dimen.padding_medium), bottom = dimensionResource(Res.dimen.banner_bottom_padding)),
      horizontalArrangement = Arrangement.Center
    ) {
      ProgressIcon()
    }
  }
}

@Composable
internal fun ProgressIcon() {
  // Color.Unspecified draws the drawable in its own colors instead of tinting it with the current
  // content color.
  Icon(
    painter = painterResource(Res.drawable.ic_progress),
    contentDescription = "",
    modifier = Modifier,
    tint = Color.Unspecified
  )
}
