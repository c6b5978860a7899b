/*
 * Renders the activity history section of the tracking details screen. ActivityList reads the
 * activities from the view model's repository and emits a header, one ActivityRow per activity and
 * a closing divider. Each row has a date/time column weighted 0.3, a drawn spacer and a details
 * column weighted 0.7. The details column may end in a button that opens the EvvaRen flow. That
 * button appears only for the row ActivityList marks as a valid USPS activity, and only when a
 * tracking number is present and the integration flag is on. Most texts pick their colour from
 * DarkThemeChecker and carry a test tag built from an automation key plus the 1-based row index.
 */
@file:JvmName("TrackingActivityComposables")

package app.tracking.details

import app.support.withTestTag
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.support.AddressHelper
import app.support.AutomationStrings
import app.support.ColorHelper
import app.tracking.dco.TrackingDetailsViewModel
import app.ui.theme2.AppColors
import app.ui.theme2.LocalPaddings
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.tracking.trackingdetails.model.Activity
import theme.DarkThemeChecker
import app.util.StringChecks

/**
 * Canvas drawn between the date/time column and the details column
 * of an activity row
 */
@Composable
fun WeightedSpacer() {
    val isDarkTheme = DarkThemeChecker.isDarkTheme()
    // The draw lambda is remembered against isDarkTheme, so it is rebuilt only when the theme
    // flips. fillMaxHeight works here because ActivityRow sizes its height with IntrinsicSize.Min,
    // which gives the spacer a bounded height to fill.
    Canvas(
        modifier = Modifier.fillMaxHeight(1f),
        onDraw = remember(isDarkTheme) { StatusColorCanvasDraw(isDarkTheme) }
    )
}

/**
 * Displays date and time for each tracking activity
 */
@Composable
fun ActivityDateTime(activity: Activity, index: Int, modifier: Modifier) {
    // Both values are only used as accessibility content descriptions. The visible texts below
    // show activity.displayDate and activity.displayTime unchanged.
    val dateTime = AutomationStrings.joinWithUnderscore(activity.displayTime)
    val date = AutomationStrings.joinWithUnderscore(activity.displayDate)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The date is stacked above the time. The row index passed in is appended to each test
        // tag, so every row gets distinct tags.
        Text(
            text = activity.displayDate,
            modifier = Modifier
                .lanvoTroWhitelist()
                .semantics { contentDescription = date }
                .withTestTag(
                    AutomationStrings.joinWithUnderscore(
                        stringResource(R.string.automation_acckey_key_tracking_activity_date),
                        index.toString()
                    ),
                    stringResource(R.string.automation_element_text)
                ),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = if (!DarkThemeChecker.isDarkTheme()) {
                    AppColors.primaryText
                } else {
                    AppColors.lightText
                },
                fontSize = ColorHelper.withAlpha(dimensionResource(R.dimen.space_card)),
                lineHeight = ColorHelper.withAlpha(dimensionResource(R.dimen.tracking_mobile_activity_details_list_line_height))
            )
        )
        Text(
            text = activity.displayTime,
            modifier = Modifier
                .lanvoTroWhitelist()
                .semantics { contentDescription = dateTime }
                .withTestTag(
                    AutomationStrings.joinWithUnderscore(
                        stringResource(R.string.automation_acckey_tracking_office_time),
                        index.toString()
                    ),
                    stringResource(R.string.automation_element_text)
                ),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = if (!DarkThemeChecker.isDarkTheme()) {
                    AppColors.primaryText
                } else {
                    AppColors.lightText
                },
                fontSize = ColorHelper.withAlpha(dimensionResource(R.dimen.space_card)),
                lineHeight = ColorHelper.withAlpha(dimensionResource(R.dimen.tracking_mobile_activity_details_list_line_height))
            )
        )
    }
}

/**
 * Displays the description, location and optional USPS link of a tracking activity
 */
@Composable
fun ActivityDetails(
    activity: Activity,
    index: Int,
    modifier: Modifier,
    evvaRenNumber: String,
    isUspsAndTrackingIntegrable: Boolean,
    navController: androidx.navigation.NavController,
    isValidUSPSActivity: Boolean,
    upsTrackingEvents: List<Activity>
) {
    // activityLocation is formatted here for the semantics description. The visible location is
    // formatted again at the location step below from the same activity.
    val milestoneDesc = AutomationStrings.joinWithUnderscore(activity.description)
    val activityLocation = AutomationStrings.joinWithUnderscore(AddressHelper.formatActivityLocation(activity))
    // The milestone counts as present only when it is non-null and its description is non-empty.
    // This guard is what makes the later !! on activityMileStone safe to reach.
    val hasMilestone = activity.activityMileStone != null && activity.activityMileStone.milestoneDescription.isNotEmpty()
    Column(
        modifier = modifier.padding(start = LocalPaddings.current.defaultPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (hasMilestone) {
            // The milestone line sits above the description, and only the description gets extra
            // top padding when it is shown. With no milestone the description starts flush at the
            // top of the column.
            MileStoneDescription(activity.activityMileStone!!.milestoneDescription, index)
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = activity.description,
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .padding(
                        top = if (hasMilestone) {
                            dimensionResource(id = R.dimen.space_line)
                        } else {
                            0.dp
                        }
                    )
                    .semantics { contentDescription = milestoneDesc }
                    .withTestTag(
                        AutomationStrings.joinWithUnderscore(
                            stringResource(R.string.automation_acckey_activity_description_in_details_screen),
                            index.toString()
                        ),
                        stringResource(R.string.automation_element_text)
                    ),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = if (!DarkThemeChecker.isDarkTheme()) {
                        AppColors.primaryText
                    } else {
                        AppColors.lightText
                    },
                    fontSize = ColorHelper.withAlpha(dimensionResource(R.dimen.space_card)),
                    lineHeight = ColorHelper.withAlpha(dimensionResource(R.dimen.tracking_mobile_activity_details_list_line_height))
                )
            )
            // The sensor icon needs only a non-null milestone with isSensorEvent set. It does not
            // depend on hasMilestone, so it can appear even when the milestone description is
            // empty.
            val activityMileStone = activity.activityMileStone
            if (activityMileStone != null && activityMileStone.isSensorEvent) {
                SensorEventIcon()
            }
        }
        val location = AddressHelper.formatActivityLocation(activity)
        // An empty formatted location drops the location line entirely, so the column holds only
        // the description and, possibly, the button.
        if (location.isNotEmpty()) {
            Text(
                text = location,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.space_line))
                    .semantics { contentDescription = activityLocation }
                    .withTestTag(
                        AutomationStrings.joinWithUnderscore(
                            stringResource(R.string.automation_acckey_tracking_office_name_address),
                            index.toString()
                        ),
                        stringResource(R.string.automation_element_text)
                    ),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = Color.hsl(20f, 0.02f, 0.7f),
                    fontSize = ColorHelper.withAlpha(dimensionResource(R.dimen.space_card)),
                    lineHeight = ColorHelper.withAlpha(dimensionResource(R.dimen.tracking_mobile_activity_details_list_line_height))
                )
            )
        }
        // All three conditions must hold. ActivityList passes the tracking locale as
        // evvaRenNumber, so a blank value hides the button even for a matching activity code.
        if (isValidUSPSActivity && StringChecks.hasText(evvaRenNumber) && isUspsAndTrackingIntegrable) {
            EvvaRenButton(evvaRenNumber, navController, upsTrackingEvents = upsTrackingEvents)
        }
    }
}

/**
 * Shown after the activity description when the activity's milestone is flagged as a sensor event.
 * The tint follows the theme, and the test tag has no row index, so every sensor icon carries the
 * same tag.
 */
@Composable
fun SensorEventIcon() {
    val testTag = stringResource(R.string.automation_acckey_sensor_events)
    Icon(
        painter = painterResource(R.drawable.ic_sensor_events),
        contentDescription = stringResource(R.string.ada_sensor_events),
        modifier = Modifier
            .withTestTag(testTag, stringResource(R.string.automation_element_image))
            .padding(start = dimensionResource(id = R.dimen.space_small))
            .size(
                width = dimensionResource(id = R.dimen.icon_size),
                height = dimensionResource(id = R.dimen.icon_size)
            ),
        tint = if (DarkThemeChecker.isDarkTheme()) {
            AppColors.lightText
        } else {
            AppColors.iconTint
        }
    )
}

/**
 * An underlined text that acts as a button. Clicking it hands the nav controller, tracking number,
 * the fixed true argument, the context and the full activity list to ButtonRenderers.showEvvaRen.
 */
@Composable
fun EvvaRenButton(evvaRenNumber: String, navController: androidx.navigation.NavController, upsTrackingEvents: List<Activity>) {
    // LocalContext can only be read during composition, so the context is captured here rather
    // than inside the onClick lambda, which runs outside composition.
    val context = LocalContext.current
    val buttonText = stringResource(R.string.usps_activity_description)

    Text(
        text = buttonText,
        modifier = Modifier
            .lanvoTroWhitelist()
            .clickable(
                onClick = {
                    ButtonRenderers.showEvvaRen(
                        navController,
                        evvaRenNumber,
                        true,
                        context,
                        upsTrackingEvents
                    )
                }
            )
            .padding(top = dimensionResource(id = R.dimen.space_small))
            .semantics { role = Role.Button }
            .withTestTag(
                AutomationStrings.joinWithUnderscore(
                    stringResource(R.string.autmation_acckey_tracking_usps_integration_test_tag),
                    stringResource(R.string.automation_acckey_tracking_usps_integration_button)
                ),
                stringResource(R.string.automation_element_text)
            ),
        style = MaterialTheme.typography.bodyMedium.copy(
            color = if (DarkThemeChecker.isDarkTheme()) {
                AppColors.secondaryText
            } else {
                AppColors.tertiaryText
            },
            fontSize = ColorHelper.withAlpha(dimensionResource(R.dimen.space_card)),
            textDecoration = TextDecoration.Underline,
            lineHeight = ColorHelper.withAlpha(dimensionResource(R.dimen.tracking_mobile_activity_details_list_line_height))
        )
    )
}

/**
 * Draws the milestone description of one activity. Its weight depends on the 1-based index from
 * ActivityList: index 1, the first row, is bold, and every later row is normal.
 */
@Composable
fun MileStoneDescription(mileStoneDesc: String, index: Int) {
    val description = AutomationStrings.joinWithUnderscore(mileStoneDesc)
    Text(
        text = mileStoneDesc,
        modifier = Modifier
            .lanvoTroWhitelist()
            .semantics { contentDescription = description }
            .withTestTag(
                AutomationStrings.joinWithUnderscore(
                    stringResource(R.string.automation_acckey_miler_stone_description_in_details_screen),
                    index.toString()
                ),
                stringResource(R.string.automation_element_text)
            ),
        style = MaterialTheme.typography.bodyMedium.copy(
            color = if (!DarkThemeChecker.isDarkTheme()) {
                AppColors.primaryText
            } else {
                AppColors.lightText
            },
            fontSize = ColorHelper.withAlpha(dimensionResource(R.dimen.space_card)),
            fontWeight = if (index == 1) FontWeight.Bold else FontWeight.Normal,
            lineHeight = ColorHelper.withAlpha(dimensionResource(R.dimen.tracking_mobile_activity_details_list_line_height))
        )
    )
}

/**
 * Uses both the repository and currentTrackingDetails from the view model. The rows come from the
 * repository's activities, while the activity code that enables the USPS button comes from the
 * current tracking details document.
 */
@Composable
fun ActivityList(viewModel: TrackingDetailsViewModel, navController: androidx.navigation.NavController) {
    val trackingResponse = viewModel.repository
    val activityText = AutomationStrings.joinWithUnderscore(stringResource(R.string.accounts_activities))
    Text(
        text = stringResource(id = R.string.accounts_activities),
        modifier = Modifier
            .lanvoTroWhitelist()
            .padding(
                start = dimensionResource(id = R.dimen.space_card),
                top = dimensionResource(id = R.dimen.space_standard),
                bottom = dimensionResource(id = R.dimen.space_card)
            )
            .semantics { contentDescription = activityText }
            .withTestTag(
                stringResource(id = R.string.automation_acckey_tracking_activity_header),
                stringResource(R.string.automation_element_header)
            ),
        style = MaterialTheme.typography.bodyMedium.copy(
            color = if (!DarkThemeChecker.isDarkTheme()) {
                AppColors.primaryText
            } else {
                AppColors.lightText
            },
            fontSize = ColorHelper.withAlpha(
                dimensionResource(
                    R.dimen.tracking_mobile_header_font_size
                )
            )
        )
    )
    // Rows are numbered from 1 (index + 1). For example, the third activity gets index 3 in its
    // test tags, and only the first row's milestone is bold.
    val activities = trackingResponse.getActivities()
    activities.forEachIndexed { index, activity ->
        val locale = trackingResponse.getTrackingLocale()
        val trackingEvents = trackingResponse.getActivities()
        // A null configuration flag is treated as false, which keeps the EvvaRen button hidden.
        val nativePackage = viewModel.trackingConfiguration.value.nativeGroundSaverDetailsEnabled ?: false
        val codes = listOf("LX", "2V", "YH")
        val document = viewModel.currentTrackingDetails()
        // the last activity of the tracking details whose code is one of the codes above
        val lastCodeActivity = document?.activity.let { documentActivities ->
            var lastMatch = Activity()
            for (candidate in documentActivities.orEmpty()) {
                if (codes.contains(candidate.activityCode)) {
                    lastMatch = candidate
                }
            }
            lastMatch
        }
        ActivityRow(
            activity = activity,
            index = index + 1,
            evvaRenNumber = locale,
            navController = navController,
            isUspsAndTrackingIntegrable = nativePackage,
            isValidUSPSActivity = (lastCodeActivity.activityCode == activity.activityCode) && codes.contains(activity.activityCode),
            upsTrackingEvents = trackingEvents
        )
    }
    // The divider closes the section once, after the last row, not between rows.
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = LocalPaddings.current.defaultPadding),
        thickness = dimensionResource(id = R.dimen.divider_thickness),
        color = AppColors.dividerColor
    )
}

/**
 * Lays out one activity as a row with a top-aligned date/time column and details column, separated
 * by the drawn spacer. All other parameters pass straight through to ActivityDetails.
 */
@Composable
fun ActivityRow(
    activity: Activity,
    index: Int,
    evvaRenNumber: String,
    navController: androidx.navigation.NavController,
    isUspsAndTrackingIntegrable: Boolean,
    isValidUSPSActivity: Boolean,
    upsTrackingEvents: List<Activity>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(
                start = dimensionResource(id = R.dimen.space_card),
                end = dimensionResource(id = R.dimen.space_card),
                bottom = dimensionResource(id = R.dimen.tracking_activity_bottom_padding)
            )
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top
    ) {
        // The spacer has no weight, so the Row measures it first. The date/time and details
        // columns then share the remaining width 30 to 70.
        ActivityDateTime(activity, index, Modifier.weight(0.3f))
        WeightedSpacer()
        ActivityDetails(
            activity,
            index,
            Modifier.weight(0.7f),
            evvaRenNumber = evvaRenNumber,
            isUspsAndTrackingIntegrable = isUspsAndTrackingIntegrable,
            navController = navController,
            isValidUSPSActivity = isValidUSPSActivity,
            upsTrackingEvents = upsTrackingEvents
        )
    }
}
