/*
 * Function object whose kind picks a navigation-options lambda: kind 0 does nothing, and any other
 * kind pops back through CreateClaimFlow and launches single-top.
 */
package app.preferences.ui

import androidx.navigation.NavOptionsBuilder
import com.galberio.mobile.android.navigation.destination.Destination

class ClaimFlowRouteSetter(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {}
        else -> (p1 as NavOptionsBuilder).run {
            popUpTo<Destination.CreateClaimFlow> { inclusive = true }
            launchSingleTop = true
        }
    }
}
