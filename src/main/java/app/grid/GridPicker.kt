/*
 * Shows a grid of selectable content options and reports the one the user taps. SelectableGrid
 * hands its list and callback to ItemGrid, which lays the options out in a lazy vertical grid of
 * capped height and draws each cell with SelectableItem. Each cell wraps a ProfileMenuItem whose
 * click passes that cell's ContentModel to the shared onSelect callback. A cell shows an optional
 * icon above a centered two-line label whose color follows the system dark theme.
 */
package app.grid

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.profile3.ProfileMenuItem
import app.ui.theme2.AppColors
import claims.details.ui.TextModifiers

/**
 * Draws one grid cell; the caller's modifier goes to the ProfileMenuItem, so item animation
 * applies to the clickable surface, and a click always passes this cell's non-null item even
 * though the callback type allows null.
 */
@Composable
fun SelectableItem(modifier: Modifier, item: ContentModel, onSelect: (ContentModel?) -> Unit) {
                Box {
                    ProfileMenuItem(
                        modifier = modifier
                            .fillMaxWidth(), // Consistent width
                        onClick = { onSelect(item) },
                        content = {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(dimensionResource(2131165659)),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The icon is drawn only when the item has an image, so cells
                                // without one hold just the label; the Unspecified tint keeps the
                                // drawable's own colors instead of the theme tint.
                                item.image?.let { image ->
                                    Icon(
                                        painter = painterResource(id = item.image),
                                        contentDescription = stringResource(item.label) ,
                                        modifier = Modifier
                                            .size(dimensionResource(2131165959)),
                                        tint = Color.Unspecified // Keep original colors
                                    )
                                }
                                // The label is resolved here because stringResource is composable
                                // and cannot be called inside the non-composable semantics block
                                // below.
                                val label = stringResource(item.label)
                                // With minLines and maxLines both 2, every label takes exactly two
                                // lines: a one-word label gets an empty second line and a longer
                                // one is cut with an ellipsis, so cells keep the same height. At
                                // 14sp with lineHeight 1em, each line is 14sp tall.
                                Text(
                                    text = stringResource(item.label),
                                    modifier = TextModifiers.textModifier(
                                        text = stringResource(item.label),
                                        modifier = Modifier.semantics {
                                            // The accessibility description is set to the resolved
                                            // label text.
                                            contentDescription = label
                                        }
                                    ),
                                    style = MaterialTheme.typography.titleMedium.copy(
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.W800,
                                        lineHeight = 1.em
                                    ),
                                    color = if (isSystemInDarkTheme()) AppColors.TextOnDark else AppColors.TextOnLight,
                                    textAlign = TextAlign.Center,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    minLines = 2
                                )
                            }
                        }
                    )
                }
                }
/**
 * Lays out the options in a lazy grid; each GridOption contributes only its content model, and all
 * cells share the same onSelect callback.
 */
@Composable
fun ItemGrid(items: ArrayList<GridOption>, onSelect: (ContentModel?) -> Unit
) {
                // The height is capped by a dimension resource, so options beyond that height
                // scroll inside the grid; one spacing resource serves for column gaps, row gaps
                // and outer padding.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(0),
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = dimensionResource(2131165935)),
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(2131165318)),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(2131165318)),
                    contentPadding = PaddingValues(dimensionResource(2131165318))
                ) {
                    // Items are passed without keys, so each cell is identified by its position in
                    // the list.
                    items(items) { item ->
                        SelectableItem(Modifier.animateItem(), item.content, onSelect)
                    }
                }
}

/**
 * Public entry point that forwards its list and callback unchanged to ItemGrid.
 */
@Composable
fun SelectableGrid(
    items: ArrayList<GridOption>,
    onSelect: (ContentModel?) -> Unit
) {
    ItemGrid(items, onSelect)
}
