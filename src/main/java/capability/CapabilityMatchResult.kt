/*
 * Carries one capability matched by a search, with its score and the data needed to display and
 * route to it. Both override strings default to null.
 */
package capability

import app.capability.CapabilityIcon
import app.capability.CapabilityId

data class CapabilityMatchResult(
    val capabilityId: CapabilityId,
    val score: Float,
    val confidence: Confidence?,
    val title: Int?,
    val subtitle: Int?,
    val drawableIcon: CapabilityIcon?,
    val route: String,
    val titleOverride: String? = null,
    val subtitleOverride: String? = null,
)
