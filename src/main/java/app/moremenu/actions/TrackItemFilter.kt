/*
 * Two status checks on a home-page track item, and a null item makes both return false.
 */
package app.moremenu.actions

import com.galberio.mobile.android.tracking.home.model.HomePageTrackItem

fun isStatus003WithoutDate(item: HomePageTrackItem?): Boolean {
    return item?.currentStatusCode == "003" && item?.dateValue.isNullOrEmpty()
}

fun isNotStatus003WithEmptyDate(item: HomePageTrackItem?): Boolean {
    // Here a null date fails, and only an empty one passes.
    return item?.currentStatusCode != "003" && item?.dateValue?.isEmpty() == true
}
