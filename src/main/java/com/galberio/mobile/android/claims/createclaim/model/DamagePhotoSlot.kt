/*
 * Names the three photo slots keyed in DamageDetailsState.photos.
 */
package com.galberio.mobile.android.claims.createclaim.model

enum class DamagePhotoSlot {
    Outside,
    DamagedItem,
    ShippingLabel
}
