/*
 * Builds a filter-and-sort screen whose state lives in a Hilt-provided LocationViewModel.
 * FilterScreen seeds that view model from string-array resources when its group or sort lists are
 * empty. It then replays the comma-separated filters passed in through appliedFilters and picks a
 * sort option. The scaffold stacks three parts: FilterHeader on top, then FilterTitleBar with the
 * count and a reset link, then FilterContent with the group list and a results button. User
 * actions go back to the view model as callbacks, and both the close icon and the results button
 * pop the navigation back stack.
 */
package app.filters

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.R
import app.filter.FilterGroups
import app.location.LocationViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.joinWithUnderscore as combineLabels
import app.support.dpToSp
import app.support.joinWithUnderscore as formatLabel
import app.support.testTagOf
import app.ui.AppButton
import designsystem.AppToolbar as AppHeader
import buttons.ButtonStyle
import app.ui.AppScaffold as ThemedScaffold
import theme.isDarkTheme as isDarkMode
import app.ui.theme2.AppColors

/**
 * Shows a toolbar whose navigation icon calls onBackClick. The divider under the toolbar is drawn
 * only when the dark theme is active.
 */
@Composable
fun FilterHeader(onBackClick: () -> Unit) {
    Column {
        val closeIcon = painterResource(2131231331)
        val closeDescription = stringResource(2131823123)
        AppHeader(
            title = formatLabel(stringResource(2131821146)),
            toolbarDescription = formatLabel(stringResource(2131823123)),
            navigationIcon = closeIcon,
            navigationDescription = closeDescription,
            onNavigationClick = onBackClick,
            titleTestTag = stringResource(2131821145),
            navigationTestTag = stringResource(2131823124),
            actions = {}
        )
        if (isDarkMode()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(2131166000),
                color = AppColors.divider
            )
        }
    }
}

/**
 * Stacks a scrollable group list above a single filled results button. The list carries the only
 * weight in the Column, so the button is measured first and the list takes all remaining height,
 * whatever the 0.5 fraction says.
 */
@Composable
fun FilterContent(
    modifier: Modifier,
    groupsList: List<FilterGroups>,
    selectedItemsList: List<String>,
    selectedGroup: (FilterGroups) -> Unit,
    locationCount: Int,
    selectedItem: (FilterGroups, String, Boolean) -> Unit,
    sortOptions: List<String>,
    sortValues: List<String>,
    selectedSort: String,
    onSortSelected: (String) -> Unit,
    onShowResultsClick: () -> Unit
) {
    // This is null when groupsList is empty and is passed to filterGroupItems as is.
    val firstGroup = groupsList.firstOrNull()
    val configuration = LocalConfiguration.current
    Column {
        LazyColumn(
            modifier = modifier.weight(0.5f).padding(top = dimensionResource(2131165407)),
            userScrollEnabled = true
        ) {
            filterGroupItems(groupsList, selectedItemsList, selectedGroup, selectedItem, firstGroup)
        }
        // The two branches differ only in vertical padding and share the same test tag.
        val buttonModifier = if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Modifier
                .padding(
                    horizontal = dimensionResource(2131165318),
                    vertical = dimensionResource(2131165383)
                )
                .testTag(testTagOf(stringResource(2131821065), stringResource(2131826242)))
        } else {
            Modifier
                .padding(
                    horizontal = dimensionResource(2131165318),
                    vertical = dimensionResource(2131165318)
                )
                .testTag(testTagOf(stringResource(2131821065), stringResource(2131826242)))
        }
        // "**" in the label is the placeholder for the number of locations
        val buttonText = stringResource(2131821064).replace("**", locationCount.toString())
        val buttonIcon = painterResource(2131231405)
        val buttonTag = testTagOf(stringResource(2131821065), stringResource(2131826271))
        // The third string is appended straight after the joined pair, with no separator added.
        val buttonDescription =
            combineLabels(stringResource(2131821065), stringResource(2131823180)) + stringResource(2131826252)
        AppButton(
            text = buttonText,
            modifier = buttonModifier,
            buttonStyle = ButtonStyle.FILLED,
            onClick = { onShowResultsClick() },
            icon = buttonIcon,
            contentDescription = buttonDescription,
            testTag = buttonTag
        )
    }
}

/**
 * appliedFilters is split on commas and empty pieces are dropped. For example, "a,,b," gives [a,
 * b] and "" gives an empty list, which skips every replay branch below.
 */
@Composable
fun FilterScreen(
    navController: NavHostController = rememberNavController(),
    appliedFilters: String
) {
    val viewModel: LocationViewModel = hiltViewModel()
    val filterGroups = viewModel.filterGroups.collectAsStateWithLifecycle()
    val selectedFilters = viewModel.selectedFilters.collectAsStateWithLifecycle()
    // These four values are read through value on each composition instead of being collected like
    // the two flows above.
    val selectedSort = viewModel.selectedSort.value
    val filterCount = viewModel.filterCount.value
    val sortOptionList = viewModel.sortOptions.value
    val sortValueList = viewModel.sortValues.value
    val context = LocalContext.current
    val appliedFilterList = appliedFilters.split(",").filter { it.isNotEmpty() }.toList()

    // Seeding runs inside composition and is guarded only by the emptiness check. Once the view
    // model holds groups, later recompositions skip this block, so applyFilters replays
    // appliedFilters only on that first pass.
    if (viewModel.filterGroups.value.isEmpty()) {
        val groupTitles = context.resources.getStringArray(2130903102)
        val typeTitles = context.resources.getStringArray(2130903103)
        val groupItems = context.resources.getStringArray(2130903100)
        val typeItems = context.resources.getStringArray(2130903101)
        // Each key list is matched to these two-element lists by index. Key 0 maps to the titles
        // and key 1 maps to the items, so a key array longer than two would index past the end.
        // LinkedHashMap keeps the resource order, and a repeated key overwrites the earlier entry.
        val groupArrays = listOf(groupTitles, groupItems)
        val typeArrays = listOf(typeTitles, typeItems)
        val groupKeys = context.resources.getStringArray(2130903050)
        val typeKeys = context.resources.getStringArray(2130903051)
        val groupMap = LinkedHashMap<String, Array<String>>()
        val typeMap = LinkedHashMap<String, Array<String>>()
        groupKeys.forEachIndexed { index, key -> groupMap[key] = groupArrays[index] }
        typeKeys.forEachIndexed { index, key -> typeMap[key] = typeArrays[index] }
        viewModel.loadFilterGroups(groupMap, typeKeys, typeMap)
        if (appliedFilterList.isNotEmpty()) {
            viewModel.applyFilters(appliedFilterList)
        }
    }

    // Options and values are stored as parallel lists, so the label at index i pairs with the key
    // at index i.
    if (viewModel.sortOptions.value.isEmpty()) {
        val sortLabels = context.resources.getStringArray(2130903108)
        val sortKeys = context.resources.getStringArray(2130903109)
        viewModel.mutableSortOptions.value = sortLabels.toList()
        viewModel.mutableSortValues.value = sortKeys.toList()
        if (appliedFilterList.isNotEmpty()) {
            // The last sort option that is among the applied filters wins
            var filter = sortLabels.firstOrNull() ?: ""
            for (option in viewModel.mutableSortOptions.value) {
                if (appliedFilterList.contains(option)) {
                    filter = option
                }
            }
            viewModel.onSortSelected(filter)
        } else {
            // first() throws NoSuchElementException when the sort array is empty, unlike the
            // firstOrNull branch above.
            viewModel.onSortSelected(sortLabels.first())
        }
    }

    // Keyed on Unit, this runs once when the screen enters composition and not on recompositions.
    // It sends whatever userDataPreference holds at that moment.
    LaunchedEffect(Unit) {
        Analytics.trackScreen(
            "Find a Location: Filter - Pickers Filter & Sort Screen",
            AnalyticsMapper.screenData(
                viewModel.userDataPreference.value,
                "Find a Location/Filter/PickersFilterAndSortScreen",
                "Find a Location: Filter - Pickers Filter & Sort Screen",
                "Find a Location",
                null,
                null
            )
        )
    }

    // The header's back icon and the results button both call popBackStack, so leaving by either
    // route behaves the same here.
    ThemedScaffold(
        topBar = { FilterHeader(onBackClick = { navController.popBackStack() }) }
    ) {
        Column(modifier = Modifier.fillMaxSize().padding(it)) {
            FilterTitleBar(
                onResetAllClick = { viewModel.clearSelections() },
                filterCount = filterCount
            )
            // The title bar shows even before any groups exist, while the list and button fade in
            // once filterGroups becomes non-empty.
            AnimatedVisibility(
                visible = filterGroups.value.isNotEmpty(),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // The same filterCount drives both the title's count and the number in the results
                // button.
                FilterContent(
                    modifier = Modifier,
                    groupsList = filterGroups.value,
                    selectedItemsList = selectedFilters.value,
                    selectedGroup = { group -> viewModel.onGroupSelected(group) },
                    locationCount = filterCount,
                    selectedItem = { group, item, checked -> viewModel.onItemChecked(group, item, checked) },
                    sortOptions = sortOptionList,
                    sortValues = sortValueList,
                    selectedSort = selectedSort,
                    onSortSelected = { viewModel.onSortSelected(it) },
                    onShowResultsClick = { navController.popBackStack() }
                )
            }
        }
    }
}

/**
 * Lays out a title and a tappable link side by side. Each takes half the row width through
 * fillMaxWidth(0.5f), and the link's text is right-aligned. Portrait and landscape differ only in
 * top padding.
 */
@Composable
fun FilterTitleBar(
    onResetAllClick: () -> Unit,
    filterCount: Int
) {
    val modifier = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) {
        Modifier.fillMaxWidth().padding(
            start = dimensionResource(2131165318),
            top = dimensionResource(2131165405),
            end = dimensionResource(2131165318)
        )
    } else {
        Modifier.fillMaxWidth().padding(
            start = dimensionResource(2131165318),
            top = dimensionResource(2131165435),
            end = dimensionResource(2131165318)
        )
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val titleStyle = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165980)),
            fontWeight = FontWeight.Bold,
            lineHeight = dpToSp(dimensionResource(2131165453))
        )
        Text(
            text = stringResource(R.string.lbl_filter) + " (${filterCount})",
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .testTag(testTagOf(stringResource(2131823130), stringResource(2131826271))),
            style = titleStyle
        )
        // Tapping this text calls onResetAllClick, which FilterScreen wires to clearSelections.
        // Its color switches with the theme, and it is always underlined.
        Text(
            text = stringResource(R.string.apply),
            modifier = Modifier
                .clickable { onResetAllClick() }
                .fillMaxWidth(0.5f)
                .testTag(testTagOf(stringResource(2131821749), stringResource(2131826271))),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (isDarkMode()) AppColors.linkOnDark else AppColors.link,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Right
            )
        )
    }
}
