/*
 * Renders a collapsible filter card in Compose: a header row with a title, a selected-count badge
 * and a rotating arrow, over an animated list of selectable filter rows. ExpandableFilterCard
 * turns the caller-held expanded flag into an arrow rotation for FilterCardHeader and passes the
 * flag on to FilterChipRow, which animates the list in and out. Each FilterItem reports a tap as
 * its index plus the flipped selection, and the card adds the group title before calling the
 * caller. The caller owns both the expanded flag and the selection state, and toggles them from
 * the callbacks.
 */
package app.filters

import app.support.withTestTag
import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.support.AutomationStrings
import app.ui.theme2.AppColors
import app.filter.FilterGroups
import app.filter.FilterType

@Composable
fun ExpandableArrowButton(
    rotation: Float,
    testTag: String,
    onClick: () -> Unit,
) {
    IconButton(onClick = onClick) {
        // The test tag joins the caller's tag with the arrow string before it is applied, and
        // rotation comes last, so the drawable turns by the degrees given, 0 or 180 from
        // ExpandableFilterCard.
        Icon(
            painter = painterResource(id = R.drawable.baseline_arrow_back_24),
            contentDescription = "Expandable Arrow",
            modifier = AutomationStrings.joinWithUnderscore(
                testTag,
                stringResource(id = R.string.expandable_arrow)
            ).withTestTag(R.string.test_tag_icon, Modifier).rotate(rotation)
        )
    }
}

@Composable
fun FilterChipRow(
    expanded: Boolean,
    filters: List<FilterType>,
    onFilterSelect: (Int, Boolean) -> Unit
) {
    // The state starts at the current value and its target follows expanded
    val transitionState = remember {
        // Because remember keeps this state across recompositions, its target is set from expanded
        // on every recomposition below, and the animated values read the transition's state.
        MutableTransitionState(expanded)
    }
    transitionState.targetState = expanded
    // Because the state starts equal to its target, the first composition plays no animation; only
    // later changes to expanded animate.
    val transitionAnimation = updateTransition(
        transitionState, label = "transition")
    // Remembered so the same enter spec is reused across recompositions; rows grow from the top
    // over 450 ms while fading up from 30% alpha.
    val enterTransition = remember {
        expandVertically(expandFrom = Alignment.Top, animationSpec = tween(450)) +
            fadeIn(animationSpec = tween(450), initialAlpha = 0.3f)
    }
    // Mirrors the enter spec: rows shrink towards the top and fade out over the same 450 ms.
    val exitTransition = remember {
        shrinkVertically(shrinkTowards = Alignment.Top, animationSpec = tween(450)) +
            fadeOut(animationSpec = tween(450))
    }
    // The gap between rows goes from 0 to the filter_horizontal_padding dimension as expanded
    // turns true, and back to 0 when it turns false.
    val animationSpacing = transitionAnimation.animateDp(
        transitionSpec = { tween(450) }
    ) { state ->
        if (state) dimensionResource(id = R.dimen.filter_horizontal_padding) else 0.dp
    }
    // Top padding uses linear easing over the same 450 ms, while the gap above uses the default
    // tween easing, so the two move at different rates.
    val animationPadding = transitionAnimation.animateDp(
        transitionSpec = { tween(450, easing = LinearEasing) }
    ) { state ->
        if (state) dimensionResource(id = R.dimen.filter_item_spacing) else 0.dp
    }

    // AnimatedVisibility keeps the column composed during exit, so it still reads the shrinking
    // spacing and padding while it collapses.
    AnimatedVisibility(
        visible = expanded,
        enter = enterTransition,
        exit = exitTransition
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = animationPadding.value),
            verticalArrangement = Arrangement.spacedBy(animationSpacing.value)
        ) {
            // The callback gets the row's position in filters and the negation of its current
            // flag, so a selected row asks to be deselected and the other way round.
            filters.forEachIndexed { index, filterType ->
                FilterItem(
                    filterType.isSelected,
                    filterType,
                    onClick = {
                        onFilterSelect(
                            index,
                            !filterType.isSelected
                        )
                    })
            }
        }
    }
}

@Composable
fun ExpandableFilterCard(
    onCardArrowClick: () -> Unit,
    expanded: Boolean,
    filterGroup: FilterGroups,
    onFilterSelected: (Int, String, Boolean) -> Unit
) {
    val filterItems = filterGroup.filterTypes
    val context = LocalContext.current
    // The second entry of the filter_options array names the sort group; if the array has fewer
    // than two entries it is null, no title matches, and every group drops its first entry from
    // the count.
    val sortOptions = context.resources.getStringArray(R.array.filter_options)
    val sort_filter = sortOptions.getOrNull(1)
    val transitionState = remember {
        // As in FilterChipRow, the state is built once from the first value of expanded and its
        // target follows expanded on every recomposition.
        MutableTransitionState(expanded)
    }
    transitionState.targetState = expanded
    val transitionAnimation = updateTransition(
        transitionState, label = "transition")

    // Despite its name, this is an angle: 0 degrees when collapsed and 180 when expanded, animated
    // over 450 ms.
    val animationDuration = transitionAnimation.animateFloat(
        transitionSpec = { tween(450) }
    ) { state ->
        if (state) 180.0f else 0.0f
    }

    Column(
        modifier = Modifier
    ) {
        val startValue = animationDuration.value
        // The first entry is left out of the count unless this is the sort group
        FilterCardHeader(filterGroup.title,
            filterItems
                .subList(if (sort_filter == filterGroup.title) 0 else 1, filterItems.size)
                .count { it.isSelected }, startValue, filterGroup.filterTestTag, onCardArrowClick)

        // Keyed on the callback and the group, so FilterChipRow gets the same lambda until either
        // changes; it turns a row index and selection into the three-argument callback by adding
        // the group title.
        val onFilterSelect = remember(onFilterSelected, filterGroup) {
            { index: Int, isSelected: Boolean ->
                onFilterSelected(index, filterGroup.title, isSelected)
            }
        }
        FilterChipRow(
            expanded = expanded,
            filters = filterItems,
            onFilterSelect = onFilterSelect
        )
    }
}

@Composable
fun EmptyMessage(testTagKey: String) {
    // Used by FilterItem as the mark on a selected row; in dark theme it is tinted with the light
    // color, otherwise with the dark one.
    Icon(
        painter = painterResource(id = R.drawable.ic_bullet_info),
        contentDescription = stringResource(id = R.string.bullet_info),
        modifier = AutomationStrings.joinWithUnderscore(
            testTagKey,
            stringResource(id = R.string.pw_no_results)
        ).withTestTag(R.string.test_tag_icon, Modifier),
        tint = if (isSystemInDarkTheme()) AppColors.light else AppColors.dark
    )
}

@Composable
fun FilterCardHeader(
    title: String,
    selectedFiltersCount: Int,
    animatedRotation: Float,
    testTag: String,
    onArrowClick: () -> Unit
) {
    val configuration = LocalConfiguration.current
    // The title takes 85% of the row in portrait and 91% in landscape, leaving the rest for the
    // badge and the arrow.
    val percentageFontSize = if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        0.85f
    } else {
        0.91f
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.filter_horizontal_padding),
                end = dimensionResource(id = R.dimen.filter_header_end_padding)
            ), verticalAlignment = Alignment.CenterVertically
    ) {
        // Tapping the title calls the same onArrowClick as the arrow button, so either one toggles
        // the card.
        Text(
            text = title,
            modifier = AutomationStrings.joinWithUnderscore(
                testTag,
                stringResource(id = R.string.filter_title)
            ).withTestTag(
                R.string.test_tag_text,
                Modifier
                    .fillMaxWidth(percentageFontSize)
                    .clickable { onArrowClick() }
                    .semantics { contentDescription = title }
            )
        )
        showCountBadge(selectedFiltersCount, Modifier)
        ExpandableArrowButton(
            rotation = animatedRotation,
            testTag = testTag,
            onClick = onArrowClick
        )
    }
}

@Composable
fun FilterItem(
    isSelected: Boolean,
    item: FilterType,
    onClick: () -> Unit
) {
    val configuration = LocalConfiguration.current
    // The label takes 90% of the row in portrait and 96% in landscape, leaving room for the
    // selection mark at the end.
    val percentageFontSize = if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        0.9f
    } else {
        0.96f
    }

    Column(
        modifier = Modifier
    ) {
        // The whole row, not only the label, is the tap target, and it is at least
        // filter_item_min_height tall.
        Row(
            modifier = Modifier
                .heightIn(min = dimensionResource(id = R.dimen.filter_item_min_height))
                .padding(start = dimensionResource(id = R.dimen.filter_horizontal_padding))
                .clickable { onClick() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.types,
                style = MaterialTheme.typography.labelMedium,
                modifier = AutomationStrings.joinWithUnderscore(
                    item.testTag,
                    stringResource(id = R.string.filter_item)
                ).withTestTag(
                    R.string.test_tag_text,
                    Modifier
                        .fillMaxWidth(percentageFontSize)
                        .semantics { contentDescription = item.types }
                )
            )

            // The mark fades in and out with item.isSelected, while the divider below reads the
            // isSelected parameter; FilterChipRow passes the same value to both.
            AnimatedVisibility(
                visible = item.isSelected,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                EmptyMessage(item.testTag)
            }
        }
        // The divider is drawn only under unselected rows, inset on both sides by the horizontal
        // padding.
        if (isSelected.not()) {
            HorizontalDivider(
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.filter_horizontal_padding),
                    end = dimensionResource(id = R.dimen.filter_horizontal_padding)
                ),
                color = AppColors.divider)
        }
    }
}
