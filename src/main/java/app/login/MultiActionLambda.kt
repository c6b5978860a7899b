/*
 * Runs one action chosen by actionType on an untyped receiver. Type 0 pops a NavOptionsBuilder up
 * to ShipPackageUI, and LoginNavLambda(0) makes that pop inclusive. Type 1 exposes Compose test
 * tags as resource ids.
 */
package app.login

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavOptionsBuilder
import com.galberio.mobile.android.navigation.destination.ShipDestination
import app.support.FieldKey
import form.FormState
import androidx.compose.ui.semantics.testTagsAsResourceId

class MultiActionLambda(val actionType: Int) : (Any?) -> Unit {
    /**
     * Each branch casts the receiver to its own expected type, so passing the wrong kind of
     * receiver throws ClassCastException.
     */
    override fun invoke(receiver: Any?) {
        when (actionType) {
            0 -> {
                val navOptionsBuilder = receiver as NavOptionsBuilder
                navOptionsBuilder.popUpTo(ShipDestination.ShipPackageUI, LoginNavLambda(0))
            }

            1 -> {
                val semanticsScope = receiver as SemanticsPropertyReceiver
                semanticsScope.testTagsAsResourceId = true
            }

            2 -> {
                val timestamp = receiver as Long
            }

            else -> {
                val focusState = receiver as FocusState
                FieldKey.USER_NAME
                focusState.isFocused
            }
        }
    }

    /**
     * The FormState argument is never read. This constructor always sets actionType to 3, which
     * selects the else branch.
     */
    constructor(formState: FormState) : this(3)
}
