package app.support

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * A no-op interaction source that accepts every interaction and never emits any.
 */
class AcceptAllHandler : MutableInteractionSource {
    override val interactions: Flow<Interaction>
        get() = emptyFlow()

    /**
     * Reports success without storing anything, so emitting never fails or waits, and interactions
     * always stays empty.
     */
    override fun tryEmit(interaction: Interaction) = true

    override suspend fun emit(interaction: Interaction) {
        // Do nothing
    }
}
