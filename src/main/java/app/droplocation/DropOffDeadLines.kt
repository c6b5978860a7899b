package app.droplocation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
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
import app.support.AutomationStrings
import app.support.ColorHelper
import app.support.DayAndTimes
import app.support.localizeDayList
import app.ui.theme2.AppColors
import theme.DarkThemeChecker

/**
 * One row of the drop-off deadlines: the localized days, then the two cut-off times. The header
 * row shows the column titles in bold and the highlight colour; "No Pickup" is shown in the
 * user's language.
 */
@Composable
fun DeadLineRow(deadLine: DayAndTimes, isHeader: Boolean) {
    val context = LocalContext.current
    val times = if (deadLine.type1Time == "No Pickup") stringResource(2131824388) else deadLine.type1Time
    val type2Time = if (deadLine.type2Time == "No Pickup") stringResource(2131824388) else deadLine.type2Time
    // Header cells prefix the title with a fixed string, data rows fill the value into a format.
    val timesDescription = if (isHeader) stringResource(2131825688) + deadLine.type1Time
    else stringResource(2131826129, deadLine.type1Time)
    val type2TimeDescription = if (isHeader) stringResource(2131825688) + deadLine.type2Time
    else stringResource(2131822804, deadLine.type2Time)
    val dark = DarkThemeChecker.isDarkTheme()
    val textColor = if (dark) AppColors.darkText else AppColors.lightText
    val timesColor = if (isHeader) (if (dark) AppColors.darkHighlight else AppColors.lightHighlight) else textColor
    val daysStyle = MaterialTheme.typography.bodySmall.copy(
        fontSize = ColorHelper.withAlpha(dimensionResource(2131165276)),
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Start,
        lineHeight = ColorHelper.withAlpha(dimensionResource(2131165980))
    )
    val timesStyle = daysStyle.copy(fontWeight = if (isHeader) FontWeight.Bold else FontWeight.Normal)
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .padding(top = dimensionResource(2131165394), bottom = dimensionResource(2131165394)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = context.localizeDayList(deadLine.day),
            modifier = Modifier
                .weight(0.5f, true)
                .align(Alignment.CenterVertically)
                .testTag(AutomationStrings.appendSuffix(stringResource(2131820639), stringResource(2131826272)))
                .semantics { contentDescription = AutomationStrings.joinWithUnderscore(deadLine.day) },
            color = textColor,
            style = daysStyle
        )
        Text(
            text = times,
            modifier = Modifier
                .weight(0.5f, true)
                .align(Alignment.CenterVertically)
                .padding(start = dimensionResource(2131165664))
                .testTag(AutomationStrings.appendSuffix(stringResource(2131820631), stringResource(2131826272)))
                .semantics { contentDescription = timesDescription },
            color = timesColor,
            style = timesStyle
        )
        Text(
            text = type2Time,
            modifier = Modifier
                .weight(0.5f, true)
                .align(Alignment.CenterVertically)
                .padding(start = dimensionResource(2131165664))
                .testTag(AutomationStrings.appendSuffix(stringResource(2131820609), stringResource(2131826272)))
                .semantics { contentDescription = type2TimeDescription },
            color = timesColor,
            style = timesStyle
        )
    }
}
