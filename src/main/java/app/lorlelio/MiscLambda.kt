package app.lorlelio

import androidx.navigation.NavOptionsBuilder as g0_2
import app.ui2.ProfileScreenLambda
import com.galberio.mobile.android.navigation.destination.HomeDestination
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
// Each variant casts p0 to a specific type (or ignores it).
@Suppress("REDUNDANT_VISIBILITY_MODIFIER")
public class MiscLambda(@JvmField public val _arity: Int) : Function1<Any?, Unit> {
    /**
     * Variants 0, 1 and the fallback only cast p0, so a wrong type throws ClassCastException and
     * nothing else happens.
     */
    public override fun invoke(p0: Any?) {
        when (this._arity) {
            0 -> { p0 as I_2 }
            1 -> { p0 as Float }
            2 -> {
                // Variant 2 needs p0 to be a g0_2 and hands it a fresh HomeScreen destination with
                // ProfileScreenLambda(1).
                val p: g0_2 = p0 as g0_2
                val screen = HomeDestination.HomeScreen()
                p.popUpTo(screen, ProfileScreenLambda(1))
            }
            3 -> { (p0 as I_2).testTagsAsResourceId = true }
            else -> { p0 as Boolean }
        }
    }
}
