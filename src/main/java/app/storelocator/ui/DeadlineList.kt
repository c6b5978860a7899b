/*
 * Draws a fixed-height, non-scrolling list of pickup deadlines, with one row per DayAndTime
 * showing the localized days on the left and the time on the right. DeadlineListContent builds the
 * list only when it has entries, sizes it from the entry count, and hands each entry to
 * DeadlineItem. Each row takes its text color from the current light or dark theme. Both cells in
 * a row get a test tag and an accessibility description built from string resources.
 */
package app.storelocator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.DarkThemeChecker
import app.support.ColorHelper
import app.support.DayAndTime
import app.support.appendSuffix
import coil3.compose.k_2
import app.support.localizeDayList
import app.ui.theme2.AppColors
import com.galberio.mobile.android.pelvavik.R

/**
 * Renders individual deadline row entries and the deadline column container.
 */
object DeadlineList {

    /**
     * Draws one deadline row. The two cells split the row width 40/60 and share one color and one
     * style object, so a style change affects both.
     */
    @Composable
    fun DeadlineItem(deadLine: DayAndTime) {
        val deadDays = deadLine.day
        val deadTime = deadLine.type1Time

        // The descriptions are resolved here, outside the Row, and captured by the semantics
        // lambdas below. The raw day and time values fill the format arguments.
        val accessibilityDays = stringResource(R.string.accessibility_drop_detail_day, deadDays)
        val accessibilityTime = stringResource(R.string.accessibility_drop_time, deadTime)

        Row(
            modifier = Modifier
                .wrapContentWidth()
                .padding(
                    top = dimensionResource(R.dimen.listitem_default_padding),
                    bottom = dimensionResource(R.dimen.listitem_default_padding)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The displayed days come from the Context extension, not from the raw day value, so
            // the visible text can differ from the day value put into the accessibility
            // description.
            val daysList = LocalContext.current.localizeDayList(deadDays)
            val baseTextColor = if (DarkThemeChecker.isDarkTheme()) {
                AppColors.detailTextDark
            } else {
                AppColors.detailTextLight
            }
            // Font size and line height both come from dimension resources passed through
            // ColorHelper.withAlpha, and this one style is reused for both Text cells.
            val normalStyle = MaterialTheme.typography.bodySmall.copy(
                fontSize = ColorHelper.withAlpha(dimensionResource(R.dimen.deadline_text_size)),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                lineHeight = ColorHelper.withAlpha(dimensionResource(R.dimen.fade_button_normal_base_color))
            )

            // With fill set to true, weight 0.4 gives the day cell 40% of the row's remaining
            // width, and the time cell below takes the other 60%.
            MaterialText@ Text(
                text = daysList,
                modifier = Modifier
                    .weight(0.4f, true)
                    .align(Alignment.CenterVertically)
                    .testTag(
                        appendSuffix(
                            stringResource(R.string.deadline_days_tag),
                            stringResource(R.string.automation_label_suffix)
                        )
                    )
                    .semantics { contentDescription = accessibilityDays },
                color = baseTextColor,
                style = normalStyle
            )

            // Only the exact text "No Pickup" is replaced with the localized not-offered string.
            // Any other time value, including a different spelling or case, is shown unchanged.
            val displayTime = if (deadTime == "No Pickup") {
                stringResource(R.string.pickup_not_offered)
            } else {
                deadTime
            }

            Text(
                text = displayTime,
                modifier = Modifier
                    .weight(0.6f, true)
                    .align(Alignment.CenterVertically)
                    .padding(start = dimensionResource(R.dimen.deadline_time_start_padding))
                    .testTag(
                        appendSuffix(
                            stringResource(R.string.deadline_time_tag),
                            stringResource(R.string.automation_label_suffix)
                        )
                    )
                    .semantics { contentDescription = accessibilityTime },
                color = baseTextColor,
                style = normalStyle
            )
        }
    }

    /**
     * A null list and an empty list both produce only the empty Column and Row, with no
     * LazyColumn.
     */
    @Composable
    fun DeadlineListContent(list: List<DayAndTime>?) {
        Column(modifier = k_2.c(Modifier).fillMaxSize()) {
            Row(modifier = Modifier.fillMaxWidth(1f)) {
                if (list != null && list.isNotEmpty()) {
                    // The height reserves one extra 30dp slot beyond the entries, so 3 entries
                    // give (3 + 1) * 30 = 120dp. Because user scrolling is turned off, rows that
                    // need more room than this cannot be scrolled into view.
                    val listHeight = ((list.size + 1) * 30).dp
                    LazyColumn(
                        modifier = Modifier.height(listHeight),
                        userScrollEnabled = false
                    ) {
                        items(list) { deadLine ->
                            DeadlineItem(deadLine)
                        }
                    }
                }
            }
        }
    }
}
