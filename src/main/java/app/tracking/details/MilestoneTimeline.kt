/*
 * Draws a horizontal tracking timeline in Jetpack Compose. trackingDetailsContent hands the
 * Context to milestoneList, which reads the current Milestone from the view model, lays out one
 * milestoneRow per milestone in a LazyRow, and then adds a milestoneLabel underneath. Each row
 * shows a marker for its position (sensor icon, status header or numbered icon), followed on every
 * row except the last by a milestoneConnector line. Connector widths and the label's offset are
 * both derived from the same screen width in dp, so changing the 70 or 35 margins moves the lines
 * and the text out of step. Colours switch on DarkThemeChecker throughout.
 */
package app.tracking.details

import android.content.Context
import android.util.DisplayMetrics
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tracking.dco.TrackingDetailsViewModel
import coil3.compose.k_2
import com.galberio.mobile.android.tracking.trackingdetails.model.Milestone
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import app.ui.theme2.AppColors
import app.support.AppConfig as AppPreferences
import app.support.AutomationStrings
import app.support.automationTag as automationTestStringTag
import app.support.LocaleConfig as LocaleUtils
import app.support.Logger2 as ValidatingLogger
import app.support.dpToSp as contentHeight
import theme.DarkThemeChecker
import app.util.StringChecks.isValid as isValidText

/**
 * Adds exception decoration below a marker, and only when a current milestone exists
 * (currentMilestone >= 0). The current row with an exception gets two overlaid icons. Other rows
 * get a spacer whose height differs for exception and non-exception milestones. The current row
 * without an exception gets nothing.
 */
@Composable
fun milestoneExceptionIcon(currentMilestone: Int, index: Int, milestone: Milestone) {
    if (currentMilestone >= 0) {
        if (currentMilestone == index && milestone.isException) {
            // The first row uses a different width from all later rows.
            val minWidth = if (index == 0) dimensionResource(2131165861) else dimensionResource(2131165435)
            Box(
                V0_2.v(Modifier, minWidth.value, 0f, 2)
                    .padding(bottom = dimensionResource(2131165392))
            ) {
                Icon(
                    painterResource(2131231482),
                    AutomationStrings.joinWithUnderscore(stringResource(2131826990)),
                    Modifier
                        .align(Alignment.CenterStart)
                        .automationTestStringTag(stringResource(2131826252), stringResource(2131826989)),
                    tint = AppColors.exception
                )
                // Drawn after the first icon inside the same Box, so it sits on top of it at the
                // same start alignment.
                Icon(
                    painterResource(2131231419),
                    AutomationStrings.joinWithUnderscore(stringResource(2131826990)),
                    V0_2.i(
                        V0_2.v(Modifier, dimensionResource(2131165426).value, 0f, 2),
                        dimensionResource(2131165427).value, 0f, 2
                    )
                        .padding(
                            start = dimensionResource(2131166005),
                            top = dimensionResource(2131165399),
                            end = dimensionResource(2131165399),
                            bottom = dimensionResource(2131165968)
                        )
                        .align(Alignment.CenterStart)
                        .automationTestStringTag(stringResource(2131826252), stringResource(2131826989)),
                    tint = AppColors.onFillAlt
                )
            }
        } else if (index != currentMilestone && !milestone.isException) {
            Spacer(Modifier.height(dimensionResource(2131165661)))
        } else if (index != currentMilestone && milestone.isException) {
            Spacer(Modifier.height(dimensionResource(2131165378)))
        }
    }
}

/**
 * Entry point. Its only work is to supply the composition's Context to milestoneList.
 */
@Composable
fun trackingDetailsContent(viewModel: TrackingDetailsViewModel, trackingDetailsResponse: TrackingDetailsModel) {

    milestoneList(viewModel, LocalContext.current, trackingDetailsResponse)

}

/**
 * Computes the screen width in whole dp once and passes it to each row, for connector widths, and
 * to the label, for the text offset. Nothing is drawn when the view model reports a negative
 * current milestone.
 */
@Composable
fun milestoneList(viewModel: TrackingDetailsViewModel, context: Context, trackingDetailsResponse: TrackingDetailsModel) {
    val milestoneInfo = AutomationStrings.joinWithUnderscore(stringResource(2131824069))
    // Screen width in dp, rounded up to a whole number
    val displayMetrics: DisplayMetrics = context.resources.displayMetrics
    val locale: Locale = LocaleUtils.localeOf(AppPreferences.localeSetting)
    val format = DecimalFormat("#", DecimalFormatSymbols(Locale.ROOT))
    format.roundingMode = RoundingMode.CEILING
    val listSize = format.format(displayMetrics.widthPixels / displayMetrics.density).toDouble()

    val milestone = viewModel.currentMilestone.value
    val numberOfMilestones = milestone.numberOfMilestones
    val currentMilestone = milestone.currentMilestone
    if(currentMilestone >= 0){
        // The width argument here is listSize - 70, the same span that milestoneConnector splits
        // between gaps.
        LazyRow(
            V0_2.v(k_2.c(Modifier), (listSize - 70).toFloat(), 0f, 2)
                .padding(start = dimensionResource(2131165275))
                .semantics {
                    contentDescription = milestoneInfo
                }
                .testTag(AutomationStrings.appendSuffix(stringResource(2131824068), "")),
        ) {
            // Rows are emitted only when the current index lies inside the list. Otherwise the
            // LazyRow stays empty, but the label below can still be drawn.
            if (numberOfMilestones > currentMilestone) {

                // One row per milestone, for indices 0 to numberOfMilestones - 1. All rows share
                // the same Milestone object and differ only by index.
                items((0..numberOfMilestones - 1).toList()) {
                    index ->
                    milestoneRow(
                        index = index,
                        milestoneNumber = currentMilestone,
                        milestone = milestone,
                        sizeOfList = listSize,
                        viewModel = viewModel,
                        trackingDetailsResponse = trackingDetailsResponse
                    )

                }
            }
        }

        // All Milestone text info
        if (numberOfMilestones > 0 && currentMilestone >= 0 ) {
            // The label receives the current milestone index, not a row index.
            milestoneLabel(
                viewModel, currentMilestone, milestone, listSize, trackingDetailsResponse)

        }
    }

}

/**
 * Places the description under the timeline at a start offset that follows the current index, then
 * optionally adds a second status message line below it.
 */
@Composable
fun milestoneLabel(
    viewModel: TrackingDetailsViewModel,
    index: Int,
    milestone: Milestone,
    sizeOfList: Double,
    trackingDetailsResponse: TrackingDetailsModel
) {
    var remainingSpace = sizeOfList-35
    Column(
        k_2.c(Modifier)
            .padding(
                start = dimensionResource(2131165275),
                end = dimensionResource(2131165275),
                bottom = dimensionResource(2131165318)
            )
    ) {
        var xAxis = 0.0
        if (index != 0) {
            // Spaces positions evenly over remainingSpace, then shifts left by 22. Example:
            // listSize 400, four milestones, index 2 gives 365 / 3 * 2 = 243.33, and minus 22
            // gives 221.33.
            xAxis = ((remainingSpace/ (milestone.numberOfMilestones-1) * index) )
            xAxis -= 22
            val descriptionLength = milestone.milestoneDescription.length
            // Longer descriptions are pulled left depending on milestone count and position
            when (milestone.numberOfMilestones) {
                // Only counts 3 to 7 have a branch. Any other count keeps the plain evenly spaced
                // value.
                3 -> if (index == 1 && descriptionLength > 5) {
                    xAxis -= descriptionLength * 2
                }
                // Continuing the example, a 10-character description at index 2 of four takes this
                // first branch and subtracts 10, leaving 211.33.
                4 -> if ((index == 1 && descriptionLength > 7) || (index == 2 && descriptionLength < 11)) {
                    xAxis -= descriptionLength
                } else if (index == 2 && descriptionLength > 10) {
                    xAxis -= descriptionLength * 2
                }
                5 -> if (index == 1 && descriptionLength > 7) {
                    xAxis -= descriptionLength
                } else if (descriptionLength > 8) {
                    xAxis -= descriptionLength * 2
                }
                6 -> if (index == 1 || (index == 2 && descriptionLength > 7)) {
                    xAxis -= descriptionLength
                } else if (descriptionLength > 8) {
                    xAxis -= descriptionLength * 2
                }
                7 -> if (index == 1 || (index == 2 && descriptionLength > 7)) {
                    xAxis -= descriptionLength
                } else if (descriptionLength > 5) {
                    xAxis -= descriptionLength * 2
                }
            }
        }
        // The length-based shifts can push a small xAxis below zero, so it is clamped. Index 0
        // always stays at 0.
        if(xAxis < 0)
            xAxis = 0.0
        milestoneText(xAxis, milestone, index)

        // Starts from the shipment's status description, which is null when shipmentDetails is
        // null.
        var currentStatusDescription = trackingDetailsResponse.shipmentDetails?.currentStatusDescription
        val subMilestoneDescription = milestone.subMilestone.subMilestoneDescription
        // A valid sub-milestone description takes precedence over the shipment status
        val validSubMilestoneDescription = if (isValidText(subMilestoneDescription)) subMilestoneDescription else null
        if (validSubMilestoneDescription != null) {
            currentStatusDescription = validSubMilestoneDescription
        }
        val milestoneDescription = milestone.milestoneDescription

        // The extra message appears only for an exception milestone whose status text is non-empty
        // and differs from the description already shown above it.
        if (!currentStatusDescription.isNullOrEmpty() && milestone.isException
            && currentStatusDescription != milestoneDescription) {
            subMilestoneMessage(
                TrackingDetailsViewModel.calculateAdjustedValue(index, xAxis, milestoneDescription, currentStatusDescription),
                currentStatusDescription
            )
        } else {
            // When there is no exception message, a fallback string is shown, but only if the
            // milestone description itself is empty.
            if (milestoneDescription.isEmpty()) {
                val descriptionText = stringResource(2131823269)
                subMilestoneMessage(
                    TrackingDetailsViewModel.calculateAdjustedValue(index, xAxis, milestoneDescription, descriptionText),
                    descriptionText
                )
            }
        }
    }
}

/**
 * Draws a secondary message at the given start padding in dp. It logs the text on every
 * recomposition.
 */
@Composable
fun subMilestoneMessage(xAxis: Double, value: String) {
    ValidatingLogger.d("SubMilestoneMessageText inside : $value")
    val contentDesc = AutomationStrings.joinWithUnderscore(stringResource(2131820960))
    Text(
        text = value,
        modifier = k_2.c(Modifier)
            .padding(start = xAxis.toFloat().dp, top = dimensionResource(2131165657))
            .semantics {
                contentDescription = contentDesc
            }
            .automationTestStringTag(stringResource(2131826271), stringResource(2131826230)),
        color = if (DarkThemeChecker()) AppColors.messageDark else AppColors.message,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.titleSmall.copy(
            fontSize = contentHeight(dimensionResource(2131165659)),
            lineHeight = contentHeight(dimensionResource(2131165318))
        )
    )
}

/**
 * Chooses the marker for one index and appends its connector. The current index shows sensorIcon
 * unless the description is exactly "Delivered" or "Returned", in which case statusHeader is shown
 * instead. Indices before the current one get upcomingMilestoneNumber, and those after it get
 * completedMilestoneNumber.
 */
@Composable
fun milestoneRow(index: Int, milestoneNumber: Int, milestone: Milestone, sizeOfList: Double, viewModel : TrackingDetailsViewModel, trackingDetailsResponse: TrackingDetailsModel
) {
    Row(Modifier.background(Color.Transparent, RectangleShape)) {
        if (milestoneNumber == index && milestone.milestoneDescription != "Delivered" && milestone.milestoneDescription != "Returned") {
            // Compares to true, so any value other than true is passed as false.
            sensorIcon(milestone.isSensorEvent == true)
        } else if(milestoneNumber == index && (milestone.milestoneDescription == "Delivered" || milestone.milestoneDescription == "Returned"))
            statusHeader(
                modifier = V0_2.v(
                    Modifier.align(Alignment.CenterVertically),
                    dimensionResource(2131165435).value, 0f, 2
                ),
                viewModel = viewModel,
                response = trackingDetailsResponse)

        else if (milestoneNumber > index) {
            // Receives this row's index, so each row is tagged with its own position.
            upcomingMilestoneNumber(index = index)
        } else {
            completedMilestoneNumber(index = index)
        }
        // Arguments are positional. The connector's index parameter receives milestoneNumber, and
        // its milestoneNumber parameter receives this row's index.
        milestoneConnector(milestoneNumber, milestone, sizeOfList, index, Modifier
            .height(dimensionResource(2131165397))
            .align(Alignment.CenterVertically))
    }

}

/**
 * Draws the line after a marker, except at the last index. Its width is each gap's share of
 * sizeOfList - 70, less a fixed deduction. Example: with 4 milestones the deduction is (4 * 12 +
 * 10) / 3 = 19 after integer division, and sizeOfList 400 gives 330 / 3 - 19 = 91 dp.
 */
@Composable
fun milestoneConnector(
    index: Int,
    milestone: Milestone,
    sizeOfList: Double,
    milestoneNumber: Int,
    modifier: Modifier
) {
        // With a single milestone, the only index is also the last one. The divisions by
        // numberOfMilestones - 1 below are therefore never reached.
        if (milestoneNumber != milestone.numberOfMilestones -1){
            val connectorLineLength = ((milestone.numberOfMilestones * 12 + 10) / (milestone.numberOfMilestones - 1)).toDouble()
            var size = ((sizeOfList - 70) / (milestone.numberOfMilestones - 1)) - connectorLineLength
            when(true){
                (milestoneNumber == index && index == 0), (milestoneNumber == index), (milestoneNumber < index)->{
                    HorizontalDivider(
                        modifier = modifier
                            .height(dimensionResource(2131165397))
                            .width(size.toFloat().dp),
                        thickness = dimensionResource(2131165397),
                        color = if (DarkThemeChecker()) AppColors.pendingDark else AppColors.pending
                    )
                }
                else -> {
                    HorizontalDivider(
                        modifier = modifier
                            .height(dimensionResource(2131165394))
                            .width(size.toFloat().dp),
                        thickness = dimensionResource(2131165394),
                        color = if (DarkThemeChecker()) AppColors.progressDark else AppColors.progress
                    )
                }
            }
        }
}

/**
 * Draws the description at the computed start padding. The last index ignores xAxis and is
 * right-aligned, unless it is also the first index.
 */
@Composable
fun milestoneText(xAxis: Double, milestone: Milestone, index: Int) {
    val summaryText = AutomationStrings.joinWithUnderscore(stringResource(2131822233))
    Text(
        text = milestone.milestoneDescription,
        modifier = V0_2.e(k_2.c(Modifier), 1f)
            .padding(
                start = if (index == milestone.numberOfMilestones-1) 0.dp else xAxis.toFloat().dp,
                top = dimensionResource(2131165657)
            )
            .semantics {
                // Accessibility services read the summary prefix followed by the description.
                contentDescription = "$summaryText ${milestone.milestoneDescription}"
            }
            .automationTestStringTag(stringResource(2131826271), stringResource(2131824070)),
        color = if (DarkThemeChecker()) AppColors.onFill else AppColors.label,
        textAlign = if (index != 0 && index == milestone.numberOfMilestones-1) TextAlign.Right else TextAlign.Start,
        style = MaterialTheme.typography.titleSmall.copy(
            // Fixed 12sp regardless of the system font scale
            fontSize = (12 / LocalDensity.current.fontScale).sp,
            lineHeight = contentHeight(dimensionResource(2131165318))
        )
    )
}

/**
 * Progress-tinted marker that milestoneRow uses for indices after the current one. Its tag appends
 * the index so each instance is distinct, and the null contentDescription leaves it unlabelled for
 * accessibility.
 */
@Composable
 fun completedMilestoneNumber(index: Int) {
    val milestoneNumberDesc = AutomationStrings.appendSuffix(stringResource(2131824710), index.toString())
    Icon(
        painterResource(2131231553),
        contentDescription = null,
        Modifier.automationTestStringTag(stringResource(2131826252), milestoneNumberDesc),
        tint = if (DarkThemeChecker()) AppColors.progressDark else AppColors.progress
    )

}

/**
 * Pending-tinted marker that milestoneRow uses for indices before the current one. It is tagged
 * with its index in the same way.
 */
@Composable
 fun upcomingMilestoneNumber(index: Int) {
    val milestoneNumberDesc = AutomationStrings.appendSuffix(stringResource(2131823231), index.toString())
    Icon(
        painterResource(2131231552),
        contentDescription = null,
        Modifier.automationTestStringTag(stringResource(2131826252), milestoneNumberDesc),
        tint = if (DarkThemeChecker()) AppColors.pendingDark else AppColors.pending
    )
}

/**
 * Layers a second icon, centred, on a progress-tinted base icon. As a side effect during
 * composition, it sets viewModel.isNotified to true when the response reports notification. It
 * never sets the flag back to false.
 */
@Composable
internal fun statusHeader(
    modifier: Modifier,
    viewModel: TrackingDetailsViewModel,
    response: TrackingDetailsModel
) {
    if(response.isNotified()){
        viewModel.isNotified.value = true
    }
    Box(modifier) {
        Icon(
            painterResource(2131231452),
            null,
            Modifier
                .align(Alignment.Center)
                .automationTestStringTag(stringResource(2131826252), stringResource(2131822227)),
            tint = if (DarkThemeChecker()) AppColors.progressDark else AppColors.progress
        )
        Icon(
            painterResource(2131231556),
            null,
            Modifier
                .automationTestStringTag(stringResource(2131826252), stringResource(2131821459))
                .padding(dimensionResource(2131165394))
                .align(Alignment.Center),
            tint = AppColors.onFill
        )
    }
}

/**
 * Centres statusIcon over the same progress-tinted base icon that statusHeader uses.
 */
@Composable
fun sensorIcon(isSensorEvent: Boolean) {
    Box(modifier = Modifier.then(Modifier), contentAlignment = Alignment.Center) {
        Icon(painterResource(2131231452),
            null,
            Modifier.automationTestStringTag(stringResource(2131826252), stringResource(2131822227)),
            tint = if (DarkThemeChecker()) AppColors.progressDark else AppColors.progress
        )
        statusIcon(
            isSensorEvent
        )
    }
}

/**
 * A sensor event gets its own icon, which carries a content description. Otherwise a different
 * icon is drawn without one.
 */
@Composable
fun statusIcon(availableSensorData: Boolean) {
    when (availableSensorData) {
        true -> Icon(
            painterResource(2131231517),
            stringResource(2131822781),
            Modifier
                .automationTestStringTag(stringResource(2131826252), stringResource(2131825416))
                .padding(dimensionResource(2131165394)),
            tint = if (DarkThemeChecker()) AppColors.onFillAlt else AppColors.onFill

        )
        else -> Icon(
            painterResource(2131231389),
            null,
            Modifier.padding(dimensionResource(2131165394))
                .automationTestStringTag(stringResource(2131826252), stringResource(2131822227)),
            tint = if (DarkThemeChecker()) AppColors.onFillAlt else AppColors.onFill
        )
    }
}
