/*
 * Builds the change-delivery-window screen in Jetpack Compose from a ChangeDeliveryWindowViewModel
 * and a NavController. ShowThemed is the entry point. It hands a top bar and a scrolling content
 * column to ThemedScaffoldHelper, then stacks, in order, the heading, an optional count label, the
 * time list, an optional hint, the primary action and a back link. The list rows write the view
 * model's selectedIndexState when tapped and read it again to place the check icon, so a tap
 * recomposes the list with the new selection. Both back paths pop the navigation back stack, while
 * the primary action's click handler is a DeliveryActionRunner built from a coroutine scope, the
 * view model and the controller. Most texts get a content description and a test tag built through
 * AutomationStrings from string resources.
 */
@file:JvmName("DeliveryTimesScreen")
package app.ui.delivery

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavController
import app.changedelivery.ChangeDeliveryWindowViewModel
import app.sylerix.DeliveryActionRunner
import app.support.AutomationStrings
import app.support.DateTimeUtil
import app.support.TextUnits as TextSizes
import app.support.ColorHelper
import app.ui.ThemedScaffoldHelper
import components.TopBar
import app.ui.AppButton as PrimaryButton
import buttons.ButtonStyle
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import coil3.compose.k_2
import com.galberio.mobile.android.R
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryTimes

/**
 * The Column lets the optional dark-theme divider sit directly under the bar. The back arrow pops
 * the back stack, just as BackButtonBar does.
 */
@Composable
fun DeliveryTimesTopBar(navController: NavController) {
    Column {
        val backIcon = painterResource(R.drawable.ic_back_arrow)
        val title = stringResource(R.string.change_delivery_window_title)
        // Copies titleMedium but overrides its size and line height with dimension resources
        // converted by TextSizes.dpToSp, so the title follows the dimens and not the theme
        // typography.
        val titleStyle = MaterialTheme.typography.titleMedium.copy(
            fontSize = TextSizes.dpToSp(dimensionResource(R.dimen.text_size_xl)),
            lineHeight = TextSizes.dpToSp(dimensionResource(R.dimen.text_line_height_xl))
        )
        // Both tags come from localized strings through joinWithUnderscore, so they change with
        // the string resources and the locale. Automation has to build them the same way.
        val titleAutomationKey = AutomationStrings.joinWithUnderscore(stringResource(R.string.change_delivery_window_title))
        val backAutomationKey = AutomationStrings.joinWithUnderscore(stringResource(R.string.toolbar_back_key))
        TopBar(
            navigationIconTestTag = backAutomationKey,
            titleTestTag = titleAutomationKey,
            navigationIcon = backIcon,
            title = title,
            titleStyle = titleStyle,
            onNavigationClick = { navController.popBackStack() },
            navigationIconContentDescription = stringResource(R.string.toolbar_back_content_description),
            titleContentDescription = stringResource(R.string.change_delivery_window_title)
        )
        // The dark theme separates the top bar from the content with a divider
        if (DarkThemeChecker.isDarkTheme()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(1f),
                thickness = dimensionResource(R.dimen.divider_thickness),
                color = AppColors.HeaderDividerDark
            )
        }
    }
}

/**
 * Both values go straight into the format resource with no offset. Whatever numbering the view
 * model holds is exactly what the user reads.
 */
@Composable
fun CountLabel(selectedIndex: Int, pendingIndex: Int) {
    // The title's content description is the raw title string, not joined with underscores. The
    // label key plus the text suffix is used as the test tag by both texts here and by the list
    // title, so a lookup by that tag matches more than one node.
    val countTitleAutomationKey = stringResource(R.string.CWD_count_label_title)
    // Formats the same resource with the same arguments as the visible value text, so screen
    // readers hear exactly what is shown.
    val labelText = stringResource(R.string.CWD_count_label_value, selectedIndex, pendingIndex)
    Text(text = stringResource(R.string.CWD_count_label_title),
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.spacing_xl), end = dimensionResource(R.dimen.spacing_xl), bottom = dimensionResource(R.dimen.spacing_xl))
            .semantics { contentDescription = countTitleAutomationKey }
            .testTag(AutomationStrings.appendSuffix(stringResource(R.string.change_delivery_window_label_key), stringResource(R.string.text_testtag_suffix))),
        style = MaterialTheme.typography.titleMedium.copy(
            lineHeight = TextSizes.dpToSp(dimensionResource(R.dimen.text_line_height_m))
        )
    )
    Text(text = stringResource(R.string.CWD_count_label_value, selectedIndex, pendingIndex), modifier = Modifier.padding(
        horizontal = dimensionResource(R.dimen.spacing_xl))
        .semantics { contentDescription = labelText }
        .testTag(AutomationStrings.appendSuffix(stringResource(R.string.change_delivery_window_label_key), stringResource(R.string.text_testtag_suffix)))
    )
}

/**
 * AnimatedVisibility animates the row in and out as isLoading changes, using default transitions.
 * ShowThemed only calls this while its own loading snapshot is true, so the row leaves the
 * composition at the same moment the flag drops.
 */
@Composable
fun AnimatedHint(isLoading: Boolean) {
    val hintAutomationKey = AutomationStrings.joinWithUnderscore(stringResource(R.string.CWD_hint_value))
    AnimatedVisibility(
        visible = isLoading,
    ) {
        Row(
            modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_xl), bottom = dimensionResource(R.dimen.spacing_xl)).fillMaxWidth(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has its own content description, separate from the text's. Its tint is
            // fixed blue in both themes, while the text uses AppColors.HintText.
            Icon(
                painter = painterResource(R.drawable.ic_preferred_informstion),
                contentDescription = stringResource(R.string.hint_beacon_text),
                modifier = Modifier.testTag(
                    AutomationStrings.appendSuffix(stringResource(R.string.hint_icon_key), stringResource(R.string.image_testtag_suffix))
                ),
                tint = Color.Blue
            )
            Text(text = stringResource(R.string.CWD_hint_value),
                modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_s))
                    .semantics { contentDescription = hintAutomationKey }
                    .testTag(AutomationStrings.appendSuffix(stringResource(R.string.hint_text_key), stringResource(R.string.text_testtag_suffix))),
                color = AppColors.HintText, style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Shows only the section heading. The heading() semantics let accessibility services jump to it,
 * and the text color switches between the dark and light primary colors with the theme.
 */
@Composable
fun ContactPanel() {
    val headingAutomationKey = AutomationStrings.joinWithUnderscore(stringResource(R.string.change_delivery_window_heading))
    Text(text = stringResource(R.string.change_delivery_window_heading), modifier = Modifier.padding(
        horizontal = dimensionResource(R.dimen.spacing_xl), vertical = dimensionResource(R.dimen.spacing_m)
    ).semantics { contentDescription = headingAutomationKey }
        .semantics { heading() }
        .testTag(AutomationStrings.appendSuffix(stringResource(R.string.change_delivery_window_heading_key), stringResource(R.string.heading_testtag_suffix))),
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.TextPrimaryDark else AppColors.TextPrimary,
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = TextSizes.dpToSp(dimensionResource(R.dimen.text_size_m)),
            fontWeight = FontWeight.Medium,
            lineHeight = TextSizes.dpToSp(dimensionResource(R.dimen.text_line_height_m))
        )
    )
}

/**
 * Renders a title, then a bordered card holding one tappable row per entry in
 * viewModel.deliveryTimes. Each row writes its index into selectedIndexState. Because the same
 * loop reads that state, a tap recomposes the rows so only the matching one shows the check.
 * Example: with three times, tapping the second sets intValue to 1, only row 1 shows the icon, and
 * separators follow rows 0 and 1.
 */
@Composable
fun DeliveryTimesList(
    viewModel: ChangeDeliveryWindowViewModel
) {
    val timesAutomationKey = stringResource(R.string.change_delivery_window_times_title)
    Text(text = stringResource(R.string.change_delivery_window_times_title), modifier = Modifier.padding(
        start = dimensionResource(R.dimen.spacing_xl), end = dimensionResource(R.dimen.spacing_xl), bottom = dimensionResource(R.dimen.spacing_xl))
        .semantics { contentDescription = timesAutomationKey }
        .testTag(AutomationStrings.appendSuffix(stringResource(R.string.change_delivery_window_label_key), stringResource(R.string.text_testtag_suffix)))
    )
    val cardColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    // The border color depends on the theme, and its thickness reuses the divider dimension so
    // borders and dividers match.
    val border = if (!DarkThemeChecker.isDarkTheme()) {
        BorderStroke(dimensionResource(R.dimen.divider_thickness), AppColors.CardBorderLight)
    } else {
        BorderStroke(dimensionResource(R.dimen.divider_thickness), AppColors.CardBorderDark)
    }
    // isTraversalGroup keeps accessibility traversal moving through the rows inside the card
    // before it moves on to the controls below.
    Card(
        modifier = k_2.c(Modifier)
            .padding(
                start = dimensionResource(R.dimen.spacing_xl),
                end = dimensionResource(R.dimen.spacing_xl),
                bottom = dimensionResource(R.dimen.spacing_xl)
            )
            .fillMaxWidth(1f)
            .semantics { isTraversalGroup = true },
        shape = MaterialTheme.shapes.medium,
        colors = cardColors,
        border = border
    ) {
        Column(
            modifier = k_2.c(Modifier)
                .padding(bottom = dimensionResource(R.dimen.spacing_l))
                .wrapContentHeight(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Selection is tied to position, not to the entry. If deliveryTimes is replaced or
            // reordered, the stored index marks whatever entry now sits there. An index outside
            // the list, such as -1, matches no row, so no check is drawn.
            viewModel.deliveryTimes.forEachIndexed { index, time: DeliveryTimes ->
                Row(modifier = k_2.c(Modifier)
                    .fillMaxWidth(1f)
                    .clickable(role = Role.Button) { viewModel.selectedIndexState.intValue = index }
                    .padding(dimensionResource(R.dimen.spacing_xl)),
                    horizontalArrangement = Arrangement.SpaceAround, verticalAlignment = Alignment.CenterVertically) {
                    // Joins startTime and endTime, each formatted by
                    // DateTimeUtil.formatMilitaryTime, with " - ". weight(1f) gives the text the
                    // remaining width, which pushes the check icon to the row's end.
                    Text(
                        text = DateTimeUtil.formatMilitaryTime(time.startTime) + " - " + DateTimeUtil.formatMilitaryTime(
                            time.endTime),
                        modifier = k_2.c(Modifier.weight(1f)).semantics { isTraversalGroup = true },
                        color = if (DarkThemeChecker.isDarkTheme()) AppColors.TextPrimaryDark else AppColors.TextPrimary,
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontSize = TextSizes.dpToSp(dimensionResource(R.dimen.text_size_m)),
                            lineHeight = TextSizes.dpToSp(dimensionResource(R.dimen.text_line_height_s))
                        )
                    )
                    // The icon is composed only in the selected row, so the other rows reserve no
                    // space for it.
                    if (index == viewModel.selectedIndexState.intValue) {
                        Icon(
                            painter = painterResource(R.drawable.ic_selected),
                            contentDescription = "",
                            modifier = Modifier.size(dimensionResource(R.dimen.spacing_xl)),
                            tint = ColorHelper.themed(AppColors.TextPrimary, AppColors.TextPrimaryDark)
                        )
                    }
                }
                // Separators go only between rows. For n entries this draws n-1 separators, none
                // for a single entry, and an empty list leaves the card with only its bottom
                // padding.
                if (index < viewModel.deliveryTimes.size - 1) {
                    ItemSeparator()
                }
            }
        }
    }
}

/**
 * An underlined, centered, full-width text acts as a secondary back action. Clicking it pops the
 * back stack, the same result as the top bar arrow.
 */
@Composable
fun BackButtonBar(navController: NavController) {
    val text = stringResource(R.string.change_delivery_window_tertiary_cta)
    val automationKey = AutomationStrings.joinWithUnderscore(text)
    // The test tag comes from a dedicated key resource plus the button suffix. The content
    // description, by contrast, is the visible text joined with underscores.
    val testTag = AutomationStrings.appendSuffix(
        stringResource(R.string.change_delivery_window_tertiary_cta_key),
        stringResource(R.string.button_testtag_suffix)
    )
    rememberCoroutineScope()
    Text(text = text, modifier = Modifier
        .padding(top = dimensionResource(R.dimen.spacing_xxxl))
        .fillMaxWidth(1f)
        .clickable(onClick = { navController.popBackStack() })
        .semantics { contentDescription = automationKey }
        .testTag(testTag),
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.TextPrimaryDark else AppColors.TextPrimary,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleMedium
        )
}

/**
 * A filled primary button with a clock icon. heightIn enforces the minimum button height from
 * dimens, and the icon carries its own accessibility description and test tag.
 */
@Composable
fun ActionButton(viewModel: ChangeDeliveryWindowViewModel, navController: NavController) {
    val primaryCtaAutomationKey = stringResource(R.string.change_delivery_window_primary_cta)
    // This scope lives only while the button stays in composition. Any coroutine the runner starts
    // in it is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    PrimaryButton(
        text = stringResource(R.string.change_delivery_window_primary_cta),
        modifier = k_2.c(Modifier)
            .padding(
                start = dimensionResource(R.dimen.spacing_xl),
                end =  dimensionResource(R.dimen.spacing_xl)
            )
            .heightIn(min = dimensionResource(R.dimen.button_min_height))
            .semantics { contentDescription = primaryCtaAutomationKey }
            .testTag(
                AutomationStrings.appendSuffix(
                    stringResource(R.string.change_delivery_window_primary_cta_key),
                    stringResource(R.string.button_testtag_suffix)
                )
            ),
                    buttonStyle = ButtonStyle.FILLED,
                    onClick = DeliveryActionRunner(scope, viewModel, navController),
                    icon = painterResource(R.drawable.ic_clock),
                    contentDescription = stringResource(R.string.change_delivery_window_icon_accessibility),
                    iconTestTag = AutomationStrings.appendSuffix(
                        stringResource(R.string.change_delivery_window_icon_key),
                        stringResource(R.string.image_testtag_suffix)
                    )
                )

    }

/**
 * Change delivery window screen: heading, optional count label, selectable delivery times,
 * optional hint, primary action and back action inside a scrollable column.
 */
@Composable
fun ShowThemed(viewModel: ChangeDeliveryWindowViewModel, navController: NavController) {
    // The loading flag is read once here to decide whether the hint is composed. The hint then
    // reads the flag again for its own visibility, and both reads happen in the same composition.
    val isLoading = viewModel.loadingFlag.value
    // The scaffold's padding is applied to the content column so that content starts below the top
    // bar. rememberScrollState keeps the scroll position across recompositions.
    ThemedScaffoldHelper.showThemedScaffold(
        topBar = {
            Row(modifier = k_2.c(Modifier)) {
                DeliveryTimesTopBar(navController)
            }
        },
        content = { padding ->
            Column(modifier = k_2.c(Modifier)
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
            ){
                ContactPanel()
                // The count label and its divider appear only when isWindowSelected is true. They
                // show selectedIndex and pendingIndex, view model properties read separately from
                // the selectedIndexState that the list rows write.
                if (viewModel.isWindowSelected) {
                    CountLabel(viewModel.selectedIndex, viewModel.pendingIndex)
                    HorizontalDivider(
                        modifier = Modifier.padding(
                            horizontal = dimensionResource(R.dimen.spacing_xl),
                            vertical = dimensionResource(R.dimen.spacing_m)
                        ),
                        thickness = dimensionResource(R.dimen.divider_thickness),
                        color = if (DarkThemeChecker.isDarkTheme()) AppColors.DividerDark else AppColors.DividerLight
                    )
                }
                // The list is always shown, even when no window is selected, so the user can pick
                // a time at any point.
                DeliveryTimesList(viewModel)
                if (isLoading) {
                    AnimatedHint(viewModel.loadingFlag.value)
                }
                // The primary action comes after the optional hint, so the button moves down while
                // the hint is visible.
                ActionButton(viewModel, navController)
                // The back link comes last, and its top padding separates it from the primary
                // action.
                BackButtonBar(navController)
            }
        }
    )
}
