package app.shipping2

import androidx.compose.ui.graphics.painter.Painter as c_2

/**
 * Display data for one feature entry, with separate content descriptions for the entry and its
 * icon.
 */
data class FeaturesModel(
    val featureName: String,
    val image: c_2,
    val featureCntDesc: String,
    val featureTestTag: String,
    val iconCntDesc: String,
)
