/*
 * Groups a feature's name and image with the strings its composables use.
 */
package app.shipping2

import androidx.compose.ui.graphics.painter.Painter

data class FeaturesModel(
    val featureName: String,
    val image: Painter,
    val featureCntDesc: String,
    val featureTestTag: String,
    val iconCntDesc: String,
)
