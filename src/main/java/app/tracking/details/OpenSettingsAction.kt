/*
 * Chooses one of two click behaviours by an integer kind and holds two untyped slots whose meaning
 * depends on it. For kind 0 the slots must hold a TrackingDetailsViewModel and a Context. For any
 * other kind they must hold a CoroutineScope and a no-argument callback, which is wrapped in a
 * DismissLambda and launched.
 */
package app.tracking.details

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.nav.Logger2
import app.storelocator.ui.DismissLambda
import app.support.ErrorMessages
import app.tracking.dco.TrackingDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind 0 opens the app's system settings, any other kind runs the dismiss callback in a coroutine.
class OpenSettingsAction(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = primary as TrackingDetailsViewModel
                val context = secondary as Context
                // The flag is cleared before the settings screen is started, so it stays false
                // even when startActivity throws.
                viewModel.driverReleaseEnabled.value = false
                try {
                    context.startActivity(
                        Intent(
                            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        ).apply {
                            addFlags(268435456)
                            // A package URI with this app's own package name selects which app's
                            // details page opens.
                            data = Uri.fromParts("package", context.getPackageName(), null)
                        },
                    )
                } catch (error: Exception) {
                    // Any exception from starting the activity is logged instead of being thrown
                    // to the click handler.
                    Logger2.d(
                        ErrorMessages.messageOf(error),
                        error,
                    )
                }
            }
            else -> (primary as CoroutineScope).launch(
                block = DismissLambda(secondary as () -> Unit, null),
            )
        }
    }
}
