/*
 * Renders a bottom panel for acting on a multi-item selection: a header with the selected count
 * and a toggle label, above a list of action rows. MultiSelectGroup composes nothing unless
 * expanded is true. It measures the whole panel and its header, and a vertical drag moves the
 * panel by an animated offset between fully open (0) and collapsed, where only the header stays in
 * view. MultiSelectList hands each ShipmentItem to SelectOptionRow and sends a tap to the caller's
 * callback together with the Context and snackbar controller read from composition locals. Rows
 * are tappable and drawn in full colour only while at least one item is selected.
 */
@file:JvmName("MultiSelectComposables")

package app.home

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import kotlinx.coroutines.launch
import app.ui.theme2.AppColors
import app.support.ColorHelper
import app.support.SnackbarController
import app.support.dpToSp
import app.ui.locals.LocalSnackbarController

// region MultiSelect Screen
@Composable
fun SelectionHeader(onClick: () -> Unit, selectedCount: Int) {
    // Picks the toggle label's string: one resource when something is selected, another when the
    // count is zero.
    val mode =
        if (selectedCount > 0) R.string.mode_selected
        else R.string.mode_non_selected
    // The count is passed as a format argument to the string resource, so the text follows
    // selectedCount on each recomposition.
    val selectedText = stringResource(2131824459, selectedCount)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.opts__padding_20)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Colour is chosen from ColorHelper.isDarkTheme at each recomposition rather than taken
        // from the Material colour scheme.
        Text(
            color = if (ColorHelper.isDarkTheme()) AppColors.White else AppColors.Black
            , text = selectedText
            , fontSize = dpToSp(dimensionResource(2131165980))
            , fontWeight = FontWeight.Medium
            , lineHeight = dpToSp(dimensionResource(2131165449))
            , style = MaterialTheme.typography.titleMedium
        )

        // Tapping the underlined label only calls onClick; the header does not change any
        // selection itself.
        Text(
            text = stringResource(mode)
            , modifier = Modifier.clickable { onClick() }
            , color = if (ColorHelper.isDarkTheme()) AppColors.White else AppColors.Black
            , fontSize = dpToSp(dimensionResource(2131165276))
            , fontWeight = FontWeight.SemiBold
            , textDecoration = TextDecoration.Underline
            , lineHeight = dpToSp(dimensionResource(2131165453))
            , style = MaterialTheme.typography.titleMedium
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MultiSelectGroup(
    expanded: Boolean
    , selectedCount: Int
    , onClickSelect: () -> Unit
    , multiSelectButtons: List<ShipmentItem>
    , onMultiSelectOptionClicked: (ShipmentItem, Context, SnackbarController) -> Unit
) {
    // While expanded is false nothing below is composed, so the remembered heights, offset and
    // flag are discarded and start again at open (offset 0) when it expands.
    if (expanded) {
        // Pixel heights filled by the onSizeChanged callbacks below; both start at 0, so the
        // collapsed offset is 0 until the first layout.
        val sheetHeight = remember { mutableIntStateOf(0) }
        val headerHeight = remember { mutableIntStateOf(0) }
        // Downward translation of the panel in pixels: 0 is fully open, sheetHeight minus
        // headerHeight is collapsed.
        val offset = remember { Animatable(0f) }
        val coroutineScope = rememberCoroutineScope()
        // Records whether the panel last settled open (true) or collapsed (false); onDragStarted
        // snaps back to this position.
        var multiSelect by remember { mutableStateOf(true) }

        // With nothing selected the flag returns to open, and the drag callback below ignores
        // every delta while the count is 0.
        if (selectedCount == 0) {
            multiSelect = true
        }

        // The sheet can be dragged between fully open (offset 0) and showing only its header.
        val multiSelectState = rememberDraggableState { delta ->
            if (selectedCount > 0) {
                // snapTo suspends, so each drag delta launches a coroutine in the remembered
                // scope.
                coroutineScope.launch {
                    // For example, a 600 px panel with a 150 px header gives 450, so offset is
                    // kept within 0 to 450; coerceAtLeast(0f) keeps the range valid before
                    // measurement or if the header is measured taller than the panel.
                    val collapsedOffset = (sheetHeight.intValue - headerHeight.intValue).toFloat()
                    offset.snapTo((offset.value + delta).coerceIn(0f, collapsedOffset.coerceAtLeast(0f)))
                }
            }
        }

        // Only the top corners are rounded, and the same shape is used for clip and border so
        // their outlines match.
        val shape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.opts__padding_20)
            , topEnd = dimensionResource(R.dimen.opts__padding_20)
        )

        // graphicsLayer moves only what is drawn, not the layout, so the measured heights stay
        // full size while the panel slides. On release, with a 450 px collapsed offset, stopping
        // at 200 (below 225) settles open and animates to 0, while stopping at 300 settles
        // collapsed and animates to 450.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer { translationY = offset.value }
                .clip(shape)
                .border(
                    BorderStroke(
                        dimensionResource(2131165373)
                        , if (ColorHelper.isDarkTheme()) AppColors.BorderDark else AppColors.BorderLight
                    )
                    , shape
                )
                .background(if (ColorHelper.isDarkTheme()) AppColors.SheetBackgroundDark else AppColors.White)
                .draggable(
                    state = multiSelectState
                    , orientation = Orientation.Vertical
                    , onDragStarted = {
                        val collapsedOffset = (sheetHeight.intValue - headerHeight.intValue).toFloat()
                        coroutineScope.launch { offset.snapTo(if (multiSelect) 0f else collapsedOffset) }
                    }
                    , onDragStopped = {
                        val collapsedOffset = (sheetHeight.intValue - headerHeight.intValue).toFloat()
                        multiSelect = offset.value < collapsedOffset / 2
                        coroutineScope.launch { offset.animateTo(if (multiSelect) 0f else collapsedOffset) }
                    }
                )
        ) {
            // Measures header plus list; this total is the panel height used for the collapsed
            // offset.
            Column(
                modifier = Modifier.onSizeChanged { sheetHeight.intValue = it.height }
            ) {
                // Measures only the header block, which is the part left visible when collapsed.
                Column(
                    modifier = Modifier.onSizeChanged { headerHeight.intValue = it.height }
                ) {
                    Box(
                        modifier = Modifier.fillMaxWidth()
                        , contentAlignment = Alignment.Center
                    ) {
                        // The handle is only drawn here; the gesture comes from the draggable
                        // modifier on the outer Column.
                        BottomSheetDefaults.DragHandle(
                            width = dimensionResource(2131165910)
                            , height = dimensionResource(2131165665)
                        )
                    }

                    SelectionHeader(onClickSelect, selectedCount)

                    HorizontalDivider(
                        color = if (ColorHelper.isDarkTheme()) AppColors.DividerDark else AppColors.DividerLight
                    )
                }

                // clipToBounds keeps the list's drawing inside this box.
                Box(modifier = Modifier.clipToBounds()) {
                    // One flag, derived from selectedCount > 0, enables every row alike; no row
                    // has its own selection state.
                    MultiSelectList(
                        multiSelectButtons
                        , onMultiSelectOptionClicked
                        , multiSelectItemsSelected = selectedCount > 0
                    )
                }
            }
        }
    }
}

/**
 * Lists the action rows and binds each row's tap to the shared callback with its ShipmentItem.
 */
@Composable
fun MultiSelectList(
    buttons: List<ShipmentItem>
    , onMultiSelectOptionClicked: (ShipmentItem, Context, SnackbarController) -> Unit
    , multiSelectItemsSelected: Boolean
) {
    // Read once per composition and captured by every row's click lambda, so the callback gets the
    // current values without reading locals itself.
    val context = LocalContext.current
    val snackBarController = LocalSnackbarController.current

    LazyColumn {
        // Rows are keyed by position, and each gets the same selected flag.
        items(buttons) { button ->
            SelectOptionRow(
                button = button
                , selected = multiSelectItemsSelected
            ) {
                onMultiSelectOptionClicked(button, context, snackBarController)
            }
        }
    }
}

/**
 * Draws one action row with a label and icon from the item's resources, greyed out and not
 * tappable unless selected is true.
 */
@Composable
fun SelectOptionRow(
    button: ShipmentItem
    , selected: Boolean
    , onClick: () -> Unit
) {
    val selectedColor = if (ColorHelper.isDarkTheme()) AppColors.White else AppColors.Black
    val deSelectedColor = if (ColorHelper.isDarkTheme()) AppColors.DeselectedDark else AppColors.DeselectedLight

    // clickable is disabled when selected is false, so taps are ignored and onClick never runs for
    // a deselected row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = selected, onClick = onClick)
            .padding(dimensionResource(R.dimen.opts__padding_20))
        , horizontalArrangement = Arrangement.SpaceBetween
        , verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            color = if (selected) selectedColor else deSelectedColor
            , text = stringResource(button.labelRes)
            , fontSize = dpToSp(dimensionResource(2131165276))
            , fontWeight = FontWeight.Medium
            , lineHeight = dpToSp(dimensionResource(2131165452))
            , style = MaterialTheme.typography.titleMedium
        )

        // The label string is reused as the icon's content description, so accessibility services
        // read the same text as the visible label.
        Icon(
            painter = painterResource(button.iconRes)
            , contentDescription = stringResource(button.labelRes)
            , tint = if (selected) selectedColor else deSelectedColor
            , modifier = Modifier.size(dimensionResource(R.dimen.opts__padding_18))
        )
    }
}
// endregion MultiSelect Screen
