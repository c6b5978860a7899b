package app.camera.scan

import androidx.compose.runtime.DisposableEffectResult
import java.util.concurrent.ExecutorService

/**
 * Shuts the effect's background executor down when the effect is disposed, as the scanner screen
 * does with its camera executor.
 */
class ExecutorShutdown(private val executor: ExecutorService) : DisposableEffectResult {

    override fun dispose() {
        executor.shutdown()
    }
}
