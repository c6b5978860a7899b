/*
 * Ties each promo feature constant to its string key, here "track-screen".
 */
package com.galberio.mobile.android.util.adobetarget

enum class PromoFeatureType(val value: String) {
    TRACK_SCREEN_BANNER("track-screen")
}
