/*
 * Builds a signup URL from the locale and navigates to an in-app web view showing it. It then
 * records a tracking event for the create-account card.
 */
package app.home.launchpad

import app.moremenu.actions.trackLaunchPadClick
import app.support.AppConfig
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.util.adobetarget.AdobeBannerWebViewType

class SignupAccountLaunch(
    val locale: String,
    val navigator: androidx.navigation.NavHostController,
    val userPreference: UserDataPreference
) {
    suspend fun launch() {
        link(locale).also {
            // The SHIPPER_ACCOUNT type and the true flag go to the destination unchanged.
            // Navigation is requested before tracking, so the event follows it.
            navigator.navigate(Destination.AdobeBannerWebView(it, AdobeBannerWebViewType.SHIPPER_ACCOUNT, true))
            
            trackLaunchPadClick(
                userPreference,
                "Launch Pad View - FFY Cards - Create Account"
            )
        }
    }
    
    private fun link(str: String): String {
        // The locale goes into the query unencoded, and returnto brings the browser back to the
        // app's valroren deep link.
        return "${AppConfig.signupBaseUrl}doapp/signupopenaccount?loc=$str&returnto=upsmobile://valroren&platform=mobile"
    }
}
