package app.signup3

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.support.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PagerSnapshotCollectorTest {
    @Test
    fun eachPageReachesTheTabIndexAndTheLoginSettingAndHidesTheKeyboard() = runBlocking {
        val pagerState = PagerState(currentPage = 0, pageCount = { 2 })
        val tab = mutableIntStateOf(-1)
        var hides = 0
        val keyboard = object : SoftwareKeyboardController {
            override fun show() {}
            override fun hide() { hides++ }
        }
        val collecting = launch { PagerSnapshotCollector(pagerState, this@runBlocking, tab, keyboard)(this) }
        try {
            withTimeout(30_000) { while (tab.intValue != 0) delay(10) }

            pagerState.requestScrollToPage(1)
            Snapshot.sendApplyNotifications()
            withTimeout(30_000) { while (tab.intValue != 1) delay(10) }
            assertEquals(1, AppConfig.loginPagerPage)
            assertEquals(2, hides)
        } finally {
            collecting.cancel()
            AppConfig.loginPagerPage = 0
        }
    }
}
