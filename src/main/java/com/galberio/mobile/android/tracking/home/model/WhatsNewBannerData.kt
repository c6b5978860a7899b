/*
 * Holds banner visibility, version and features, encodable with kotlinx.serialization and passable
 * as a Parcelable.
 */
package com.galberio.mobile.android.tracking.home.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding can omit any of them and yields a hidden banner with no
 * features.
 */
@Serializable
@Parcelize
data class WhatsNewBannerData(
    val showBanner: Boolean = false,
    val version: String = "",
    var features: List<WhatsNewBannerFeatures> = emptyList()
) : Parcelable
