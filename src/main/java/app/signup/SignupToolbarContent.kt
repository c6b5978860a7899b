/*
 * Holds two prebuilt composable lambdas for the signup screens: an empty toolbar row body, and an
 * animated-visibility body that draws PrivacyScreens.HeaderRow. Each one is created once with
 * composableLambdaInstance using a fixed key, so the same instances are reused.
 */
package app.signup

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.signup3.PrivacyScreens
import kotlin.Unit
import kotlin.jvm.functions.Function3

object SignupToolbarContent {
    val appToolbarContent =
        composableLambdaInstance(
            640902578,
            false,
            object : Function3<RowScope, Composer, Int, Unit> {
                override fun invoke(
                    scope: RowScope,
                    composer: Composer,
                    changed: Int,
                ) {
                    // Nothing to draw; skip the group when the composer allows it.
                    if ((changed and 0x11) == 16 && composer.skipping) {
                        // A skip happens only when changed masked with 0x11 equals 16 and the
                        // composer is skipping; for example, changed=16 can skip, while changed=17
                        // gives 17 and never skips.
                        composer.skipToGroupEnd()
                    }
                }
            },
        )

    val animatedVisibilityContent =
        composableLambdaInstance(
            726096189,
            false,
            object : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
                override fun invoke(
                    scope: AnimatedVisibilityScope,
                    composer: Composer,
                    changed: Int,
                ) {
                    PrivacyScreens.HeaderRow(composer, 0)
                }
            },
        )
}
