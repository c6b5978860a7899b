/*
 * Dispatches on mode. Mode 0 passes a string label and a semantics receiver to SemanticsHelper.i,
 * and mode 2 runs a stored callback. Any mode outside 0 to 2 copies user data from a
 * UserDataPreference into an IntroState. Each branch that does not copy returns Unit. The casts
 * depend on the mode, so a source or argument of the wrong type throws ClassCastException.
 */
package app.claims.holddate

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.support.FieldKey
import o1.E_2 as SemanticsHelper
import com.galberio.mobile.android.claims.createclaim.model.IntroState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class IntroStateLambda : (Any) -> Any {
    private val mode: Int
    private val source:Any

    constructor(p0: Any, p1: Int) {
        mode = p1
        source = p0
    }


    override operator fun invoke(p0: Any): Any {
        when (mode) {
            0 -> {
                SemanticsHelper.i(source as String, p0 as SemanticsPropertyReceiver)
                return Unit
            }

            1 -> {
                val focusState = p0 as FocusState
                val handler = source as FieldRequestHandler
                val fieldKey = FieldKey.USER_NAME
                focusState.isFocused
                return Unit
            }

            2 -> {
                (source as () -> Unit).invoke()
                return Unit
            }
        }

        // This is reached only when mode is not 0, 1 or 2, because each of those branches returns
        // early.
        val data: UserDataPreference = source as UserDataPreference
        // The phone flag is true when the profile phone number is blank, so "" or " " gives true
        // and "5551234" gives false. The other 34 properties are passed by position, so their
        // order must match the constructor.
        val state = p0 as IntroState
        // Only the phone flag, e-mail and user id change; every other property keeps its value.
        return state.copy(
            state.component1(),
            state.component2(),
            state.component3(),
            state.component4(),
            state.component5(),
            state.component6(),
            state.component7(),
            state.component8(),
            state.component9(),
            state.component10(),
            data.profilePhoneNumber.isBlank(),
            data.profileEmail,
            data.upsUserID,
            state.component14(),
            state.component15(),
            state.component16(),
            state.component17(),
            state.component18(),
            state.component19(),
            state.component20(),
            state.component21(),
            state.component22(),
            state.component23(),
            state.component24(),
            state.component25(),
            state.component26(),
            state.component27(),
            state.component28(),
            state.component29(),
            state.component30(),
            state.component31(),
            state.component32(),
            state.component33(),
            state.component34(),
            state.component35(),
            state.component36(),
            state.component37()
        )
    }
}
