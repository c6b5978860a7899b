/*
 * Renders one in-store activity as a themed card, and supplies the text pieces the card stacks: a
 * title, a status row, a store name line, an optional note and a tracking summary. StoreCard reads
 * fields from the activity model and hands each one to a smaller composable. Each of those
 * composables styles its own Text with a colour chosen from DarkThemeChecker.isDark() and sizes
 * taken from dimension resources. Null inputs make a piece render nothing or an empty string
 * rather than fail. DateHeader and MessageText are not called by StoreCard, so they are placed by
 * other callers.
 */
package app.pass

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import theme.DarkThemeChecker
import instore.model.InStoreActivityModel
import instore.model.ShipmentModel
import instore.model.StoreDetailModel
import app.support.dpToSp
import app.ui.theme2.AppColors
import app.util.StringChecks

// Shared UI components for store tracking screens

@Composable
fun StoreCard(
  inStoreActivityModel: InStoreActivityModel,
  onClick: (InStoreActivityModel) -> Unit,
) {
  // Border width comes from a dimension resource, and only its colour switches with the theme.
  val border =
    BorderStroke(
      dimensionResource(2131166000),
      if (DarkThemeChecker.isDark()) AppColors.borderDark else AppColors.borderLight
    )
  val cardColors: CardColors =
    CardDefaults.cardColors(
      containerColor = if (DarkThemeChecker.isDark()) AppColors.surfaceDark else AppColors.surfaceLight
    )

  // Padding is set on start, top and end but not bottom, so the gap between stacked cards comes
  // from each card's top padding.
  val cardModifier =
    k_2.c(Modifier)
      .padding(
        start = dimensionResource(2131165318),
        top = dimensionResource(2131165318),
        end = dimensionResource(2131165318)
      )
      .fillMaxWidth()

  // The click handler receives the whole model rather than an id, so callers get every field of
  // the tapped card.
  Card(
    modifier = cardModifier.clickable { onClick(inStoreActivityModel) },
    shape = MaterialTheme.shapes.medium,
    colors = cardColors,
    border = border
  ) {
    Column(
      modifier =
        k_2.c(Modifier)
          .padding(dimensionResource(2131165318))
          .wrapContentHeight()
    ) {
      val storeDetail = inStoreActivityModel.storeDetail

      Label(inStoreActivityModel.title)

      LabeledRow(inStoreActivityModel.statusDetail, inStoreActivityModel.activityType)
      StoreDetailHeader(storeDetail)

      // The note line is skipped entirely when null, so the card shrinks instead of leaving a
      // blank row.
      storeDetail.note
        ?.let { Caption(it) }

      TrackingSummary(inStoreActivityModel.trackingLabel, inStoreActivityModel.shipments)
    }
  }
}

@Composable
fun DateHeader(
  date: InStoreActivityModel,
) {
  // Nothing is drawn unless timeText is present, while a missing dateText still renders as an
  // empty line above the time.
  date.timeText
    ?.let { time ->
      Column(modifier = Modifier) {
        (date.dateText ?: "")
          .let { dateText ->
            Text(
              text = dateText,
              modifier = Modifier.lanvoTroWhitelist(),
              style = MaterialTheme.typography.bodyMedium.copy(
                color = if (DarkThemeChecker.isDark()) AppColors.textOnDark else AppColors.textOnLight,
                fontSize = dpToSp(dimensionResource(2131165862)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(2131165443))
              )
            )
          }

        // In dark theme the time uses the light surface colour, not the dark-theme text colour the
        // date above uses.
        Text(
          text = time,
          modifier = Modifier.lanvoTroWhitelist(),
          style = MaterialTheme.typography.bodySmall.copy(
            color = if (DarkThemeChecker.isDark()) AppColors.surfaceLight else AppColors.textOnLight,
            fontSize = dpToSp(dimensionResource(2131165439)),
            fontWeight = FontWeight.Normal,
            lineHeight = dpToSp(dimensionResource(2131165443))
          )
        )
      }
    }
}

/**
 * Joins primary and secondary text with one space and turns null parts into empty strings. With
 * both null the Text shows a single space, and with only a primary "A" it shows "A" followed by a
 * trailing space.
 */
@Composable
fun StoreDetailHeader(
  storeDetailModel: StoreDetailModel,
) {
  (storeDetailModel.primaryText ?: "")
    .plus(" ")
    .plus(
      storeDetailModel
        .secondaryText
        ?: "",
    ).let {
      Text(
        text = it,
        modifier = k_2.c(Modifier.padding(top = dimensionResource(2131165664))),
        style = MaterialTheme.typography.bodyMedium.copy(
          color = if (DarkThemeChecker.isDark()) AppColors.textOnDark else AppColors.textOnLight,
          fontSize = dpToSp(dimensionResource(2131165276)),
          fontWeight = FontWeight.Medium,
          lineHeight = dpToSp(dimensionResource(2131165452))
        )
      )
    }
}

/**
 * The Int goes to StatusText on the left, which takes all leftover width through weight 1f. The
 * string goes to ValueText and is pushed to the end. StoreCard passes statusDetail as the string
 * and activityType as the Int.
 */
@Composable
fun LabeledRow(
  label: String?,
  value: Int,
) {
  Row(
    modifier = k_2.c(Modifier)
      .fillMaxWidth(),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
  ) {
    StatusText(value, Modifier.weight(1f))
    ValueText(
      Modifier,
      label
    )
  }
}

/**
 * Only 0, 1 and 2 map to string resources; any other value gives an empty Text that still takes
 * its weighted space and padding.
 */
@Composable
fun StatusText(
  value: Int,
  modifier: Modifier,
) {
  val text =
    when (value) {
      0 -> {
        stringResource(2131823472)
      }

      1 -> {
        stringResource(2131823471)
      }

      2 -> {
        stringResource(2131823470)
      }

      else -> {
        ""
      }
    }

  // End padding keeps the status text from touching the value text beside it in LabeledRow.
  Text(
    text = text,
    modifier = k_2.c(
      modifier.padding(
        end = dimensionResource(2131165318)
      )
    ),
    style = MaterialTheme.typography.titleLarge.copy(
      color = if (DarkThemeChecker.isDark()) AppColors.surfaceLight else AppColors.statusTextLight,
      fontSize = dpToSp(dimensionResource(2131165980)),
      fontWeight = FontWeight.Medium,
      lineHeight = dpToSp(dimensionResource(2131165449))
    )
  )
}

@Composable
fun ValueText(
  modifier: Modifier,
  value: String?,
) {
  // Null and empty both collapse to an empty string, so a Text is composed in every case.
  val text =
    if (!value
        .isNullOrEmpty()
    ) {
      value
    } else {
      ""
    }

  Text(
    text = text,
    modifier = modifier.lanvoTroWhitelist(),
    style = MaterialTheme.typography.bodyMedium.copy(
      color = if (DarkThemeChecker.isDark()) AppColors.textOnDark else AppColors.textOnLight,
      fontSize = dpToSp(dimensionResource(2131165276)),
      fontWeight = FontWeight.Medium,
      lineHeight = dpToSp(dimensionResource(2131165452))
    )
  )
}

/**
 * A null title renders nothing at all, unlike ValueText, which draws an empty Text.
 */
@Composable
fun Label(
  text: String?,
) {
  text?.let {
    Text(
      text = it,
      modifier = k_2.c(Modifier),
      style = MaterialTheme.typography.bodyMedium.copy(
        color = if (DarkThemeChecker.isDark()) AppColors.textOnDark else AppColors.textOnLight,
        fontSize = dpToSp(dimensionResource(2131165862)),
        fontWeight = FontWeight.Medium,
        lineHeight = dpToSp(dimensionResource(2131165443))
      )
    )
  }
}

@Composable
fun Caption(
  text: String?,
) {
  text?.let {
    val captionStyle = MaterialTheme.typography.bodyMedium
    val color =
      if (DarkThemeChecker.isDark()) {
        AppColors.textOnDark
      } else {
        AppColors.textOnLight
      }

    // Long notes are cut to two lines with an ellipsis, so one card cannot grow without bound.
    Text(
      text = it,
      modifier = k_2.c(Modifier.fillMaxWidth()),
      overflow = TextOverflow.Ellipsis,
      maxLines = 2,
      style = captionStyle.copy(
        color = color,
        fontSize = dpToSp(dimensionResource(2131165276)),
        fontWeight = FontWeight.Medium,
        lineHeight = dpToSp(dimensionResource(2131165452))
      )
    )
  }
}

@Composable
fun MessageText(
  message: String?,
) {
  message?.let {
    // The message is passed as a format argument to a string resource, so the resource string
    // decides where the message appears in the shown text.
    Text(
      text = stringResource(2131825193, it),
      modifier = k_2.b(Modifier.fillMaxWidth()),
      style = MaterialTheme.typography.bodyMedium.copy(
        color = if (DarkThemeChecker.isDark()) AppColors.textOnDark else AppColors.textOnLight,
        fontSize = dpToSp(dimensionResource(2131165276)),
        fontWeight = FontWeight.Medium,
        lineHeight = dpToSp(dimensionResource(2131165452))
      )
    )
  }
}

@Composable
fun TrackingSummary(
  trackingLabel: String?,
  trackingNumber: List<ShipmentModel>,
) {
  val context = LocalContext.current
  // First tracking number, followed by the count of the remaining ones
  val text = if (trackingNumber.size > 1) {
    trackingNumber[0].trackingNumber + ", +" + (trackingNumber.size - 1) + " " + context.getString(2131823606)
  } else if (trackingNumber.firstOrNull() != null) {
    trackingNumber[0].trackingNumber
  } else if (!StringChecks.hasContent(trackingLabel)) {
    ""
  } else {
    trackingLabel
  }
  Text(
    text = text ?: "",
    modifier = k_2.b(Modifier.padding(top = dimensionResource(2131165318))),
    style = MaterialTheme.typography.bodyMedium.copy(
      color = if (DarkThemeChecker.isDark()) AppColors.textOnDark else AppColors.textOnLight,
      fontSize = dpToSp(dimensionResource(2131165276)),
      fontWeight = FontWeight.Medium,
      lineHeight = dpToSp(dimensionResource(2131165452))
    )
  )
}
