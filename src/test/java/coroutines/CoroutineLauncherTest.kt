package coroutines

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CoroutineLauncherTest {
    @Test
    fun theDefaultsMaskOverridesTheGivenStartMode() = runBlocking {
        val lazy = CoroutineLauncher.launch(this, null, CoroutineStart.LAZY, {}, 1)
        val started = CoroutineLauncher.launch(this, null, CoroutineStart.LAZY, {}, 3)
        assertFalse(lazy.isActive)
        assertTrue(started.isActive || started.isCompleted)
        lazy.cancel()
    }
}
