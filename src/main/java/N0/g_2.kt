package N0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda built the way the compiled-form callers build one: group key, block and
 * whether it is tracked. It is the runtime's own instance under the name the callers use.
 */
class g_2(key: Int, block: Any, tracked: Boolean) : ComposableLambda by composableLambdaInstance(key, tracked, block)
