package com.galberio.mobile.android.claims.createclaim.model

/**
 * Secondary contact that receives claim notifications.
 */
data class NotificationsInfo(
    val secondaryContactName: String = "",
    val secondaryContactEmail: String = "",
)
