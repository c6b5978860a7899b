/*
 * Runs one of three callbacks chosen by variant and holds no captured state: a disposable-effect
 * body that sets the global current screen logger, or one of two semantics blocks.
 */
package app.tracking.details

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import app.nav.Logger2
import app.analytics3.AppState
import app.support.automationTag

/**
 * Variant 0 is a disposable effect that registers the screen logger;
 * variants 1 and 2 are semantics blocks.
 */
class ScreenEffectHandler(
    private val variant: Int,
) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        when (variant) {
            0 -> {
                AppState.currentScreenLogger =
                    Logger2.forScreen("Authorize Signature Screen")
                // Variant 0 ignores its argument and replaces whatever logger AppState held
                // before.
                return ScreenEffects.DisposeResult()
            }
            1 -> {
                val receiver = argument as SemanticsPropertyReceiver
                receiver.contentDescription = automationTag("")
                return Unit
            }
            else -> {
                val receiver = argument as SemanticsPropertyReceiver
                // Marks the node as a heading, so accessibility services can navigate to it by
                // heading.
                receiver.heading()
                return Unit
            }
        }
    }
}
