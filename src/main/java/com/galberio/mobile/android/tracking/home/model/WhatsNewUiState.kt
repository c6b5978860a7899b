package com.galberio.mobile.android.tracking.home.model

/**
 * The layouts of the What's New sheet: the feature it leads with ([primary]) and the features it
 * lists ([features]).
 */
sealed class WhatsNewUiState {
    abstract val primary: WhatsNewBannerFeatures
    abstract val features: List<WhatsNewBannerFeatures>

    data class SingleMainFeature(
        override val primary: WhatsNewBannerFeatures,
        override val features: List<WhatsNewBannerFeatures>
    ) : WhatsNewUiState()

    data class SingleNormalFeature(
        override val primary: WhatsNewBannerFeatures,
        override val features: List<WhatsNewBannerFeatures>
    ) : WhatsNewUiState()

    data class MultiNoMainFeature(
        override val primary: WhatsNewBannerFeatures,
        override val features: List<WhatsNewBannerFeatures>
    ) : WhatsNewUiState()

    data class MultiWithMainFeature(
        override val primary: WhatsNewBannerFeatures,
        val secondary: List<WhatsNewBannerFeatures>,
        override val features: List<WhatsNewBannerFeatures>
    ) : WhatsNewUiState()

    data class WhatsNewWithAnnouncement(
        override val primary: WhatsNewBannerFeatures,
        override val features: List<WhatsNewBannerFeatures>
    ) : WhatsNewUiState()
}
