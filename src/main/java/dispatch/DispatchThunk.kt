package dispatch

import collections.CollectionWrappers
import sysator.SysaTorViewModel

// Callback whose action is chosen by [kind]:
//   0 - wraps a metrics source built from the EventDispatcher's metrics cache.
//   otherwise - clears the SysaTorViewModel's editing flag.
class DispatchThunk(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {

    /**
     * Every kind other than 0 takes the else branch; a target of the wrong type fails the cast
     * with ClassCastException.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> CollectionWrappers.wrap(metrics.MetricsCacheSource(((target as EventDispatcher).sessionManager.metricsCache)))
            else -> {
                (target as SysaTorViewModel).isEditing.value = false
                // Returns Unit so this branch still yields a value of type Any?.
                Unit
            }
        }
}
