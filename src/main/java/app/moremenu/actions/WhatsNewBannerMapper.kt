/*
 * Reads the primary banner feature from whichever WhatsNewUiState variant is given.
 */
package app.moremenu.actions

import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerFeatures
import com.galberio.mobile.android.tracking.home.model.WhatsNewUiState

/**
 * The when has no else, so a new WhatsNewUiState subtype stops this compiling until it gets a
 * branch.
 */
fun WhatsNewUiState.primaryFeatureOf(): WhatsNewBannerFeatures = when (this) {
    is WhatsNewUiState.SingleMainFeature -> primary
    is WhatsNewUiState.SingleNormalFeature -> primary
    is WhatsNewUiState.MultiNoMainFeature -> primary
    is WhatsNewUiState.MultiWithMainFeature -> primary
    is WhatsNewUiState.WhatsNewWithAnnouncement -> primary
}
