package createclaim.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavHostController
import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityNavAction
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.navigation.destination.TrackDestination
import app.di.LogHelper
import app.support.AppConfig
import app.support.LocaleConfig.LocaleResolver as LocaleParser

/**
 * Handles navigation based on user actions on the Claim Ineligibility screen:
 * - Track tab → tracking details for the tracking number
 * - Claim details → claim details for the tracking number
 * - Browser → opens the provided URL, or the claims dashboard, in an external browser
 * - Dismiss → nothing to do here
 *
 * @param action The navigation action chosen by the user
 * @param trackingNumber The tracking number passed to the destination screen
 * @param navController The NavController to perform navigation
 * @param context Android Context used to start the browser activity
 */
fun handleClaimIneligibilityNavigation(
    action: ClaimIneligibilityNavAction,
    trackingNumber: String,
    navController: NavHostController,
    context: Context
) {
    when (action) {
        is ClaimIneligibilityNavAction.TrackTab -> {
            navController.navigate(
                TrackDestination.TrackingDetailsScreen(trackingNumber)
            )
        }

        is ClaimIneligibilityNavAction.ClaimDetails -> {
            navController.navigate(
                Destination.ClaimsDetailsUIScreen(trackingNumber = trackingNumber)
            )
        }

        // Falls back to the claims dashboard when no URL is provided
        is ClaimIneligibilityNavAction.Browser -> {
            // Any failure, including no activity for the VIEW intent or an exception thrown by
            // urlProvider, is logged and swallowed rather than crashing.
            try {
                // A missing provider or one returning null falls back to the dashboard URL.
                // "claims/dashboard" is appended directly, so allGroupProapp must end with a
                // slash. The loc value comes from the parsed global locale.
                val url = action.urlProvider?.invoke()
                    ?: "${AppConfig.baseUrl}claims/dashboard?loc=${LocaleParser.parseLocale(AppConfig.claimsLocale)}"
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                )
            } catch (e: Exception) {
                LogHelper.logMessage("handleClaimIneligibilityNavigation Browser error: ", e.message)
            }
        }

        is ClaimIneligibilityNavAction.Dismiss -> {
            // Nothing to do here
        }
    }
}
