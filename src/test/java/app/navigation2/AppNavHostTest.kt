package app.navigation2

import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavGraph.Companion.findStartDestination
import bridge.NavControllerHolder
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppNavHostTest {
    @Test
    fun theNavigationHostStartsAtTheStartUpScreen() {
        // The start-up screen's view models come from the app's injector, so the host is the
        // app's own (MainActivity's); the start-up screen may already have moved on, but the
        // graph starts at it.
        val context = RuntimeEnvironment.getApplication()
        StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val navController = NavControllerHolder.navControllerRef!!.get()!!
        assertTrue(navController.graph.findStartDestination().hasRoute(StartUpDestination.StartupScreen::class))
    }
}
