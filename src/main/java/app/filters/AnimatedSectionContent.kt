/*
 * Renders a filter section inside an animated-visibility scope by passing the current filter
 * groups, expanded keys and labels to FilterScreen.filterContent, with the view model's methods as
 * its callbacks. Because invoke reads itemsState and indicesState, each change to either of them
 * recomposes the section.
 */
package app.filters

import androidx.compose.runtime.MutableState
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.V0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import app.filter.FilterGroups
import app.location.LocationViewModel

class AnimatedSectionContent(
    val handler: LocationViewModel,
    val index: Int,
    val labels: List<String>,
    val subtitles: List<String>,
    val title: String,
    val navState: androidx.navigation.NavController,
    val itemsState: MutableState<List<FilterGroups>>,
    val indicesState: MutableState<List<Int>>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int){

                // The animation scope and composer parameters are not used here; only the stored
                // fields feed the call.
                FilterScreen.filterContent(
                    modifier = V0_2.c(Modifier, 1.0f),
                    allItems = itemsState.value, fiterKeys = indicesState.value, onToggle = handler::toggleItemExpansion,
                    index = index,
                        onObjectsFlagsUpdate = remember(handler) { ItemFlagUpdater(handler = handler) },
                    filterLabelsList = labels,
                    filterValuesList = subtitles,
                    txtMainTitle = title,
                        onIndexChange = handler::setExtentedView,
                        onClick = remember(handler, navState, title) {
                            // Keyed on handler, navState and title, so a new apply callback is
                            // built only when one of the three changes.
                            ApplySelectedFilters(handler = handler, navState = navState, txtMainTitle = title)
                        }
                )
    }
}
