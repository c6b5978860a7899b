package app.settings

import com.galberio.mobile.android.startup.datamodel.Version

/**
 * Whether the start-up answer's update information makes the update mandatory: an update is
 * available and its type is the blocking one ("IMMEDIATE", the in-app update type that must be
 * installed before the app is used; "FLEXIBLE" updates stay optional). No answer means no update.
 */
fun Version?.requiresForceUpdate(): Boolean =
    this != null && appUpdateAvailable && appUpdateType.equals("IMMEDIATE", ignoreCase = true)
