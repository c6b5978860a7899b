/*
 * Variant 0 marks a semantics receiver and returns Unit. Any other variant starts a "Profile
 * Screen" trace, stores it in ProfilePreferencesVM.screenTrace and returns a new
 * ProfileScreenListener.
 */
package app.preferences.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.deleteprofile.ProfileScreenListener
import app.nav.Logger2 as Tracer

private class ProfileScreenAction(private val variant: Int) : Function1<Any?, Any?> {
    override operator fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> {
                SemanticsHelper.markSemantics(value as SemanticsPropertyReceiver)
                return Unit
            }

            else -> {
                // Each call replaces the stored trace with a newly started one.
                ProfilePreferencesVM.screenTrace = Tracer.startTrace("Profile Screen")
                return ProfileScreenListener()
            }
        }
    }
}
