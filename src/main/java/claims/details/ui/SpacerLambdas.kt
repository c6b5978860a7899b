package claims.details.ui

import androidx.compose.runtime.Composer
import N0.g_2 as RestartableLambda

object SpacerLambdas {

    @JvmField
    val spacerLambda = RestartableLambda(-1487581049, ZeroSpacerLambda, false)
}

/**
 * Invokes showImageBanner(0f).
 */
object ZeroSpacerLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A zero argument is passed; changed is 0, so showImageBanner treats its parameters as
            // uncertain.
            showImageBanner(0.0f, composer, 0)
        }
    }
}
