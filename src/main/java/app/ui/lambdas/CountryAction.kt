/*
 * A single-argument callback whose behaviour is picked by an id that is fixed when the instance is
 * built.
 */
package app.ui.lambdas

import androidx.navigation.PopUpToBuilder
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry

class CountryAction(private val id: Int) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (id) {
            // Id 0 makes popUpTo remove its target destination as well.
            0 -> (p1 as PopUpToBuilder).apply { inclusive = true }
            // Ids 1, 2 and all others only cast, so an argument of another type throws
            // ClassCastException.
            1 -> (p1 as SemanticsPropertyReceiver)
            2 -> (p1 as GlobalCountry)
            else -> (p1 as SemanticsPropertyReceiver)
        }
    }
}
