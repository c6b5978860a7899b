/*
 * Casts its argument according to mode and returns Unit for modes 0, 1 and 2.
 */
package app.address2

import com.galberio.mobile.android.claims.createclaim.model.IntroState
import account.AccountType

class IntroStateReducer(val mode: Int) : (Any) -> Any {
    override fun invoke(p0: Any): Any {
        // Every other mode returns a copy of the IntroState with isGuidanceExpanded negated.
        return when (mode) {
            0 -> { p0 as AccountType; Unit }
            1 -> { p0 as Boolean; Unit }
            2 -> { p0 as Boolean; Unit }
            else -> { p0 as IntroState; (p0 as IntroState).copy(isGuidanceExpanded = !(p0 as IntroState).isGuidanceExpanded) }
        }
    }
}
