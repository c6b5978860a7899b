/*
 * Pairs an image resource id with a description resource id; both fields can be reassigned.
 */
package com.galberio.mobile.android.tracking.home.model

data class TutorialItemData(
    var imageRes: Int,
    var descriptionRes: Int
)
