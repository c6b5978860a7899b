package app.shipping

import androidx.compose.runtime.DisposableEffectScope
import app.additionaloptions.AdditionalOptionsUserEvent
import app.dallenor.ui.BackNavigationCallback
import app.hold.DalleNorAnalytics
import app.hold.HoldErrorReporter
import app.hold.TealiumTag
import app.nav.Logger2

// kind 0 forwards a checked state to the option callbacks; any other kind runs the hold redirect screen effect
class HoldRedirectAction(
    val kind: Int,
    val target: Any,
    val enabled: Boolean
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val holder = target as AdditionalOptionsUserEvent
                val enabled = p as Boolean
                // The constructor flag picks the pair of updates: true drives both carbon offset
                // setters, false drives checked state and package redirection, always with the
                // same value.
                if (this.enabled) {
                    holder.updateCarbonOffsetChecked(enabled)
                    holder.updateCarbonOffset(enabled)
                } else {
                    holder.updateCheckedState(enabled)
                    holder.updatePackageRedirection(enabled)
                }
                return Unit
            }

            else -> {
                // Any kind other than 0 lands here, so target must be a DalleNorAnalytics and
                // p a DisposableEffectScope; a null tracker throws on the !! below.
                val tracker = target as DalleNorAnalytics?
                p as DisposableEffectScope
                val isEdit = enabled
                // False selects the add-screen tag and the saved-screen logger in errorSink7; true
                // uses the edit tag and errorSink5.
                if (!isEdit) {
                    val hook = tracker!!.tagHandlers[TealiumTag.SELECT_HOLD_REDIRECT_ADD_SCREEN_TAG]
                    hook?.invoke()
                    HoldErrorReporter.errorSink7 =
                        Logger2.create("Delivery Hold Redirect Saved Screen")
                } else {
                    val hook = tracker!!.tagHandlers[TealiumTag.SELECT_HOLD_REDIRECT_EDIT_SCREEN_TAG]
                    hook?.invoke()
                    HoldErrorReporter.errorSink5 =
                        Logger2.create("Delivery Hold Redirect Checkout Screen")
                }
                // The returned callback carries isEdit, so edit and add screens get distinct back
                // handling.
                return BackNavigationCallback(isEdit)
            }
        }
    }
}
