/*
 * Builds navigation options that pop back to the tracking-details destination without removing it.
 * It also supplies a reducer that clears two intro-state fields by copying.
 */
package app.synorio

import com.galberio.mobile.android.claims.createclaim.model.IntroState
import com.galberio.mobile.android.navigation.destination.TrackDestination
import androidx.navigation.NavOptionsBuilder
class NavigationActionCallback : (NavOptionsBuilder) -> Unit {

    override operator fun invoke(builder: NavOptionsBuilder) {

        val destination = TrackDestination.TrackingDetailsScreen(
            trackingNumber = ""
        )

        // PopUpToInclusiveReset sets inclusive to false, so the tracking-details entry itself
        // stays on the stack.
        builder.popUpTo(destination, PopUpToInclusiveReset())
    }
}

class ResetIntroStateLambda : (IntroState) -> IntroState {
    override operator fun invoke(oldState: IntroState) : IntroState {
        // copy leaves the old state untouched and keeps every other field.
        return oldState.copy(showAtStoreStickyImage = false, ccmHandOffFlag = "")
    }
}
