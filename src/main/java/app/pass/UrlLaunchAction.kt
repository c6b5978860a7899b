/*
 * Holds three no-argument actions chosen by kind. Kind 0 records a screen event and pops the back
 * stack, once per set flag. Kind 1 publishes a failed premium upgrade state on the view model and
 * reports the failure. Every other kind opens the captured URL with an ACTION_VIEW intent from the
 * captured Context.
 */
package app.pass

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.checkout3.ResourceState
import app.premium.upgrade.PremiumUpgradeViewModel
import app.ralvabex.PremiumUpgradeState
import app.ralvabex.UpgradeEventHolder
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref
import premiumupgrade2.PremiumApiErrorReporter
import ups.store.tracking.PelvaVikTracker as StoreTracker
import androidx.navigation.NavHostController
class UrlLaunchAction(val kind: Int, val first: Any?, val second: Any?) : () -> Unit {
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
                    // The flag is cleared only after the pop, so if popBackStack throws, the flag
                    // stays set.
                    flag.element = false
                }
                return;
            }
            1 -> {
                val resource = (second as Resource<*>)
                val premiumState: PremiumUpgradeState = PremiumUpgradeState()
                // Unlike ResourceResultAction, this branch copies errorCode and message straight
                // from the resource without checking them. It also reports a failure on every
                // call.
                premiumState.applyDataState((resource.data as UpgradeEventHolder).dataState)
                premiumState.message = resource.message
                premiumState.errorCode = resource.errorCode
                // The current plan state is read before the new one is published.
                (first as PremiumUpgradeViewModel).planState.value
                (((first as PremiumUpgradeViewModel).planState)).value =
                    ResourceState(premiumState)
                PremiumApiErrorReporter.reportPremiumSubmitApiFailure(
                    resource.errorCode,
                    resource.message
                )

                return Unit;
            }
            else -> {
                // first must be a String; a null makes this cast throw outside the try block, so
                // that error is not caught.
                val url = (first as String)
                val context = second as Context
                // Any Throwable from startActivity is caught, such as ActivityNotFoundException
                // when no app handles the URI, so invoke returns normally.
                try {
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(url)
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } catch (e: Throwable) {
                    Result.failure<Unit>(e)
                }
                return Unit;
            }
        }
    }
}
