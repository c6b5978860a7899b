/*
 * Forwards the tracking user state, its event callback and two card-state fields to FmdMapScreen,
 * for display inside an animated visibility block.
 */
package app.home.launchpad

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.home.FmdMapScreen
import com.galberio.mobile.android.tracking.home.model.HomepageFMDCardEvent
import com.galberio.mobile.android.tracking.home.model.HomepageFMDCardState
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserEvent
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserState

/**
 * Displays the expanded FMD map screen when the map is visible.
 */
@OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
@Composable
fun AnimatedVisibilityScope.FmdMapVisibilityContent(
    toMeFMDUser: ToMeFMDUserState,
    homeToMeFMDUserEvent: (ToMeFMDUserEvent) -> Unit,
    cardState: HomepageFMDCardState,
    cardEvent: HomepageFMDCardEvent,
) {
    // The fifth argument is passed by position as null between named ones. onMapClicked gets a
    // remembered empty lambda, so map taps do nothing and the lambda keeps its identity across
    // recompositions.
    FmdMapScreen(
        state = toMeFMDUser,
        onEvent = homeToMeFMDUserEvent,
        trackingNumber = cardState.trackingNumber,
        fmdMapTrackingStatus = cardState.fmdMapTrackingStatus,
        null,
        onFmdLoaded = cardEvent.onFmdLoaded,
        onMapClicked = remember { {} },
    )
}
