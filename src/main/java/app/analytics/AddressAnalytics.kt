package app.analytics

import app.moremenu.actions.reportProfileMenuEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/** The address form's clicks, reported as the profile menu's links are. */
object AddressAnalytics {
    /** A dropdown of the form (country, state) opened. */
    fun trackDropdownExpanded(userData: UserDataPreference) =
        reportProfileMenuEvent(userData, "Membership Details - Edit Address - Dropdown")
}
