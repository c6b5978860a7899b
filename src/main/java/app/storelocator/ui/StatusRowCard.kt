/*
 * Draws a rounded status row with a check icon and a bold label. The readyStatus flag switches the
 * fill, border, icon tint, label text and label colour between a ready state and an in-transit
 * state. When not ready, the border and text colours follow the dark or light theme through
 * isDarkTheme.
 */
package app.storelocator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import colors.DarkThemeContentColor
import colors.LightThemeContentColor
import app.support.dpToSp
import theme.isDarkTheme
import com.galberio.mobile.android.R

@Composable
fun TrackStatusRow(
    readyStatus: Boolean,
) {
    // The fill is green only when ready and otherwise transparent. The border uses the same green
    // when ready and the theme content colour otherwise. Fill and border share one rounded shape,
    // so their corners line up. The padding is symmetric: start and end share one dimension, and
    // top and bottom share another.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                when {
                    readyStatus -> colorResource(R.color.color_4caf50)
                    else -> Color.Transparent
                },
                RoundedCornerShape(dimensionResource(R.dimen.spacing_100))
            )
            .border(
                dimensionResource(R.dimen.spacing_50),
                when {
                    readyStatus -> colorResource(R.color.color_4caf50)
                    isDarkTheme() -> DarkThemeContentColor
                    else -> LightThemeContentColor
                },
                RoundedCornerShape(dimensionResource(R.dimen.spacing_100))
            )
            .padding(
                start = dimensionResource(2131165665),
                top = dimensionResource(2131165397),
                end = dimensionResource(2131165665),
                bottom = dimensionResource(2131165397)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // White covers both the dark theme and the green ready fill. Black is used only in the
        // light theme when not ready; for example, light theme with readyStatus false gives Black.
        val readyNotificationTint = if (isDarkTheme() || readyStatus) {
            Color.White
        } else {
            Color.Black
        }

        val readyNotificationContentDescription =
            stringResource(R.string.notification_ready_content_description)

        // Width and height are applied before the start padding, so the padding sits inside the
        // fixed size and narrows the drawn icon. The content description stays the same whatever
        // the status.
        Icon(
            painter = painterResource(R.drawable.ic_pickup_notification_check),
            contentDescription = readyNotificationContentDescription,
            modifier = Modifier
                .width(dimensionResource(2131165398))
                .height(dimensionResource(2131165659))
                .align(Alignment.CenterVertically)
                .padding(start = dimensionResource(2131165861))
                .testTag(stringResource(2131823561) + stringResource(2131826252)),
            tint = readyNotificationTint
        )

        // The label switches between the ready and in-transit status strings.
        val labelText = when {
            readyStatus -> stringResource(R.string.track_alert_status_ready)
            else -> stringResource(R.string.track_alert_status_in_transit)
        }
        // When ready, the text uses color_009000, a different green from the row's fill. The font
        // size is turned from a dimension resource into sp by dpToSp.
        Text(
            text = labelText,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = dimensionResource(R.dimen.spacing_150))
                .testTag(stringResource(2131823561) + stringResource(2131826272)),
            color = when {
                readyStatus -> colorResource(R.color.color_009000)
                isDarkTheme() -> DarkThemeContentColor
                else -> LightThemeContentColor
            },
            style = MaterialTheme.typography.bodyLarge.copy(
                fontSize = dpToSp(dimensionResource(2131165660)),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
    }
}
