package app.elvirex

import app.support.AnalyticsMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/**
 * Tracks the analytics click on the Proof of Delivery photo card.
 *
 * @param userDataPreference UserDataPreference for getting the current user's data preference.
 */

suspend fun TrackPhotoClick(userDataPreference: UserDataPreference){

    // The action name, option label and page name are fixed strings, so analytics reports depend
    // on their exact spelling.
    AnalyticsMapper.trackAction(userDataPreference, "TrackDetails/DeliveryPhotoCard/Click",
        "Proof of Delivery Photo Unknown Option", "TrackDetails")
}
