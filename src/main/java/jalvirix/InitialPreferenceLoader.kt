/*
 * Runs the first-load steps of the preferences screen: it collects the profile, restores saved
 * location details through the callback, then reports a page-view event.
 */
package jalvirix

import selrirel.form.SelriRelHomeEvent
import selrirel.form.SelriRelHomeInitialValue
import selrirel.form.SelriRelHomeState
import android.content.Context
import app.moremenu.actions.reportProfileMenuEvent
import app.support.ContextUtils

class InitialPreferenceLoader(
    private val context: Context,
    private val initialValue: SelriRelHomeInitialValue,
    private val onChanged: SelriRelHomeEvent,
    private val state: SelriRelHomeState
) {
    suspend fun load() {
        ContextUtils.collectProfile(context)
        // Only a saved location has ids to restore; null ids are passed as empty strings.
        if (initialValue.isAdlSaved) {
            onChanged.locationDetailsCallback(
                initialValue.enrollmentAddress,
                initialValue.preferredLocationId.orEmpty(),
                initialValue.secondaryLocationId.orEmpty()
            )
        }
        // The event name depends only on isNotIn1Enabled, and the address comes from state rather
        // than initialValue.
        reportProfileMenuEvent(
            state.enrollmentAddress,
            if (initialValue.isNotIn1Enabled) {
                "Profile Menu (known): My Preferences - ADL  - Ni1 Enabled Page"
            } else {
                "Profile Menu (known): My Preferences - ADL - Ni1 Disabled Page"
            }
        )

    }
}
