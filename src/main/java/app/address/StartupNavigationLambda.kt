/*
 * Two navigation-option callbacks chosen by variant. With 0, a pop-up-to is marked inclusive. Any
 * other value pops the back stack to StartupScreen and reuses variant 0, so StartupScreen itself
 * is removed as well.
 */
package app.address

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.galberio.mobile.android.navigation.destination.StartUpDestination

class StartupNavigationLambda(val variant: Int) : Function1<Any, Unit> {
    override fun invoke(obj: Any): Unit {
        when (variant) {
            0 -> {
                val popUpToBuilder = obj as PopUpToBuilder
                popUpToBuilder.inclusive = true
                return Unit
            }
            else -> {
                val navOptionsBuilder = obj as NavOptionsBuilder
                navOptionsBuilder.popUpTo(StartUpDestination.StartupScreen, StartupNavigationLambda(0))
                return Unit
            }
        }
    }
}
