/*
 * Lays out a comparison card: a centered title, then a grid with a label column and two selectable
 * option columns, with an outline drawn around each option and a check badge on the chosen one.
 * Layout callbacks write each option's bounds into itemBounds and the grid's height into
 * containerHeight, and the drawing code reads those values back. Because both are snapshot state,
 * the outlines only appear once a layout pass has recorded positions and triggered recomposition.
 * Clicks in either option column go to the controller together with selectedIndex, whose value
 * picks the highlighted outline and the badge position.
 */
package app.ui2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.address2.ChoiceController
import theme.isDarkTheme
import app.support.dpToSp
import app.ui.theme2.TitleColor
import app.ui.theme2.TitleColorDark
import app.support.withTestTag as describedBy

/**
 * Every entry of choiceRow1Values, choiceRow2Values and each plan must have at least three items
 * (indices 0 to 2), or indexing throws. SELECTION_INDICATOR_INSET is used directly as a pixel
 * offset in the drawing code.
 */
@Composable
private fun ColumnScope.ChoiceCardContent(
    containerHeight: MutableFloatState,
    itemBounds: SnapshotStateMap<Int, Rect>,
    plans: List<List<String>>,
    choiceRow1Values: List<String>,
    choiceRow2Values: List<String>,
    controller: ChoiceController,
    selectedIndex: MutableState<Int?>,
    density: Density,
    SELECTION_INDICATOR_INSET: Float
) {
    Column {
        // Title
        Text(
            modifier = Modifier
                .padding(dimensionResource(2131165318))
                .semantics { heading() }
                .describedBy(2131826254, stringResource(2131826579)),
            text = stringResource(2131826743),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165980)),
                lineHeight = dpToSp(dimensionResource(2131165449)),
                color = if (!isDarkTheme()) TitleColor else TitleColorDark
            )
        )

        // The height recorded here is measured after the 16.dp padding, so it is the content
        // height the outlines stretch down to.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .onGloballyPositioned { containerHeight.floatValue = it.size.height.toFloat() }
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Header row: option names and subtitles
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Column 0 is the label column with no option name; its 1.4 weight against 1
                    // and 1 gives it 1.4/3.4 of the row, e.g. 140 px of a 340 px row, with 100 px
                    // for each option.
                    MyChoicePlans(modifier = Modifier.weight(1.4f), optionName = "", subtitle = choiceRow1Values[0])

                    // Columns 1 and 2 - clickable options whose bounds are recorded for the outlines
                    for (col in 1 until 3) {
                        // Only header cells record bounds, so itemBounds holds keys 1 and 2,
                        // measured relative to the header row.
                        MyChoicePlans(
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 5.dp)
                                .clickable { controller.select(col, selectedIndex) }
                                .onGloballyPositioned { itemBounds[col] = it.boundsInParent() },
                            optionName = choiceRow1Values[col],
                            subtitle = choiceRow2Values[col]
                        )
                    }
                }

                // Dividers under the option columns
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Empty spacer with the label column's weight, so the dividers line up under
                    // the two option columns.
                    Box(modifier = Modifier.weight(1.4f))
                    HorizontalDivider(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = dimensionResource(2131165665), end = 2.dp),
                        thickness = 1.dp,
                        color = Color.LightGray
                    )
                    HorizontalDivider(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 4.dp, end = dimensionResource(2131165860)),
                        thickness = 1.dp,
                        color = Color.LightGray
                    )
                }

                // Plan rows
                for (plan in plans) {
                    // Plan cells are clickable for the same columns as the header, but they record
                    // no bounds; the outline is sized from the header cell alone.
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        ChoicePlanValue(modifier = Modifier.weight(1.4f), text = plan[0])
                        for (col in 1 until 3) {
                            ChoicePlanValue(
                                modifier = Modifier
                                    .weight(1f)
                                    .clickable { controller.select(col, selectedIndex) },
                                text = plan[col]
                            )
                        }
                    }
                }
            }

            // Outline around each option column, highlighted when selected
            for ((i, bounds) in itemBounds) {
                // Each recorded column gets its own full-size canvas layered over the grid; the
                // draw block reads selectedIndex, so a change of selection redraws it.
                Canvas(modifier = Modifier.matchParentSize()) {
                    with(density) {
                        // Column 1 is shifted right and column 2 left by the inset. With bounds
                        // from 100 to 300 and an inset of 10, column 1 draws from 110 to 290 and
                        // column 2 from 90 to 270.
                        val left = when (i) {
                            1 -> bounds.left + SELECTION_INDICATOR_INSET
                            2 -> bounds.left - SELECTION_INDICATOR_INSET
                            else -> bounds.left
                        }
                        // Width shrinks by twice the inset for both columns, 200 - 20 = 180 in the
                        // example, so only column 1 ends up centred inside its cell.
                        val width = bounds.right - bounds.left - (SELECTION_INDICATOR_INSET * 2)
                        // Stretches from the option's top edge to the bottom of the measured
                        // content, e.g. top 0 and height 600 gives a 600 px outline.
                        val height = containerHeight.floatValue - bounds.top
                        // The selected column uses the same colour as the badge; every other
                        // recorded column gets a translucent grey.
                        val color = if (selectedIndex.value == i) Color(0xFFFFC107) else Color.LightGray.copy(alpha = 0.8f)
                        // Corner radius and stroke width are raw pixels, so their on-screen size
                        // changes with screen density.
                        drawRoundRect(
                            color = color,
                            topLeft = Offset(left, bounds.top),
                            size = Size(width, height),
                            cornerRadius = CornerRadius(20f, 20f),
                            style = Stroke(width = 5f)
                        )
                    }
                }
            }

            // Check mark badge on the selected option
            selectedIndex.value?.let { selected ->
                itemBounds[selected]?.let { bounds ->
                    Box(
                        modifier = Modifier
                            .offset(
                                x = with(LocalDensity.current) { bounds.right.toDp() } - 24.dp,
                                y = with(LocalDensity.current) { bounds.top.toDp() } - 12.dp
                            )
                            .size(dimensionResource(2131165316))
                            .background(Color(0xFFFFC107), CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        // Black check on the filled circle; the content description gives the
                        // badge a spoken label for accessibility services.
                        Icon(
                            Icons.Filled.Check,
                            contentDescription = "Selected",
                            modifier = Modifier.size(18.dp),
                            tint = Color.Black
                        )
                    }
                }
            }
        }
    }
}
