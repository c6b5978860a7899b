/*
 * Dispatches on caseId between semantics callbacks and a reducer for the claim contact state.
 * Cases 0 to 2 return Unit after handing the captured string and receiver to SemanticsHelper.i.
 * Any other case treats captured as a claim event and input as the current ContactInfoState, and
 * returns a new state.
 */
package app.preferences.ui

import com.galberio.mobile.android.claims.createclaim.model.ContactInfoState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.NotificationsInfo
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SecondaryEmailReducer(@JvmField val captured: Any?, @JvmField val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        val value: Any?
        when (this.caseId) {
            0 -> {
                value = Unit
                SemanticsHelper.i(this.captured as String, input as SemanticsPropertyReceiver)
            }
            1 -> {
                value = Unit
                SemanticsHelper.i(this.captured as String, input as SemanticsPropertyReceiver)
            }
            2 -> {
                value = Unit
                SemanticsHelper.i(this.captured as String, input as SemanticsPropertyReceiver)
            }
            else -> {
                val event = this.captured as CreateClaimEvent
                val state = input as ContactInfoState
                val contactInfo = state.contactInfo
                val notificationsInfo = state.contactInfo.notificationsInfo
                // A missing notifications info is replaced by a default one, so the email can be
                // set even before any notification field was filled in.
                val baseInfo = notificationsInfo ?: NotificationsInfo()
                // The state is rebuilt positionally. The second field of the notifications info
                // becomes the new email while the first is kept, the eleventh state component is
                // cleared to null, and all others are carried over. The event must be
                // SecondaryContactEmailChanged, or the cast throws.
                value = state.copy(
                        state.component1(),
                        contactInfo.copy(
                                notificationsInfo = baseInfo.copy(
                                        baseInfo.component1(),
                                        (event as CreateClaimEvent.SecondaryContactEmailChanged).value
                                )
                        ),
                        state.component3(),
                        state.component4(),
                        state.component5(),
                        state.component6(),
                        state.component7(),
                        state.component8(),
                        state.component9(),
                        state.component10(),
                        null,
                        state.component12(),
                        state.component13(),
                        state.component14()
                )
            }
        }
        return value
    }
}
