/*
 * Holds the two info bottom-sheet content objects, each wrapped once as an untracked
 * ComposableLambda with a fixed key.
 */
package createclaim.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object SheetComposables {

    val infoSheetFirst: ComposableLambda =
        composableLambdaInstance(-180492147, false, InfoBottomSheetFirstContent)

    val infoSheetSecond: ComposableLambda =
        composableLambdaInstance(1781443879, false, InfoBottomSheetSecondContent)
}
