package app.navigation2

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.support.DefaultEnvironment
import app.support.DefaultVAEnvironment
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppNavHostTest {
    @Test
    fun theNavigationHostStartsAtTheStartUpScreen() {
        lateinit var navController: NavHostController
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            navController = rememberNavController()
            AppNavHost(activity.applicationContext, navController, { _, _, _ -> }, DefaultEnvironment.PRODUCTION, DefaultVAEnvironment.PRODUCTION)
        }
        ShadowLooper.idleMainLooper()
        val destination = navController.currentDestination!!
        assertTrue(destination.hasRoute(StartUpDestination.StartupScreen::class))
    }
}
