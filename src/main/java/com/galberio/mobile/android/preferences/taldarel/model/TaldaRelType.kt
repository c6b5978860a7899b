package com.galberio.mobile.android.preferences.taldarel.model

/**
 * The upgrade options a member picks for packages handed to the postal service, in the order the
 * options screen's analytics count them: not notified, notified, or upgraded to ground automatically.
 */
enum class TaldaRelType {
    DO_NOT_NOTIFY_ME,
    NOTIFY_ME,
    AUTO_UPGRADE_UPS_GROUND,
}
