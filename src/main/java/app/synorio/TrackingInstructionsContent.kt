/*
 * Lays out a tracking-instructions panel: a header with a title and close icon, a divider, a
 * message, a tracking label and number, and two full-width buttons. The caller supplies all
 * visible text and three callbacks, and the composable keeps no state of its own. The two buttons
 * pass their callbacks straight through, while the close icon launches its callback in the
 * caller's coroutine scope. Colors switch per element on isDarkTheme(), and most elements set
 * their accessibility description from the same strings they show.
 */
package app.synorio

import theme.isDarkTheme
import app.ui.AppButton as CustomFilledButton
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroMask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.support.appendSuffix
import app.support.joinWithUnderscore
import app.support.withTestTag as handleStringContentDescription
import app.support.dpToSp as toTextUnit
import buttons.ButtonStyle
import app.ui.theme2.AppColors

@Composable
fun renderInstructions(
    scope: CoroutineScope,
    title: String,
    message: String,
    allFuture: String,
    justPackage: String,
    trackingNumber: String,
    justPackageClick: () -> Unit,
    allFutureClick: () -> Unit,
    onCross: () -> Unit
) {
    // The outer column is capped at the bottom_sheet_max_height dimension and paints a dark
    // surface or white background depending on the theme.
    Column(
        modifier = k_2.c(Modifier)
            .heightIn(max = dimensionResource(id = R.dimen.bottom_sheet_max_height))
            .background(
                color = if (isDarkTheme()) AppColors.DarkSurface else AppColors.White
            )
    ) {
        // The header row vertically centres the title and the close icon so they stay aligned when
        // the title wraps.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title is marked as a heading so screen readers can jump to it, and its font size
            // and line height come from dimension resources converted with toTextUnit.
            Text(
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.space_3x))
                    .semantics { heading() }
                    .handleStringContentDescription(
                        stringResource(R.string.common_header),
                        stringResource(R.string.automation_tag_header)
                    ),
                text = title,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isDarkTheme()) AppColors.White else AppColors.TextPrimary,
                    fontSize = dimensionResource(id = R.dimen.text_size_title).toTextUnit(),
                    lineHeight = dimensionResource(id = R.dimen.line_height_title).toTextUnit()
                )
            )
            // A weight of 1f takes all leftover row width, which pushes the close icon to the far
            // end however short the title is.
            Spacer(modifier = Modifier.weight(1f))
            // Because clickable comes after padding in the chain, the touch area is the icon
            // inside the padding rather than the whole padded box.
            Icon(
                modifier = Modifier
                    .padding(dimensionResource(id = R.dimen.close_icon_padding))
                    .handleStringContentDescription(
                        stringResource(R.string.cd_close_button),
                        stringResource(R.string.automation_tag_close)
                    )
                    .clickable {
                        // onCross runs in a coroutine launched on the caller's scope instead of
                        // directly in the click lambda; if that scope is already cancelled, the
                        // tap does nothing.
                        scope.launch {
                            onCross()
                        }
                    },
                painter = painterResource(id = R.drawable.drawer_close_icon),
                contentDescription = stringResource(R.string.cd_close),
                tint = if (isDarkTheme()) AppColors.White else AppColors.Secondary
            )
        }
        // The divider's thickness comes from the space_0_25 dimension, and its color follows the
        // theme so it stays visible on both backgrounds.
        HorizontalDivider(
            thickness = dimensionResource(id = R.dimen.space_0_25),
            color = if (isDarkTheme()) AppColors.DividerDark else AppColors.DividerLight
        )
        // The message text sets its contentDescription to the message itself, so screen readers
        // announce exactly what is shown.
        Text(
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.space_3_5x),
                    end = dimensionResource(id = R.dimen.space_3_5x),
                    top = dimensionResource(id = R.dimen.space_3_5x),
                    bottom = dimensionResource(id = R.dimen.space_3x)
                )
                .semantics { contentDescription = message }
                .handleStringContentDescription(
                    stringResource(R.string.cd_driver_arrive),
                    stringResource(R.string.automation_tag_text)
                ),
            text = message,
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (isDarkTheme()) AppColors.White else AppColors.TextPrimary,
                fontSize = dimensionResource(id = R.dimen.text_size_body).toTextUnit(),
                lineHeight = dimensionResource(id = R.dimen.line_height_body).toTextUnit()
            )
        )
        // The label and number block has start and bottom padding only, so long tracking numbers
        // can run to the right edge.
        Column(
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.space_3_5x),
                    top = 0.dp,
                    end = 0.dp,
                    bottom = dimensionResource(id = R.dimen.space_3_5x)
                )
        ) {
            // Both descriptions are built here because stringResource must be called in composable
            // scope, not inside the semantics lambdas below. This one is the toolbar string passed
            // through joinWithUnderscore.
            val labelDescription = stringResource(id = R.string.activity_tracking_toolbar).joinWithUnderscore()
            // appendSuffix adds the tracking number to the instruction string, so the spoken
            // description includes the number itself.
            val trackingDescription =
                stringResource(id = R.string.activity_tracking_receipt_instructions).appendSuffix(trackingNumber)
            // This label's color is TextPrimary in both themes, unlike the neighbouring texts,
            // which switch to white in dark mode.
            Text(
                text = stringResource(id = R.string.activity_tracking_toolbar),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = AppColors.TextPrimary,
                    fontSize = dimensionResource(id = R.dimen.text_size_label).toTextUnit(),
                    lineHeight = dimensionResource(id = R.dimen.line_height_label).toTextUnit()
                ),
                modifier = Modifier
                    .semantics { contentDescription = labelDescription }
                    .handleStringContentDescription(
                        stringResource(R.string.cd_activity_tracking_toolbar),
                        stringResource(R.string.automation_tag_header)
                    )
            )
            // The number is shown exactly as passed. Its description is replaced by
            // trackingDescription, so a screen reader reads the instruction text plus the number.
            Text(
                text = trackingNumber,
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isDarkTheme()) AppColors.White else AppColors.Secondary,
                    fontSize = dimensionResource(id = R.dimen.text_size_body).toTextUnit(),
                    lineHeight = dimensionResource(id = R.dimen.line_height_title).toTextUnit()
                ),
                modifier = Modifier
                    .lanvoTroMask()
                    .semantics { contentDescription = trackingDescription }
                    .handleStringContentDescription(
                        stringResource(R.string.tracking_copy),
                        stringResource(R.string.automation_tag_text)
                    )
            )
        }
        // The first, filled button shows allFuture and calls allFutureClick directly on tap. It
        // uses the same icon drawable as the outlined button below.
        CustomFilledButton(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.space_3x))
                .fillMaxWidth(fraction = 1f)
                .semantics { contentDescription = allFuture }
                .handleStringContentDescription(
                    stringResource(R.string.test_automation_dont_drop_off_button),
                    stringResource(R.string.automation_tag_button)
                ),
            buttonText = allFuture,
            buttonStyle = ButtonStyle.FILLED,
            onClick = allFutureClick,
            painter = painterResource(id = R.drawable.add_without_background)
        )
        // The outlined justPackage button has extra vertical padding, which spaces it from the
        // filled button and from the bottom edge. A tap calls justPackageClick directly.
        CustomFilledButton(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.space_3x),
                    vertical = dimensionResource(id = R.dimen.space_2x)
                )
                .fillMaxWidth(fraction = 1f)
                .semantics { contentDescription = justPackage }
                .handleStringContentDescription(
                    stringResource(R.string.test_automation_just_the_package_button),
                    stringResource(R.string.automation_tag_button)
                ),
            buttonText = justPackage,
            buttonStyle = ButtonStyle.OUTLINED,
            onClick = justPackageClick,
            painter = painterResource(id = R.drawable.add_without_background)
        )
    }
}
