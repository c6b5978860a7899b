/*
 * The two channels a user can pick for notifications.
 */
package com.galberio.mobile.android.claims.createclaim.model

enum class NotificationPreference {
    Email,
    Sms,
}
