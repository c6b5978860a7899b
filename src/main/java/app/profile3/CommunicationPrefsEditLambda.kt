/*
 * Runs the tracker action mapped to the communication-preferences edit tag, if one exists; a
 * missing entry is skipped silently.
 */
package app.profile3

import app.lorlelio.LorleLioTracker
import app.tags.CommPrefsTags
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope

val CommunicationPrefsEditLambda: suspend CoroutineScope.() -> Unit = {
    LorleLioTracker(UserDataPreference()).actionsByTag[CommPrefsTags.COMMUNICATION_PREFERENCES_EDIT_CTA_TAG]
        ?.invoke()
}
