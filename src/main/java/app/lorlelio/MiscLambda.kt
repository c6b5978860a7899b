package app.lorlelio

import androidx.navigation.NavOptionsBuilder
import app.ui2.ProfileScreenLambda
import com.galberio.mobile.android.navigation.destination.HomeDestination
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
// Each variant casts p0 to a specific type (or ignores it).
@Suppress("REDUNDANT_VISIBILITY_MODIFIER")
public class MiscLambda(@JvmField public val _arity: Int) : Function1<Any?, Unit> {
    /**
     * Variants 0, 1 and the fallback only cast p0, so a wrong type throws ClassCastException and
     * nothing else happens.
     */
    public override fun invoke(p0: Any?) {
        when (this._arity) {
            0 -> { p0 as SemanticsPropertyReceiver }
            1 -> { p0 as Float }
            2 -> {
                // Variant 2 needs p0 to be a NavOptionsBuilder and hands it a fresh HomeScreen destination with
                // ProfileScreenLambda(1).
                val p: NavOptionsBuilder = p0 as NavOptionsBuilder
                val screen = HomeDestination.HomeScreen()
                p.popUpTo(screen, ProfileScreenLambda(1))
            }
            3 -> { (p0 as SemanticsPropertyReceiver).testTagsAsResourceId = true }
            else -> { p0 as Boolean }
        }
    }
}
