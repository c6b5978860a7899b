package app.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer

// Renders nothing; only skips its group when nothing changed
object PlaceholderContent : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(it: PaddingValues, composer: Composer, changed: Int) {
        // Skips only when the change bits show nothing changed and the composer allows skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
