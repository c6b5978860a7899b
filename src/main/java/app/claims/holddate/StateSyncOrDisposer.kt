/*
 * Mode 0 stores a new string in a MutableState and mirrors it into the home state's initial
 * requesterExt. Other modes attach a StartLifecycleObserver, built on a PermissionState, to a
 * lifecycle owner and return a LifecycleObserverRemover for that owner and observer.
 */
package app.claims.holddate

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.address8.StartLifecycleObserver
import app.tracking.details.LifecycleObserverDisposer as LifecycleObserverRemover
import app.dallenor.home.DalleNorHomeState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
@OptIn(ExperimentalPermissionsApi::class)
class StateSyncOrDisposer(
    private val mode: Int,
    private val owner: Any,
    private val extra: Any
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (mode) {
            0 -> {
                val state = owner as MutableState<String>
                val holder = p1 as String
                state.value = holder

                val initialData = (this.extra as DalleNorHomeState)
                    .initialValues
                // This reads back state.value rather than the argument, so requesterExt matches
                // what the state holds after the write.
                initialData.requesterExt = state.value

            }

            else -> {
                val x = owner as LifecycleOwner
                val onDispose = extra as PermissionState
                val observer = StartLifecycleObserver(onDispose)
                val lifecycle = x.lifecycle
                lifecycle.addObserver(observer)
                return LifecycleObserverRemover(x, observer)
            }
        }

        return Unit
    }
}
