/*
 * Builds the empty state of the location section: a heading row, a secondary-text message and a
 * tinted illustration, stacked in a full-width column. Text colours and the icon tint switch on
 * isDark() during composition. Each piece carries a content description and automation tags. The
 * heading and the message build their descriptions with contentDescriptionOf from the same two
 * leading strings, each followed by its own visible text.
 */
@file:JvmName("EmptyStateKt")
package app.changedelivery.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import app.support.automationTag
import coil3.compose.k_2
import com.galberio.mobile.android.R
import app.support.joinWithUnderscore as contentDescriptionOf
import app.support.dpToSp
import app.ui.theme2.AppColors
import theme.isDarkTheme as isDark

@Composable
fun EmptyStateMessage() {
  // Computed on every composition and attached through semantics below, so accessibility services
  // get this joined string rather than only the visible message.
  val description = contentDescriptionOf(
    stringResource(id = 2131826021),
    stringResource(id = 2131826254),
    stringResource(id = R.string.location_empty_state_text),
  )
  // Font size and line height come from dimension resources passed through dpToSp, so the text
  // scales with those dimensions rather than with fixed sp values.
  Text(
    text = stringResource(id = R.string.location_empty_state_text),
    modifier = Modifier
      .padding(
        top = dimensionResource(id = R.dimen.spaceSmall),
        bottom = dimensionResource(id = R.dimen.xSmallestBottomPadding),
      )
      .semantics { contentDescription = description }
      .automationTag(stringResource(id = 2131826021), stringResource(id = 2131826251)),
    color = if (isDark()) AppColors.secondaryTextDark else AppColors.secondaryTextLight,
    style = MaterialTheme.typography.titleMedium.copy(
      fontSize = dpToSp(dimensionResource(id = 2131165276)),
      lineHeight = dpToSp(dimensionResource(id = 2131166007)),
    ),
  )
}

@Composable
fun PickupHeaderRow() {
  val description = contentDescriptionOf(
    stringResource(id = 2131826021),
    stringResource(id = 2131826254),
    stringResource(id = R.string.location_empty_state_label),
  )
  // A full-width row that centres its content vertically; it holds only the heading text.
  Row(
    modifier = Modifier.fillMaxWidth(),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Passes the visible label and the separately built description, so the label shown and the
    // string announced can differ.
    WithDescription(
      stringResource(id = R.string.location_empty_state_label),
      description,
    )
  }
}

@Composable
fun EmptyStateContent() {
    // The column's modifier chain starts from k_2.c(Modifier) and then fills the width.
    Column(
        modifier = k_2.c(Modifier).fillMaxWidth(),
    ) {
        // Call order sets the vertical order: heading first, then the message, then the icon.
        PickupHeaderRow()
        EmptyStateMessage()
        EmptyStateIcon()
    }
}

@Composable
fun EmptyStateIcon() {
  // A single drawable works in both themes because the tint comes from isDark(): white in dark
  // theme, black otherwise. Crop scaling fills the bounds and may clip the edges.
  Image(
    painter = painterResource(id = R.drawable.icon_location_empty_state),
    contentDescription = stringResource(id = 2131826021),
    modifier = Modifier
      .padding(
        horizontal = dimensionResource(id = R.dimen.spaceStandard),
      )
      .automationTag(stringResource(id = 2131826024), stringResource(id = 2131826253)),
    contentScale = ContentScale.Crop,
    colorFilter = ColorFilter.tint(if (isDark()) AppColors.white else AppColors.black),
  )
}

/**
 * Shared heading text. label is what is shown, and cntDesc is what semantics exposes. cntDesc is
 * also the first automationTag argument, so the tag changes whenever the description changes.
 */
@Composable
fun WithDescription(label: String, cntDesc: String) {
    Text(
        text = label,
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(id = 2131166007)),
            fontWeight = FontWeight.W500,
            lineHeight = dpToSp(dimensionResource(id = 2131165453)),
        ),
        color = if (isDark()) AppColors.white else AppColors.black,
        modifier = Modifier
            .semantics {
                contentDescription = cntDesc
                // Marks the node as a heading, so screen-reader heading navigation can land on it.
                heading()
            }
            .automationTag(cntDesc, stringResource(id = 2131826251)),
    )
}
