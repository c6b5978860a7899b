/*
 * Composes the rows of a Glance app widget that shows up to two tracked packages, their status
 * text and a last-update time. MellaTiaBody reads the widget's Preferences state and picks which
 * rows to compose; each other composable draws one row from the values it is handed. Each tap
 * target becomes one of two run-callback actions: UpdateTrackingCard, carrying a tracking value, a
 * false multi-package flag and a nickname under the three keys below, or UpdateMellaTia with no
 * parameters. Tracking numbers shown beside other text are cut to their first 2 and last 5
 * characters, and status text is cut at 20 characters.
 */
package mellatia

import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalState
import androidx.glance.Visibility
import androidx.glance.action.Action
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.color.ColorProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentHeight
import androidx.glance.text.FontStyle
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.visibility
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.core.Preferences
import com.galberio.mobile.android.R
import com.galberio.mobile.android.appwidgets.mellatia.MediumAppWidgetReceiver
import com.galberio.mobile.android.appwidgets.mellatia.presentation.UpdateMellaTia
import com.galberio.mobile.android.appwidgets.mellatia.presentation.UpdateTrackingCard
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Holds no state of its own: every value comes from the composition's LocalState preferences or
 * from arguments, so the same functions serve every widget instance.
 */
object MellaTiaContent {
    /**
     * Every caller in this object puts the value to open under this key: a tracking number in the
     * row composables, or morePackageCount in PackageGroupRow and buildTrackingTarget.
     */
    val morePackageCountKey = ActionParameters.Key<String>("more_package_count_key")
    /**
     * Always filled with a non-null string, because callers apply orEmpty() to a missing nickname
     * and TrackingStatusRow always sends an empty one.
     */
    val nickNameKey = ActionParameters.Key<String>("nick_name_key")
    /**
     * Every action built in this object sets this flag to false.
     */
    val multiPackageCountKey = ActionParameters.Key<Boolean>("multi_package_count_key")

    /**
     * Draws a one-line title with a right chevron, and only the title is clickable;
     * morePackageCount decides whether the tap opens a tracking card or runs UpdateMellaTia.
     */
    @Composable
    fun PackageGroupRow(
        noPackages: Boolean,
        displayGroupTitle: String,
        context: Context,
        morePackageCount: String?,
        nickName: String?
    ) {
        // The same string is used as the title when noPackages is true, so a group whose title
        // already equals it is treated like the empty case below.
        val noPackageFound = context.resources.getString(2131826199)
        // For example, noPackages false with a title "Home" gives 16sp, while noPackages true, or
        // a title equal to the no-package string, gives 20sp.
        val fontSize = (if (noPackages || displayGroupTitle == noPackageFound) 20 else 16).sp
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            verticalAlignment = Alignment.Vertical.CenterVertically,
            content = {
                val title = if (!noPackages) {
                    displayGroupTitle
                } else {
                    context.resources.getString(2131826199)
                }
                // Opens the tracking card only for a real package group with a tracking number
                val action = if (!noPackages && displayGroupTitle != noPackageFound && !morePackageCount.isNullOrEmpty()) {
                    // Reached only when morePackageCount is non-null and non-empty, so the key
                    // never carries an empty value from this branch.
                    actionRunCallback(
                        UpdateTrackingCard::class.java,
                        actionParametersOf(
                            morePackageCountKey to morePackageCount,
                            multiPackageCountKey to false,
                            nickNameKey to nickName.orEmpty()
                        )
                    )
                } else {
                    // Empty groups and groups without a value to open fall back to the same
                    // parameterless action the widget background uses.
                    actionRunCallback(UpdateMellaTia::class.java, actionParametersOf())
                }
                Text(
                    title,
                    (GlanceModifier.fillMaxWidth().defaultWeight()).clickable(action),
                    TextStyle(
                        ColorProvider(
                            Color(0xFF121212),
                            Color(0xFFFFFFFF)
                        ),
                        fontSize,
                        FontWeight.Normal,
                        FontStyle.Normal,
                        TextAlign.Left
                    ),
                    1
                )
                Row(
                    horizontalAlignment = Alignment.Horizontal.End,
                    content = {
                        Image(
                            ImageProvider(R.drawable.baseline_chevron_right_24),
                            ""
                        )
                    })
            })
    }

    /**
     * Row for the first package in multi-package mode; color is a count, not a colour, and the
     * middle text shows a string resource followed by color - 1, so color 3 shows the string then
     * "2 ". The count text is Gone when color is 1 or less. Masking keeps 2 + 5 characters, e.g.
     * "AB12345678" becomes "AB…45678"; a value shorter than 7 characters overlaps, e.g. "ABC"
     * becomes "AB…ABC".
     */
    @Composable
    fun TrackingSummaryRow(
        relevantTrackingNumber: String,
        statusCell: String,
        color: Int,
        statusHeader: String?,
        nickName: String?
    ) {
        // Needed only to read the string resource placed in front of the count.
        val context = LocalContext.current
        // The whole row is Gone for an empty tracking number, so its click action, which sends
        // that number and the nickname, only exists on a visible row.
        Row(
            modifier = (GlanceModifier.padding(0, 2131165398, 0, 0).fillMaxWidth().visibility(if (relevantTrackingNumber != "") Visibility.Visible else Visibility.Gone)).clickable(actionRunCallback(
                    UpdateTrackingCard::class.java,
                    actionParametersOf(
                        morePackageCountKey to relevantTrackingNumber,
                        multiPackageCountKey to false,
                        nickNameKey to nickName.orEmpty()
                    )
                )),
            horizontalAlignment = Alignment.Horizontal.CenterHorizontally,
            verticalAlignment = Alignment.Vertical.CenterVertically,
            content = {
                // Keeps the first 2 and the last 5 characters of the tracking number
                val maskedTrackingNumber =
                    relevantTrackingNumber.take(2) + "\u2026" + relevantTrackingNumber.takeLast(5)
                var shortStatus = statusCell
                if (shortStatus.length > 20) {
                    // A 25-character status becomes its first 20 characters plus "...", 23 in all;
                    // a status of exactly 20 characters stays unchanged.
                    shortStatus = shortStatus.substring(0, 20) + "..."
                }
                Row(
                    modifier = GlanceModifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.Horizontal.Start,
                    content = {
                        Text("$maskedTrackingNumber $shortStatus", maxLines = 1)
                    })
                Text(
                    context.resources.getString(2131826529) + (color - 1) + " ",
                    (GlanceModifier.wrapContentHeight().fillMaxWidth()).visibility(if (color <= 1) Visibility.Gone else Visibility.Visible),
                    TextStyle(
                        ColorProvider(
                            Color(0xFF121212),
                            Color(0xFFFFFFFF)
                        ),
                        14.sp,
                        FontWeight.Normal,
                        FontStyle.Normal,
                        TextAlign.Center
                    )
                )
                Row(
                    modifier = GlanceModifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.Horizontal.End,
                    content = {
                        Text(statusHeader ?: "")
                    })
            })
    }

    /**
     * Nullable variant of TrackingSummaryRow used for the second package: a null status shows
     * nothing after the masked number, a null count composes no count text, and the tap always
     * sends an empty nickname.
     */
    @Composable
    fun TrackingStatusRow(
        relevantTrackingNumber: String,
        statusCell: String?,
        color: Int?,
        statusHeader: String?
    ) {
        val context = LocalContext.current
        // Hidden for an empty tracking number like the summary row, so the masking below never
        // runs on a visible empty value.
        Row(
            modifier = GlanceModifier.fillMaxWidth().visibility(if (relevantTrackingNumber != "") Visibility.Visible else Visibility.Gone).clickable(actionRunCallback(
                    UpdateTrackingCard::class.java,
                    actionParametersOf(
                        morePackageCountKey to relevantTrackingNumber,
                        multiPackageCountKey to false,
                        nickNameKey to ""
                    )
                )),
            horizontalAlignment = Alignment.Horizontal.CenterHorizontally,
            verticalAlignment = Alignment.Vertical.CenterVertically,
            content = {
                // Keeps the first 2 and the last 5 characters of the tracking number
                val maskedTrackingNumber =
                    relevantTrackingNumber.take(2) + "\u2026" + relevantTrackingNumber.takeLast(5)
                var shortStatus = ""
                if (statusCell != null) {
                    // Copies into a non-null local so the 20-character cut works on a plain
                    // String.
                    var text: String = statusCell
                    if (text.length > 20) {
                        // Same cut as the summary row: 21 characters or more become 20 plus "...".
                        text = text.substring(0, 20) + "..."
                    }
                    // When statusCell is null this assignment is skipped and the text after the
                    // number stays empty.
                    shortStatus = text
                }
                Row(
                    modifier = GlanceModifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.Horizontal.Start,
                    content = {
                        Text("$maskedTrackingNumber $shortStatus", maxLines = 1)
                    })
                if (color != null) {
                    // Composed only for a non-null count, and still Gone when that count is 1 or
                    // less.
                    Text(
                        context.resources.getString(2131826529) + (color - 1) + " ",
                        (GlanceModifier.wrapContentHeight().fillMaxWidth()).visibility(if (color <= 1) Visibility.Gone else Visibility.Visible),
                        TextStyle(
                            ColorProvider(
                                Color(0xFF121212),
                                Color(0xFFFFFFFF)
                            ),
                            14.sp,
                            FontWeight.Normal,
                            FontStyle.Normal,
                            TextAlign.Center
                        )
                    )
                }
                Row(
                    modifier = GlanceModifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.Horizontal.End,
                    content = {
                        Text(statusHeader ?: "")
                    })
            })
    }

    /**
     * Shows a header from the string resource id updatedTimeHeader and the time lastUpdatedTime
     * formatted as "h:mm aa" in the US locale and the device's default time zone, e.g. an instant
     * at 14:05 local time shows "2:05 PM". MellaTiaBody passes 0L when no time is stored, which
     * formats as the epoch instant in local time.
     */
    @Composable
    fun UpdateTimeRow(
        updatedTimeHeader: Int,
        lastUpdatedTime: Long,
        latestCellValue: Boolean
    ) {
        val context = LocalContext.current
        // Header and time share one row; the header row is centred and the time row aligned to the
        // end.
        Row(
            horizontalAlignment = Alignment.Horizontal.CenterHorizontally,
            verticalAlignment = Alignment.Vertical.CenterVertically,
            content = {
                Row(
                    modifier = GlanceModifier.fillMaxWidth().wrapContentHeight(),
                    horizontalAlignment = Alignment.Horizontal.CenterHorizontally,
                    content = {
                        Text(context.resources.getString(updatedTimeHeader))
                    })
                val formattedTime = SimpleDateFormat("h:mm aa", Locale.US).format(lastUpdatedTime)
                Row(
                    modifier = GlanceModifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.Horizontal.End,
                    content = {
                        Text(formattedTime)
                    })
            })
    }

    /**
     * The first row stacks the status text over the header. The second row is Gone only when
     * isOnRoute is exactly true; null or false keep it visible. Its tap goes through
     * buildTrackingTarget, so an empty or null deliveredInfo runs UpdateMellaTia and any other
     * value opens a tracking card for it with noPackageFound sent as the nickname.
     */
    @Composable
    fun TrackingDetailCard(
        statusCell: String,
        statusHeader: String,
        relevantTrackingNumber: String,
        isOnRoute: Boolean?,
        deliveredInfo: String?,
        noPackageFound: String?
    ) {
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            content = {
                Column(
                    modifier = GlanceModifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.Horizontal.Start,
                    content = {
                        Text(statusCell)
                        Text(statusHeader)
                    })
            })
        // Visibility and click sit on the outer row, so hiding it also removes the chevron and the
        // text inside it.
        Row(
            modifier = GlanceModifier.fillMaxWidth().visibility(if (isOnRoute == true) Visibility.Gone else Visibility.Visible).clickable(buildTrackingTarget(deliveredInfo, noPackageFound)),
            horizontalAlignment = Alignment.Horizontal.CenterHorizontally,
            verticalAlignment = Alignment.Vertical.CenterVertically,
            content = {
                Row(
                    modifier = GlanceModifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.Horizontal.End,
                    content = {
                        Image(
                            ImageProvider(R.drawable.baseline_chevron_right_24),
                            ""
                        )
                    })
                Spacer(GlanceModifier.width(2131165661))
                Text(
                    relevantTrackingNumber,
                    GlanceModifier.fillMaxWidth().visibility(if (relevantTrackingNumber != "") Visibility.Visible else Visibility.Gone),
                    TextStyle(
                        ColorProvider(
                            Color(0xFF605B5B),
                            Color(0xFFB5B3B2)
                        ),
                        14.sp,
                        FontWeight.Normal,
                        FontStyle.Normal,
                        TextAlign.Left
                    ),
                    1
                )
            })
    }

    /**
     * Root content of the widget: reads every stored value once, then composes the rows in a fixed
     * order of detail card, package rows, separator images and update time.
     */
    @Composable
    fun MellaTiaBody() {
        DisposableEffect(Unit) {
            onDispose { }
        }
        // The cast throws if the widget's state is not Preferences, so this composable relies on a
        // preferences-based state definition.
        val preferences = LocalState.current as Preferences
        // Each of these reads gives null when its key has never been written, and the checks below
        // skip the matching rows in that case.
        val statusCell = preferences[MediumAppWidgetReceiver.statusCellKey]
        val statusHeader = preferences[MediumAppWidgetReceiver.statusHeaderKey]
        val deliveryDetail = preferences[MediumAppWidgetReceiver.deliveryDetailKey]
        val packageName = preferences[MediumAppWidgetReceiver.packageNameKey]
        val trackingNumber = preferences[MediumAppWidgetReceiver.trackingNumberKey]
        val updatedTimeHeader = preferences[MediumAppWidgetReceiver.updatedTimeHeaderKey]
        val packageStatus = preferences[MediumAppWidgetReceiver.packageStatusKey]
        var multiPackage = preferences[MediumAppWidgetReceiver.multiPackageKey]
        val secondTrackingNumber = preferences[MediumAppWidgetReceiver.secondTrackingNumberKey]
        val secondPackageName = preferences[MediumAppWidgetReceiver.secondPackageNameKey]
        val secondPackageStatus = preferences[MediumAppWidgetReceiver.secondPackageStatusKey]
        val packageCount = preferences[MediumAppWidgetReceiver.packageCountKey]
        val secondPackageCount = preferences[MediumAppWidgetReceiver.secondPackageCountKey]
        // A missing time falls back to 0L and a missing nickname to an empty string, so both are
        // always passed as non-null values.
        val lastUpdatedTime = preferences[MediumAppWidgetReceiver.lastUpdatedTimeKey] ?: 0L
        val nickName = preferences[MediumAppWidgetReceiver.nickNameKey] ?: ""
        // Giving multiPackage a value here is what keeps the !! uses below from throwing.
        if (multiPackage == null) {
            multiPackage = false
        }

        val background = GlanceModifier.fillMaxWidth().height(2131165662).background(ImageProvider(2131231675)).appWidgetBackground()
        // A tap anywhere on the column runs UpdateMellaTia; rows inside with their own clickable
        // send their own action instead.
        Column(
            modifier = (background.clickable(actionRunCallback(UpdateMellaTia::class.java, actionParametersOf())).cornerRadius(2131165435)).padding(2131165318, 2131165966, 2131165318, 2131165966),
            content = {
                if (statusCell != null && deliveryDetail != null && statusHeader != null) {
                    // Composed only when status, header and delivery detail are all stored. By
                    // position, deliveryDetail fills the shown tracking text, multiPackage is the
                    // flag that hides the chevron row, so that row is Gone in multi-package mode,
                    // and trackingNumber and nickName go to buildTrackingTarget.
                    TrackingDetailCard(
                        statusCell,
                        statusHeader,
                        deliveryDetail,
                        multiPackage,
                        trackingNumber,
                        nickName
                    )
                }
                if (packageName != null && trackingNumber != null) {
                    // A single package shows one NickNameRow; multi-package mode shows a summary
                    // row and, when stored, a second status row.
                    if (!multiPackage!!) {
                        // The tracking number becomes the value the row sends on tap, the package
                        // name its displayed label, and nickName the nickname parameter.
                        NickNameRow(trackingNumber, packageName, nickName)
                    } else {
                        if (packageCount != null) {
                            // Skipped when no package count is stored, because the count is needed
                            // for the count text.
                            TrackingSummaryRow(
                                trackingNumber,
                                packageName,
                                packageCount,
                                packageStatus,
                                nickName
                            )
                        }
                        // The second package is shown only when its tracking number is stored; an
                        // empty stored number still composes the separator but hides the row
                        // itself.
                        if (secondTrackingNumber != null) {
                            NoPackagesRow()
                            TrackingStatusRow(
                                secondTrackingNumber,
                                secondPackageName,
                                secondPackageCount,
                                secondPackageStatus
                            )
                            // The trailing separator is added only when the second row is visible,
                            // so an empty second number leaves a single separator.
                            if (secondTrackingNumber != "") {
                                NoPackagesRow()
                            }
                        }
                    }
                }
                if (!multiPackage!!) {
                    // In single-package mode the image separator always follows the package row,
                    // even when no package row was composed.
                    NoPackagesRow()
                }
                if (updatedTimeHeader != null) {
                    // Passes the same multiPackage flag into the latestCellValue parameter.
                    UpdateTimeRow(updatedTimeHeader, lastUpdatedTime, multiPackage!!)
                }
            })
    }

    /**
     * Whole row is Gone when the tracking value statusCell is empty; otherwise a tap opens a
     * tracking card for it with relevantTrackingNumber sent as the nickname. A non-empty
     * displayGroup takes the remaining width on the left and pushes the masked number to the end.
     */
    @Composable
    fun NickNameRow(
        statusCell: String,
        displayGroup: String,
        relevantTrackingNumber: String?
    ) {
        Row(
            modifier = GlanceModifier.fillMaxWidth().visibility(if (statusCell != "") Visibility.Visible else Visibility.Gone).clickable(actionRunCallback(
                        UpdateTrackingCard::class.java,
                        actionParametersOf(
                            morePackageCountKey to statusCell,
                            multiPackageCountKey to false,
                            nickNameKey to relevantTrackingNumber.orEmpty()
                        )
                    )).padding(2131165661),
            verticalAlignment = Alignment.Vertical.CenterVertically,
            content = {
                if (displayGroup != "") {
                    if (displayGroup.length > 0) {
                        Row(
                            modifier = GlanceModifier.fillMaxWidth().defaultWeight(),
                            horizontalAlignment = Alignment.Horizontal.Start,
                            content = {
                                Text(displayGroup)
                            })
                    }
                }
                // With a nickname shown, the tracking number keeps only its first 2 and last 5 characters
                var trackingText = statusCell
                if (displayGroup != "") {
                    // For example, "AB12345678" with a label becomes "AB…45678"; with an empty
                    // label the full number is shown, aligned to the start.
                    trackingText = statusCell.take(2) + "\u2026" + statusCell.takeLast(5)
                }
                Row(
                    horizontalAlignment = if (displayGroup == "") Alignment.Horizontal.Start else Alignment.Horizontal.End,
                    content = {
                        Text(trackingText)
                    })
            })
    }

    /**
     * A 20sp single-line text that is Gone when timeValue is empty; its tap goes through
     * buildTrackingTarget, so statusCell picks the action and displayGroup becomes the nickname.
     */
    @Composable
    fun TimeValueText(
        timeValue: String,
        statusCell: String?,
        displayGroup: String?
    ) {
        Text(
            timeValue,
            ((GlanceModifier.fillMaxWidth().clickable(buildTrackingTarget(statusCell, displayGroup))).visibility(if (timeValue != "") Visibility.Visible else Visibility.Gone)).padding(2131166000),
            TextStyle(
                ColorProvider(
                    Color(0xFF121212),
                    Color(0xFFFFFFFF)
                ),
                20.sp,
                FontWeight.Normal,
                FontStyle.Normal,
                TextAlign.Left
            ),
            1
        )
    }

    /**
     * Takes no data: a fixed spacer followed by a full-width image with a content description,
     * which MellaTiaBody uses between package rows.
     */
    @Composable
    fun NoPackagesRow() {
        val context = LocalContext.current
        // The spacer keeps a gap above the image, since the image row has only its own padding.
        Spacer(GlanceModifier.height(2131166000))
        Row(
            modifier = GlanceModifier.fillMaxWidth().padding(2131165861, 2131165661, 2131165861, 2131165661),
            content = {
                Image(
                    ImageProvider(R.drawable.package_with_arrow_straight_horizontal__blue),
                    context.getString(R.string.description),
                    GlanceModifier.fillMaxWidth().height(2131165964)
                )
            })
    }

    /**
     * Shared by the detail card and the time text so both choose their tap action the same way. A
     * null or empty first argument gives UpdateMellaTia with no parameters; otherwise, e.g.
     * ("AB12345678", null), it opens UpdateTrackingCard with that number, false and an empty
     * nickname.
     */
    @Composable
    fun buildTrackingTarget(
        relevantTrackingNumber: String?,
        morePackageCount: String?
    ): Action {
        // isEmpty is checked after the null test, so the smart cast makes the later use of
        // relevantTrackingNumber non-null.
        return if (relevantTrackingNumber == null || relevantTrackingNumber.isEmpty()) actionRunCallback(
            UpdateMellaTia::class.java,
            actionParametersOf()
        ) else actionRunCallback(
            UpdateTrackingCard::class.java,
            actionParametersOf(
                morePackageCountKey to relevantTrackingNumber,
                multiPackageCountKey to false,
                nickNameKey to morePackageCount.orEmpty()
            )
        )
    }
}
