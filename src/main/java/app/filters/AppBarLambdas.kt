package app.filters

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the composable lambda used as the app toolbar content; it draws nothing.
 */
object AppBarLambdas {
     /**
      * Built once for the object and reused, so every toolbar shares the same lambda instance.
      */
     val appToolbarLambda = composableLambdaInstance(
        -1447929245,
        false,
        AppToolbarContent
    )
    object AppToolbarContent : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(p1: RowScope, p2: Composer, p3: Int){
            // When nothing changed and the composer allows skipping, the previous output is kept.
            if (p3 and 17 == 16 && p2.skipping) {
                p2.skipToGroupEnd()
            }

        }
    }

}
