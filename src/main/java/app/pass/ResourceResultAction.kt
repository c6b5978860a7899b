/*
 * Holds two no-argument actions chosen by kind. Kind 0 records a screen event and pops the back
 * stack, once per set flag. Every other kind turns a Resource carrying an UpgradeEventHolder into
 * a PremiumUpgradeState and publishes it on the view model's planState, wrapped in a
 * ResourceState. It then either reports a submit failure or records a success span.
 */
package app.pass

import app.checkout3.ResourceState
import app.premium.upgrade.PremiumUpgradeViewModel
import app.ralvabex.PremiumUpgradeState
import app.ralvabex.UpgradeEventHolder
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref
import app.util.StringChecks
import tracing.TraceContext
import premiumupgrade2.PremiumApiErrorReporter
import ups.store.tracking.PelvaVikTracker as StoreTracker
import androidx.navigation.NavHostController
class ResourceResultAction(val kind: Int, val first: Any?, val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val flag = (first as Ref.BooleanRef)
                val navController = (second as NavHostController)
                if (flag.element) {
                    StoreTracker.trackScreenEvent(
                        20,
                        null
                    )
                    navController.popBackStack()
                    flag.element = false
                }
                return;
            }
            else -> {
                val resource = (second as Resource<*>)
                val premiumState: PremiumUpgradeState = PremiumUpgradeState()
                // resource.data must be an UpgradeEventHolder; null or any other type makes the
                // cast throw before any state is published.
                premiumState.upgradeEvent = (resource.data as UpgradeEventHolder).upgradeEvent
                premiumState.applyDataState((resource.data as UpgradeEventHolder).dataState)
                premiumState.message = (resource.data as UpgradeEventHolder).message
                // A valid errorCode replaces the holder's message with the resource's own message,
                // so the published state carries the error text. Otherwise the holder's message is
                // kept.
                if (StringChecks.isValid(resource.errorCode)) {
                    premiumState.errorCode = resource.errorCode
                    premiumState.message = resource.message
                }

                // The current plan state is read before the new one is published.
                (first as PremiumUpgradeViewModel).planState.value
                (((first as PremiumUpgradeViewModel).planState)).value =
                    ResourceState(premiumState)
                // The same check on errorCode chooses between reporting and tracing, so the
                // outcome reported here matches the state published above.
                if (StringChecks.isValid(resource.errorCode)) {
                    PremiumApiErrorReporter.reportPremiumSubmitApiFailure(
                        resource.errorCode,
                        resource.message
                    )
                } else {
                    // Both calls are skipped when there is no current trace context.
                    TraceContext.current()?.startSpan("Premium Upgrade Submit API Success")
                        ?.end()
                    TraceContext.current()?.flush()
                }
                return Unit;
            }
        }
    }
}
