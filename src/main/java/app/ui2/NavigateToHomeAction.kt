/*
 * Pops the back stack to HomeScreen and removes HomeScreen itself as well, because
 * PopUpOrClaimEventLambda(0) sets inclusive to true on the builder.
 */
package app.ui2

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.galberio.mobile.android.navigation.destination.HomeDestination
import kotlin.Unit
import kotlin.jvm.functions.Function1

class NavigateToHomeAction : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(p0: NavOptionsBuilder): Unit {
        p0.popUpTo(HomeDestination.HomeScreen(), PopUpOrClaimEventLambda(0) as PopUpToBuilder.() -> Unit)
    }
}
