package theme

import android.app.Application
import android.content.res.Configuration
import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.support.dpToSp
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DarkThemeCheckerTest {
    private object NoNodes : AbstractApplier<Unit>(Unit) {
        override fun insertTopDown(index: Int, instance: Unit) {}
        override fun insertBottomUp(index: Int, instance: Unit) {}
        override fun remove(index: Int, count: Int) {}
        override fun move(from: Int, to: Int, count: Int) {}
        override fun onClear() {}
    }

    /** Composes [read] once, on a device in night mode or not, and returns what it read. */
    private fun <T> composeAndRead(systemNight: Boolean, read: @Composable () -> T): T {
        val configuration = Configuration().apply {
            uiMode = if (systemNight) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
        }
        var value: Result<T>? = null
        val composition = Composition(NoNodes, Recomposer(Dispatchers.Unconfined))
        composition.setContent {
            CompositionLocalProvider(
                LocalConfiguration provides configuration,
                LocalDensity provides Density(density = 1f, fontScale = 2f)
            ) { value = Result.success(read()) }
        }
        composition.dispose()
        return value!!.getOrThrow()
    }

    @Test
    fun theThemeInForceWinsOverTheSystemNightMode() {
        assertFalse(composeAndRead(systemNight = true) {
            var dark = true
            CompositionLocalProvider(LocalDarkTheme provides false) { dark = isDarkTheme() }
            dark
        })
        assertTrue(composeAndRead(systemNight = false) {
            var dark = false
            CompositionLocalProvider(LocalDarkTheme provides true) { dark = DarkThemeChecker.isDark() }
            dark
        })
    }

    @Test
    fun outsideAnyThemeTheSystemNightModeDecides() {
        assertTrue(composeAndRead(systemNight = true) { isDarkTheme() })
        assertFalse(composeAndRead(systemNight = false) { DarkThemeChecker.isDarkTheme() })
    }

    @Test
    fun dpToSpKeepsTheDpSizeWhateverTheFontScale() {
        assertEquals(8f, composeAndRead(systemNight = false) { dpToSp(16.dp).value }, 0.01f)
    }
}
