/*
 * Exposes one composable lambda instance, under group key -1487581049, whose body calls
 * showImageBanner with 0f unless Compose lets it skip.
 */
package claims.details.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object SpacerLambdas {

    @JvmField
    val spacerLambda = composableLambdaInstance(-1487581049, false, ZeroSpacerLambda)
}

/**
 * Invokes showImageBanner(0f).
 */
object ZeroSpacerLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            showImageBanner(0.0f, composer, 0)
        }
    }
}
