/*
 * Runs one of three deferred actions chosen by $c, with both arguments cast to the types that
 * branch needs. Branch 0 turns on refreshing in HomeViewModel and starts HomeRefreshLambda in the
 * given scope. Branch 1 copies a data state into a new DorroLioUiState on EatnRecoveryViewModel.
 * Any other value builds a position through a controller callback and returns it.
 */
package app.home

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import label.ui.DorroLioStateHolder
import label.ui.DorroLioUiState
import params.RequestParams
import app.evtevia.EatnRecoveryViewModel
import request.RequestBuilderHolder
import selrirel.async.StateHolder
import app.account3.HomeViewModel

class StateUpdateTask(@JvmField val `$c`: Int, @JvmField val `$this`: Any?, @JvmField val `$result`: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (`$c`) {
            0 -> {
                `$this` as HomeViewModel
                `$result` as CoroutineScope
                // The refreshing flag is set on the calling thread before the coroutine starts, so
                // the flag is already on when the launch happens.
                `$this`.setRefreshing(true)
                `$result`.launch {
                    HomeRefreshLambda(`$this`)
                }
                Unit
            }
            1 -> {
                `$this` as Resource<DorroLioStateHolder>
                `$result` as EatnRecoveryViewModel
                val eatnState = DorroLioUiState(0)
                var eatnState2 = eatnState
                // Needs non-null resource data; a null data value throws NullPointerException.
                // Only dataState is carried over into the fresh state.
                eatnState2.setDataState(`$this`.data!!.dataState)
                `$result`.eatnState.value = `$result`.uiState.value.copy(eatnState2)
                Unit
            }
            else -> {
                `$this` as RequestBuilderHolder
                `$result` as RequestParams
                val computeResult = { `$this`.buildPosition(`$result`) }
                // Filled in by the callback before it is read below
                lateinit var result: Any
                `$this`.controller.handleActionResult("positioner", `$this`.dispatcher) {
                    result = computeResult()
                }
                // Reading before handleActionResult has run the callback throws
                // UninitializedPropertyAccessException, so the callback must run synchronously
                // before this call returns.
                result
            }
        }
    }
}
