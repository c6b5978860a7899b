/*
 * Draws the get-label card: an optional centered notice, a label preview box and, when a tracking
 * number exists, a right-aligned tracking block. GetLabelActions builds the themed card and passes
 * its inputs down to the three child composables, stacked in that order. LabelPreviewContent
 * layers a background image, a loading spinner while a print or mobile check is pending, and the
 * label bitmap, and sends one analytics event when a label becomes visible. Text colors and the
 * card border switch between light and dark palettes through isDark.
 */
package app.torrotor

import unnamed.ComposeTestTags.withTestTag
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import unnamed.ComposeTestTags.withTestTag as applyTestTag
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.dpToSp
import unnamed.ComposeTestTags.withTestTag as withTrackingTag
import unnamed.LoadingIndicator
import theme.isDarkTheme as isDark
import app.ui.theme2.AppColors
import app.util.hasValue
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/**
 * Card wrapper that fills the width minus small padding, uses the surface color as its container
 * and gets a theme-dependent border. Its content stacks the notice, preview and tracking rows,
 * which add no spacing between one another.
 */
@Composable
fun GetLabelActions(
    displayOption: String?,
    barcodeUrl: String?,
    decodedLabel: ImageBitmap?,
    alternateDecodedLabel: ImageBitmap?,
    printLabelClick: Boolean,
    mobileCheck: Boolean,
    emailReceiptClick: Boolean,
    userDataPreference: UserDataPreference
) {
    val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    // Only the border color differs between themes; both branches read the same width dimension.
    val border = if (!isDark()) {
        BorderStroke(dimensionResource(R.dimen.card_border_width), AppColors.CardBorderLight)
    } else {
        BorderStroke(dimensionResource(R.dimen.card_border_width), AppColors.CardBorderDark)
    }
    val cardShape = RoundedCornerShape(dimensionResource(R.dimen.card_corner_radius))
    // Wraps the card modifier with withTestTag, keyed by automation_card and the localized
    // get-label screen title.
    val cardModifier = withTestTag(
        R.string.automation_card,
        stringResource(R.string.screen_title_get_label),
        Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.spacing_small))
    )

    // The tracking row is composed only when barcodeUrl is non-null, and that URL string is
    // exactly what the row shows as the tracking number.
    Card(
        modifier = cardModifier,
        shape = cardShape,
        colors = colors,
        border = border,
        content = {
            OptionalNoticeRow(Modifier, displayOption)
            LabelPreviewContent(
                decodedLabel,
                alternateDecodedLabel,
                printLabelClick,
                mobileCheck,
                Modifier,
                userDataPreference
            )
            barcodeUrl?.let { TrackingNumberRow(Modifier, it) }
        }
    )
}

/**
 * Box children are drawn in call order, so the background image sits at the bottom, the spinner
 * above it, and the label bitmap on top.
 */
@Composable
fun LabelPreviewContent(
    decodedLabel: ImageBitmap?,
    alternateDecodedLabel: ImageBitmap?,
    printLabelClick: Boolean,
    mobileCheck: Boolean,
    modifier: Modifier,
    userDataPreference: UserDataPreference
) {
    // The alternate label wins over the decoded one when present
    val labelImage = alternateDecodedLabel ?: decodedLabel

    val boxModifier = modifier
        .fillMaxWidth()
        .background(AppColors.LabelBackground)

    Box(modifier = boxModifier) {
        Image(
            painter = painterResource(R.drawable.get_printed_label_bg),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.Red),
            contentScale = ContentScale.Crop
        )

        // The spinner shows if either flag is true and is not hidden when a label is present, so
        // spinner and label can be on screen together.
        if (printLabelClick || mobileCheck) {
            Box(modifier = Modifier.align(Alignment.Center)) {
                LoadingIndicator()
            }
        }

        if (labelImage != null) {
            // Keyed on Unit, the event fires once each time this branch enters composition, not on
            // recomposition or when the bitmap changes. If labelImage turns null and then non-null
            // again, the branch re-enters and the event fires again.
            LaunchedEffect(Unit) {
                Analytics.trackEvent(
                    "View & Change Shipments : Get Label Screen - Print Barcode Displayed - View of the Get Label Screen with Print Barcode Displayed",
                    AnalyticsMapper.buildButtonClickParams(
                        userDataPreference,
                        "ViewAndChangeShipments/GetLabel/BarcodeLabel",
                        "View & Change Shipments : Get Label Screen - Print Barcode Displayed - View of the Get Label Screen with Print Barcode Displayed",
                        "ViewAndChangeShipments"
                    )
                )
            }

            // Example: with only decodedLabel set, the alternate is null, so the smaller
            // spacing_xsmall padding applies; whenever an alternate label is shown it gets
            // spacing_small.
            val imagePadding = if (alternateDecodedLabel != null) {
                dimensionResource(R.dimen.spacing_small)
            } else {
                dimensionResource(R.dimen.spacing_xsmall)
            }
            val imageModifier = withTestTag(
                R.string.automation_label_image,
                stringResource(R.string.screen_title_label_preview),
                Modifier
                    .padding(imagePadding)
                    .width(dimensionResource(R.dimen.label_preview_width))
                    .height(dimensionResource(R.dimen.label_preview_height))
                    .align(Alignment.Center)
            )

            // ContentScale.Inside scales the bitmap down to fit the fixed preview width and height
            // but never enlarges a smaller bitmap.
            Image(
                bitmap = labelImage,
                contentDescription = null,
                modifier = imageModifier,
                contentScale = ContentScale.Inside
            )
        }
    }
}

/**
 * Notice row where displayOption only gates visibility: the text shown is always the fixed
 * get_label_label string, and with no value the row stays empty.
 */
@Composable
fun OptionalNoticeRow(modifier: Modifier, displayOption: String?) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        // hasValue decides whether the option counts as present; when it does not, nothing is
        // composed inside the row.
        if (hasValue(displayOption)) {
            val rowModifier = applyTestTag(
                R.string.automation_inline_tooltip_body,
                stringResource(R.string.screen_title_label_preview),
                Modifier
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_small),
                        vertical = dimensionResource(R.dimen.spacing_small)
                    )
            )

            Text(
                text = stringResource(R.string.get_label_label),
                modifier = rowModifier,
                color = if (isDark()) AppColors.PrimaryTextDark else AppColors.PrimaryTextLight,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium.copy(
                    lineHeight = dpToSp(dimensionResource(R.dimen.text_size_body_medium))
                )
            )
        }
    }
}

/**
 * Right-aligned two-line block: a fixed Tracking_Number caption over the given tracking number,
 * padded small on every side.
 */
@Composable
fun TrackingNumberRow(modifier: Modifier, trackingNumber: String) {
    val rowModifier = modifier
        .padding(
            top = dimensionResource(R.dimen.spacing_small),
            bottom = dimensionResource(R.dimen.spacing_small),
            start = dimensionResource(R.dimen.spacing_small),
            end = dimensionResource(R.dimen.spacing_small)
        )
        .fillMaxWidth()

    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.End
    ) {
        Column(horizontalAlignment = Alignment.End) {
            // The caption uses the secondary text palette and the number below uses the primary
            // one, so the two lines differ in color in both themes.
            Text(
                text = stringResource(R.string.Tracking_Number),
                modifier = withTrackingTag(
                    R.string.automation_tracking_label,
                    stringResource(R.string.tracking_number),
                    Modifier
                ),
                color = if (isDark()) AppColors.SecondaryTextDark else AppColors.SecondaryTextLight,
                textAlign = TextAlign.Right,
                style = MaterialTheme.typography.bodyMedium.copy(
                    lineHeight = dpToSp(dimensionResource(R.dimen.text_size_body_medium))
                )
            )

            // The number reuses the automation_inline_tooltip_body tag id, the same one
            // OptionalNoticeRow gives its notice text.
            Text(
                text = trackingNumber,
                modifier = withTrackingTag(
                    R.string.automation_inline_tooltip_body,
                    stringResource(R.string.tracking_number),
                    Modifier
                ),
                color = if (isDark()) AppColors.PrimaryTextDark else AppColors.PrimaryTextLight,
                textAlign = TextAlign.Right,
                style = MaterialTheme.typography.bodyMedium.copy(
                    lineHeight = dpToSp(dimensionResource(R.dimen.text_size_body_medium))
                )
            )
        }
    }
}
