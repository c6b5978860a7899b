package app.home

import androidx.compose.foundation.layout.PaddingValues as F0_2
import androidx.compose.runtime.Composer

// Renders nothing; only skips its group when nothing changed
object PlaceholderContent : (F0_2, Composer, Int) -> Unit {
    override fun invoke(it: F0_2, composer: Composer, changed: Int) {
        // Skips only when the change bits show nothing changed and the composer allows skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
