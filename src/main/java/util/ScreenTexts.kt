package util

import app.support.Analytics
import app.support.AnalyticsMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import java.util.Locale

/** A heading's text as the screens show it: lower case, with its first letter capital. */
fun formatTitle(text: String): String =
    text.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.getDefault()) }

/** The user's part of a screen-view event: the signed-in state and the profile's identifiers. */
fun createAnalyticsUserData(userData: UserDataPreference): Map<String, Any?> =
    AnalyticsMapper.buildScreenViewParams(userData, "", "", null, null, null)

/** Records that the screen [pageName] was shown to the user of [userData]. */
fun trackScreenView(pageName: String, userData: Map<String, Any?>) =
    Analytics.trackView(pageName, userData)
