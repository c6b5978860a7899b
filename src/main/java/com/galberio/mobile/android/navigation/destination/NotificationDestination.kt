/*
 * Sealed, serializable set of navigation destinations for the notification screens; objects carry
 * no arguments, while the data classes carry the values a screen needs.
 */
package com.galberio.mobile.android.navigation.destination

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
sealed class NotificationDestination {

    @Serializable
    data object NotificationRoute : NotificationDestination()

    @Serializable
    data object NotificationUI : NotificationDestination()

    @Serializable
    data object TextNotificationsUI : NotificationDestination()

    @Serializable
    data object PushNotificationUI : NotificationDestination()

    @Serializable
    data class EmailNotificationUI(@Required val isRefresh: Boolean = true, val prefList: Boolean) :
        NotificationDestination() {
        /** Whether the e-mail alerts screen reads its list again (the screen's name for isRefresh). */
        val isEmailListRefreshRequired: Boolean get() = isRefresh
    }

    @Serializable
    data object AddEmailUI : NotificationDestination()

    /**
     * Each argument may be null; omitted ones decode to "" or -1.
     */
    @Serializable
    data class AddEmailPrefUI(
        val email: String? = "",
        val uName: String? = "",
        val emailIndex: Int? = -1,
    ) : NotificationDestination()
}
