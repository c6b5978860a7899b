/*
 * Renders the enrollments screen in Compose. showScreen loads enrollments once, keeps a list state
 * rebuilt from the view model's enrollmentList, and draws one card per entry. Each card stacks
 * showEnrollmentRow, whose icon and text come from buildStatusText, and showDescription. Those
 * functions look up their entry by index in viewModel.enrollmentList rather than using the list
 * item itself. The status code and feeType decide the icon, its tint and the status message, and
 * each visible text gets a matching semantics description and test tag.
 */
package app.preferences.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.settings.NotificationListState
import app.support.AppConfig
import app.support.contentDescription
import app.support.defaultScreenModifier
import app.support.defaultTextModifier
import app.support.initialListOf
import theme.isDarkTheme
import app.support.withSemanticsTag
import app.ui.CustomTopAppBar
import app.ui.AppScaffold as ThemedScaffold
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import java.text.SimpleDateFormat

object EnrollmentsUi {

    /**
     * getEnrollmentMessage is asked twice with the same context, text and index: once to build the
     * accessibility description and once for the displayed text.
     */
    @Composable
    fun showEnrollmentMessage(viewModel: NotificationListState, index: Int, text: String, context: Context) {
        val message = viewModel.getEnrollmentMessage(context, text, index).contentDescription()
        Text(
            text = viewModel.getEnrollmentMessage(context, text, index),
            modifier = Modifier
                .defaultTextModifier()
                .semantics { contentDescription = message }
                .withSemanticsTag(2131826271, stringResource(id = 2131824032))
                .padding(start = dimensionResource(id = 2131165955)),
            color = colorResource(id = 2131099827),
            style = MaterialTheme.typography.titleSmall
        )
    }

    @Composable
    fun showEnrollmentRow(viewModel: NotificationListState, index: Int) {
        Row(
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = 2131165955),
                    top = dimensionResource(id = 2131165318),
                    end = dimensionResource(id = 2131165395),
                    bottom = dimensionResource(id = 2131165317)
                )
                .fillMaxWidth()
        ) {
            // Status icon
            val iconRes = when (viewModel.enrollmentList.value[index].enrollmentStatus) {
                "01", "07" -> {
                    // Only status codes 01 and 07 reach this branch. Here feeType 2 gets the
                    // warning icon and every other number gets no icon, while any other status
                    // gets the close-circle icon. toInt throws if feeType is not numeric text.
                    when (viewModel.enrollmentList.value[index].feeType.toInt()) {
                        1 -> null
                        2 -> R.drawable.ic_warning
                        else -> null
                    }
                }

                else -> R.drawable.ic_close_circle_notification
            }

            // Only show icon if we have one to display
            if (iconRes != null) {
                // The icon is drawn only when a resource was chosen above, so codes 01 and 07 with
                // feeType 1 or 3 show the text without an icon.
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = "".contentDescription(),
                    modifier = Modifier
                        .padding(end = dimensionResource(id = 2131165315))
                        .withSemanticsTag(
                            2131826252,
                            stringResource(id = R.string.content_description_enrollment_row_icon)
                        ),
                    tint = if (isDarkTheme()) {
                        // In dark theme the tint is white whatever the status; the warning/error
                        // split below applies only in light theme.
                        AppColors.white
                    } else if (
                        viewModel.enrollmentList.value[index].enrollmentStatus == "01" ||
                        viewModel.enrollmentList.value[index].enrollmentStatus == "07"
                    ) {
                        // The tint uses the same 01/07 test as the icon choice, so the warning
                        // icon is always warning-tinted and the close-circle icon error-tinted.
                        AppColors.warning
                    } else run {
                        AppColors.error
                    })
            }

            // Status text
            val statusDescription = buildStatusText(viewModel, index).contentDescription()
            // buildStatusText runs twice here, once for the description and once for display; both
            // calls read the same entry and return the same string.
            Text(
                text = buildStatusText(viewModel, index),
                style = MaterialTheme.typography.bodySmall,
                color = if (isDarkTheme()) AppColors.white else AppColors.grey,
                modifier = Modifier
                    .semantics { contentDescription = statusDescription }
                    .withSemanticsTag(
                        2131826271,
                        stringResource(id = R.string.content_description_enrollment_row_title)
                    ))
        }
    }

    @Composable
    fun showDescription(viewModel: NotificationListState, index: Int) {
        // The entry's description text is used unchanged as the visible text, and its
        // contentDescription() form becomes the accessibility label.
        val description = viewModel.enrollmentList.value[index].enrollmentDescription.contentDescription()
        Text(
            text = (viewModel.enrollmentList.value[index].enrollmentDescription),
            style = MaterialTheme.typography.titleMedium,
            color = if (isDarkTheme()) AppColors.white else AppColors.grey,
            modifier = Modifier
                .semantics { contentDescription = description }
                .withSemanticsTag(
                    2131826271,
                    stringResource(id = R.string.content_description_enrollment_row_subtitle)
                ))
    }

    @Composable
    fun buildStatusText(viewModel: NotificationListState, index: Int): String {
        // For codes 01 and 07, feeType 1 or 3 gives the no-cost text, 2 gives the days-left label
        // plus the expiration date, and any other number gives an empty string. Any other status
        // gives the not-participating message.
        return when (viewModel.enrollmentList.value[index].enrollmentStatus) {
            "01", "07" -> {
                when (viewModel.enrollmentList.value[index].feeType.toInt()) {
                    1, 3 -> stringResource(R.string.no_cost_to_enroll)
                    2 -> {
                        val expirationDate = viewModel.enrollmentList.value[index].expirationDate
                        // The date is reformatted only when the string has exactly three
                        // dash-separated parts, used as year, month and
                        // day. Anything else falls back to the raw text.
                        val formattedDate = if (expirationDate.split("-").size == 3) {
                            // The three parts are rejoined as month/day/year, parsed and formatted
                            // with the same MM/dd/yyyy pattern, so a one-digit month or day comes
                            // back two digits wide. Parts that cannot be parsed make parse throw.
                            val (year, month, day) = expirationDate.split("-")
                            SimpleDateFormat(
                                "MM/dd/yyyy", AppConfig.UI_LOCALE
                            ).format(
                                SimpleDateFormat(
                                    "MM/dd/yyyy", AppConfig.UI_LOCALE
                                ).parse("$month/$day/$year")!!
                            )
                        } else {
                            ""
                        }

                        // An empty formatted value means the string did not split into three
                        // parts, so the raw expirationDate is shown after the days-left label.
                        val dateToDisplay = if (formattedDate != "") formattedDate else expirationDate
                        "${stringResource(id = R.string.days_left)} $dateToDisplay"
                    }

                    else -> {
                        ""
                    }
                }
            }

            else -> {
                // Default message
                stringResource(R.string.user_not_participating_in_this_program)
            }
        }
    }

    @Composable
    fun showScreen(viewModel: NotificationListState, navController: NavController) {
        val context = LocalContext.current

        // The list is rebuilt whenever enrollmentList changes, so entries loaded later appear
        // here through this state.
        val notificationList =
            remember(viewModel.enrollmentList.value) { mutableStateOf(initialListOf(-1, viewModel.enrollmentList.value)) }

        val screenTitle = stringResource(id = R.string.enrollment_list_title).contentDescription()

        // Keyed on Unit, so loadEnrollments runs once when showScreen enters composition and not
        // on each recomposition. Loaded entries arrive through enrollmentList and rebuild
        // notificationList.
        LaunchedEffect(Unit) {
            viewModel.loadEnrollments()
        }
        // The back arrow pops the back stack of the NavController passed to showScreen.
        ThemedScaffold(topBar = {
            CustomTopAppBar(
                title = stringResource(id = R.string.notifications),
                titleLayout = stringResource(id = R.string.notifications).contentDescription(),
                leadingIcon = painterResource(id = R.drawable.ic_back24dp),
                clickTrailingLeadingIcon = {
                    navController.popBackStack()
                },
                leadingIconDescription = stringResource(R.string.btn_back_arrow).contentDescription(),
                leadingIconTestTag = stringResource(id = 2131821145),
                titleTestTag = stringResource(id = 2131825594)
            )
        }, content = {

            Column(
                modifier = Modifier
                    .defaultScreenModifier()
                    .defaultScreenModifier()
                    .padding(it)
                    .fillMaxSize()
            ) {
                // Show divider in dark theme
                if (isDarkTheme()) {
                    Divider(
                        color = AppColors.dividerColor, thickness = dimensionResource(id = 2131166000)
                    )
                }

                // Each row is placed inside this lazily composed list, so only visible cards are
                // composed, and each one reads its entry by index from the view model when it is
                // shown.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            start = dimensionResource(id = 2131165318),
                            top = dimensionResource(id = 2131165378),
                            end = dimensionResource(id = 2131165318)
                        )
                ) {
                    // Each item key joins enrollmentCode and enrollmentNumber with an underscore,
                    // and a null field or item adds an empty part. LazyColumn rejects duplicate
                    // keys, so no two entries may share both values.
                    itemsIndexed(
                        items = notificationList.value,
                        key = { _, notification ->
                            // Use a combination of unique values to ensure uniqueness
                            "${notification?.enrollmentCode ?: ""}_${notification?.enrollmentNumber ?: ""}"
                        }) { index, enrollmentRequestTable: GetEnrollmentsResponse? ->

                        // Status card
                        val actionDesc =
                            stringResource(R.string.click_to_view).contentDescription()
                        // mergeDescendants makes the whole card one accessibility node, labelled
                        // with the enrollment code followed by the click-to-view text. The !! on
                        // the item means any null entry in notificationList throws here.
                        Card(
                            modifier = Modifier
                                .background(
                                    if (isDarkTheme()) AppColors.grayDark else AppColors.whiteDark
                                )
                                .fillMaxWidth()
                                .padding(8.dp)
                                .semantics(mergeDescendants = true) {
                                    // This fixed test tag is the same on every card, so UI tests
                                    // tell cards apart by position or description.
                                    testTag = "robot_robot_EnrollmentRow"
                                    contentDescription = enrollmentRequestTable!!.enrollmentCode.contentDescription() + actionDesc
                                }, shape = RoundedCornerShape(8.dp)
                        ) {

                            // Both rows read their data by index from viewModel.enrollmentList,
                            // not from enrollmentRequestTable, so notificationList and
                            // enrollmentList must hold the same entries at the same positions.
                            Column(modifier = Modifier.padding(8.dp)) {

                                    // The index passed on is the lazy list's item index, which the
                                    // row uses to look up status and fee type.
                                    showEnrollmentRow(
                                        viewModel = viewModel,
                                        index = index
                                    )

                                    // The description comes from the same index, so it always sits
                                    // under the status row of the same entry.
                                    showDescription(
                                        viewModel = viewModel,
                                        index = index
                                    )
                                }
                            }
                        }
                    }
                }
            })
    }
}
