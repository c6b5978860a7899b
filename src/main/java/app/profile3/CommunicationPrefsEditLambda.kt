package app.profile3

import app.lorlelio.LorleLioTracker
import app.lorlelio.CommPrefsTags
import kotlinx.coroutines.CoroutineScope

/**
 * Looks up the edit-CTA action by tag; if no action is registered for that tag, the safe call
 * makes this a no-op.
 */
val CommunicationPrefsEditLambda: suspend CoroutineScope.() -> Unit = {
    LorleLioTracker().tagActions[CommPrefsTags.COMMUNICATION_PREFERENCES_EDIT_CTA_TAG]
        ?.invoke()
}
