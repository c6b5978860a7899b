package appcore

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/** The parameters sent with an analytics event. */
object AnalyticsParams {
    @JvmStatic
    fun build(userData: UserDataPreference, eventId: String, linkName: String, pageName: String, contentGroup: String): Map<String, String> =
        mapOf(
            "event_id" to eventId,
            "link_name" to linkName,
            "page_name" to pageName,
            "content_group" to contentGroup,
            "login_status" to userData.loginStatus.name,
            "uuid" to userData.uuid,
        )
}
