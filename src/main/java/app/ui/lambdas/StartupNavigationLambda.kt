/*
 * Index 0 sets navigation options that pop the back stack up to and including the startup screen.
 * Any other index makes test tags visible as resource ids on its semantics receiver.
 */
package app.ui.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.NavOptionsBuilder
import com.galberio.mobile.android.navigation.destination.StartUpDestination

class StartupNavigationLambda(
    private val i: Int
) : (Any?) -> Any? {
    override operator fun invoke(p: Any?): Any? {
        when (i) {
            0 -> {
                val navigationBuilder = p as NavOptionsBuilder
                // Because PopUpToLambda sets inclusive, the startup screen itself is removed, so
                // Back cannot return to it.
                navigationBuilder.popUpTo(StartUpDestination.StartupScreen, PopUpToLambda())
                return Unit
            }
            else -> {
                val scope = p as SemanticsPropertyReceiver
                scope.testTagsAsResourceId = true
                return Unit
            }
        }
    }
}
