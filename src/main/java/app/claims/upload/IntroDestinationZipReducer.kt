/*
 * Stores the new destination zip from the event and clears both its error and any pending chat
 * request; the zip itself is not checked here.
 */
package app.claims.upload

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.IntroState

class IntroDestinationZipReducer(
    val event: CreateClaimEvent
) : Function1<IntroState, IntroState> {
    override fun invoke(initialIntroState: IntroState): IntroState = initialIntroState.copy(
        destinationZip = (event as CreateClaimEvent.IntroDestinationZipChanged).zip,
        onChatRequest = null,
        destinationZipError = null
    )
    }
