/*
 * Collects the view model's ims cookie flow and, for each emitted resource whose ImsCookieData and
 * data state are both non-null, hands that data state to DataStateHandler together with three
 * callbacks built from the same resource and view model.
 */
package app.account.flows

import callbacks.ResourceCallback
import com.galberio.mobile.android.util.Resource
import app.screen.compose.DataStateHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.state3.ImsCookieData

class FlowCollectingCoroutine(
    val owner: LorleLioViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val self = owner
        val flow = self.getImsCookie.invoke()
        val collector = StateCollector(self)
        flow.collect(collector)
    }

    class StateCollector(
        val vm: LorleLioViewModel,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Emissions with a null payload or a null data state are dropped without any state
            // change.
            val result = value as Resource<*>
            val holder = result.data as ImsCookieData?
            if (holder != null) {
                val ds = holder.dataState
                if (ds != null) {
                    DataStateHandler.handle(
                        ds,
                        ChargeInfoResultProvider(0, result, vm),
                        ResourceCallback(1, result, vm),
                        ErrorResourceProvider(0, vm, result),)
                }
            }
        }
    }
}
