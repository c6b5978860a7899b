package N0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

/** A remembered, tracked composable lambda in the compiled form that the callers use: key, block, composer. */
object h_2 {
    @JvmStatic
    fun d(key: Int, block: Any, composer: Composer): ComposableLambda {
        val remember: @Composable () -> ComposableLambda = { rememberComposableLambda(key, true, block) }
        @Suppress("UNCHECKED_CAST")
        return (remember as (Composer, Int) -> ComposableLambda).invoke(composer, 0)
    }
}
