/*
 * Lists the start-up navigation destinations as one closed, serializable hierarchy, so every route
 * is a subtype here; screens without arguments are objects, and two screens carry optional,
 * defaulted arguments.
 */
package com.galberio.mobile.android.navigation.destination

import kotlinx.serialization.Serializable

@Serializable
sealed class StartUpDestination {

    @Serializable
    data object AppWelcome : StartUpDestination()

    @Serializable
    data object ConsentScreenUI : StartUpDestination()

    /**
     * The flag is nullable and defaults to false, so callers may omit it or pass null explicitly.
     */
    @Serializable
    data class ConsentSettingUI(
        val navigateFromAppSettings: Boolean? = false
    ) : StartUpDestination()

    @Serializable
    data object StartupScreen : StartUpDestination()

    @Serializable
    data object StartUpRoute : StartUpDestination()

    @Serializable
    data object UserAgreementUI : StartUpDestination()

    @Serializable
    data class PushNotificationPermissionScreenUI(
        val navigateFrom: String? = ""
    ) : StartUpDestination()
}
