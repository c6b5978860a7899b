package app.home.launchpad

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.galberio.mobile.android.tracking.home.model.HomepageFMDCardEvent
import com.galberio.mobile.android.tracking.home.model.HomepageFMDCardState
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserEvent
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserState

/**
 * Composable function that displays the FMD card and its associated map.
 *
 * This screen shows the tracking card and a map (if enabled),
 * together with a toggle button for expanding or collapsing the map.
 */
@Composable
internal fun ColumnScope.FmdCardContent(
    cardState: HomepageFMDCardState,
    cardEvent: HomepageFMDCardEvent,
    toMeFMDUser: ToMeFMDUserState,
    homeToMeFMDUserEvent: (ToMeFMDUserEvent) -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The map needs both flags, so an expanded card shows no map while enableFMDMap is
            // false.
            AnimatedVisibility(visible = cardState.isMapExpanded && cardState.enableFMDMap) {
                FmdMapVisibilityContent(
                    toMeFMDUser = toMeFMDUser,
                    homeToMeFMDUserEvent = homeToMeFMDUserEvent,
                    cardState = cardState,
                    cardEvent = cardEvent,
                )
            }
            // The placeholder follows isMapExpanded alone, so with the map enabled and expanded
            // both the map and the placeholder can show at once.
            cardState.fmdPlaceholderImage?.let { imageRes ->
                AnimatedVisibility(visible = cardState.isMapExpanded) {
                    PlaceholderImageContent(imageRes)
                }
            }
            // Render the tracking card content
            HomepageFmdCard(cardState, cardEvent)
        }

        // Place the toggle button at the top end, overlaying the content
        if (cardState.enableFMDMap) {
            // Drawn after the Column inside the Box, so it sits on top of the card content at the
            // top end.
            FmdActionButton(
                cardState.isMapExpanded, cardEvent.onToggleMapExpansion,
                modifier = Modifier.align(Alignment.TopEnd)
            )
        }
    }
}
