/*
 * One-argument callback that casts its argument to a type chosen by kind and then does nothing
 * more.
 */
package app.addressbook.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.profile.manageaddressbook.model.MCEnrollmentModel

class EnrollmentLambda(private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        @Suppress("UNUSED_PARAMETER")
        when (kind) {
            // An argument of the wrong type throws ClassCastException: kind 0 expects an
            // MCEnrollmentModel, 1 a String, and others a SemanticsPropertyReceiver.
            0 -> { val u = p1 as MCEnrollmentModel }
            1 -> { val s = p1 as String }
            else -> { val s = p1 as SemanticsPropertyReceiver }
        }
    }
}
