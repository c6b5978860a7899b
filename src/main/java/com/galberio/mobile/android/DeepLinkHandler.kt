/*
 * Takes a deep-link Uri, pulls a tracking number from the first tracking query parameter that has
 * a value, and stores it with the nickname on the activity and in AppConfig. It then routes: if
 * the stored terms value is not "CHECKED", or trackingChecked is already true, the user agreement
 * screen opens. Otherwise a valid number opens tracking details, and toSearch picks search or home
 * with target.
 */
package com.galberio.mobile.android

import android.net.Uri
import app.support.AppConfig
import app.support.DeepLinkRoutes
import app.support.PreferenceRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import app.util.StringChecks

class DeepLinkHandler(
    private val activity: MainActivity,
    private val uri: Uri,
    private val toSearch: Boolean,
    private val target: String
) {

    suspend fun handle() {
        val context = activity.applicationContext
        val dataStore = DataStoreManager(context)
        val checkUserTerms = PreferenceRepository.instance().getCheckUserTerms(dataStore)

        val routes = DeepLinkRoutes.routes
        // Each key is compared with each parameter name ignoring case, so TrackNum matches
        // tracknum.
        val trackingParamKeys = listOf("tracknum", "tracknums", "trackingNumber", "inquiryNumber1")

        var trackingNumber = ""

        val allParams = uri.queryParameterNames
        for (param in allParams) {
            for (key in trackingParamKeys) {
                if (key.equals(param, ignoreCase = true)) {
                    val value = uri.getQueryParameter(param)
                    // Only the text before the first slash is kept, so a value of 123/abc yields
                    // 123.
                    trackingNumber = value?.split("/")?.firstOrNull() ?: uri.getQueryParameter(param) ?: ""
                }
            }
            // An empty value does not stop the scan, so a later matching parameter can still
            // supply the number.
            if (trackingNumber.isNotEmpty()) break
        }

        activity.trackCardNumber = trackingNumber
        AppConfig.trackingNumber = trackingNumber
        AppConfig.nickname = uri.getQueryParameter("nickname") ?: ""
        AppConfig.source = "fromTrackCard"

        if (checkUserTerms == "CHECKED" && !activity.homeViewModel.trackingChecked.value) {
            if (StringChecks.isValid(activity.trackCardNumber)) {
                val navController = activity.navController
                activity.navigateToTrackingDetails(navController)
            } else if (!toSearch) {
                activity.navigateToHome(target)
            } else {
                activity.navigateToSearch(target)
            }
        } else
            activity.navController.navigate(StartUpDestination.UserAgreementUI)
    }
}
