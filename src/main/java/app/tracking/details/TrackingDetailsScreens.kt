/*
 * Builds the shipment status card. ShipmentStatusSummary turns the model's current status
 * description into text, accessibility descriptions and test tags, then pads a StatusCard that
 * places a placeholder icon beside the weighted StatusText. ShipmentStatusSummary and
 * ErrorPlaceholder compute every description and tag from string resources passed through
 * AutomationStrings. The lower composables only attach what they receive through semantics and
 * testTag modifiers.
 */
package app.tracking.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import app.support.AutomationStrings
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R as Res

@Composable
internal fun ErrorPlaceholder(modifier: Modifier) {
  val placeholderDesc = AutomationStrings.joinWithUnderscore(stringResource(Res.string.common_appbar_icon_description))
  // The icon gets a description twice, once as the failed_load_image string through Icon's
  // contentDescription and once as placeholderDesc through the semantics modifier added to the
  // caller's modifier.
  val placeholderTestTag = AutomationStrings.appendSuffix(stringResource(Res.string.common_appbar_page_title), stringResource(Res.string.tracking_milestone_status_icon))
  Icon(
    painter = painterResource(Res.drawable.ic_placeholder),
    contentDescription = stringResource(Res.string.failed_load_image),
    modifier = modifier
      .semantics { contentDescription = placeholderDesc }
      .padding(end = dimensionResource(Res.dimen.icon_end_padding))
      .testTag(placeholderTestTag),
    tint = AppColors.Unspecified
  )
}

@Composable
internal fun ShipmentStatusSummary(trackingDetailsModel: TrackingDetailsModel) {
  // A missing status is shown as an empty text, as the summary always gets a text
  val statusDesc = trackingDetailsModel.shipmentDetails?.currentStatusDescription?.toString().orEmpty()
  val cardContentDescription = AutomationStrings.joinWithUnderscore(statusDesc)
  // Both test tags pair the AXPage_title string with a different second resource, and that
  // resource is what tells the card apart from the text.
  val cardTestTag = AutomationStrings.appendSuffix(stringResource(Res.string.AXPage_title), stringResource(Res.string.tracking_milestone_status_description_text))
  // Built from the same status text as the card description, so the card row and its text expose
  // identical descriptions and differ only in their test tags.
  val textContentDescription = AutomationStrings.joinWithUnderscore(statusDesc)
  val textTestTag = AutomationStrings.appendSuffix(stringResource(Res.string.AXPage_title), stringResource(Res.string.tracking_milestone_status_text))
  Box(
    modifier = Modifier.padding(
      start = dimensionResource(Res.dimen.screen_horizontal_padding),
      top = dimensionResource(Res.dimen.status_top_padding),
      end = dimensionResource(Res.dimen.screen_horizontal_padding)
    )
  ) {
    StatusCard(
      text = statusDesc,
      cardContentDescription = cardContentDescription,
      cardTestTag = cardTestTag,
      textContentDescription = textContentDescription,
      textTestTag = textTestTag,
    )
  }
}

/**
 * Takes every description and tag ready-made, so its own resource lookups are limited to
 * dimensions and the corner radius.
 */
@Composable
internal fun StatusCard(
  text: String,
  cardContentDescription: String,
  cardTestTag: String,
  textContentDescription: String,
  textTestTag: String,
) {
  Card(
    colors = CardDefaults.cardColors(
      containerColor = AppColors.CardBackground
    ),
    shape = RoundedCornerShape(dimensionResource(Res.dimen.card_corner_radius))
  ) {
    // Padding comes before fillMaxWidth, so the description and test tag cover the padded content
    // area while the row still spans the card's width.
    Row(
      modifier = Modifier
        .padding(dimensionResource(Res.dimen.padding_medium))
        .fillMaxWidth()
        .semantics { contentDescription = cardContentDescription }
        .testTag(cardTestTag),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      ErrorPlaceholder(Modifier.align(Alignment.CenterVertically))
      // weight(1f) gives the text all the width left after the icon, so SpaceBetween has no spare
      // space to distribute and long statuses wrap instead of pushing the icon out.
      StatusText(
        text = text,
        textContentDescription = textContentDescription,
        modifier = Modifier.weight(1f),
        textTestTag = textTestTag,
      )
    }
  }
}

@Composable
internal fun StatusText(
  text: String,
  textContentDescription: String,
  modifier: Modifier,
  textTestTag: String,
) {
  // The caller's modifier, which carries the row weight, comes first and the description and tag
  // are appended after it. The titleMedium style is copied only to force start alignment.
  Text(
    text = text,
    modifier = modifier
      .semantics { contentDescription = textContentDescription }
      .testTag(textTestTag),
    color = AppColors.Unspecified,
    style = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.Start)
  )
}
