/*
 * Holds ComposableLambdaInstance wrappers for the create-claim composables, each with a fixed
 * restartGroup key and isRestartGroup false. Only the info bottom sheet text and the themed expand
 * icon are kept as fields. The sample-state screens and the issue header are wrapped in init.
 */
package createclaim.ui

import app.compose.ComposableLambdaInstance

object ClaimScreenLambdas {
    /**
     * Wraps InfoBottomSheetLambda, whose block takes a ColumnScope argument.
     */
    val InfoBottomSheetSpec = ComposableLambdaInstance(
        restartGroup = -1297539214,
        isRestartGroup = false,
        block = InfoBottomSheetLambda
    )
    val ThemedIconSpec = ComposableLambdaInstance(
        restartGroup = -1690029646,
        isRestartGroup = false,
        block = ThemedIconLambda
    )

    // These instances are only constructed, never stored.
    init {
        // init runs once, when the object is first accessed, so these wrappers are built in the
        // same step as the two fields above.
        ComposableLambdaInstance(
            restartGroup = 1088086408,
            isRestartGroup = false,
            block = ClaimStateFormLambdaG
        )
        ComposableLambdaInstance(
            restartGroup = 1353283778,
            isRestartGroup = false,
            block = ClaimStateFormLambdaH
        )
        ComposableLambdaInstance(
            restartGroup = -1302540807,
            isRestartGroup = false,
            block = ReviewStateFormLambda
        )
        ComposableLambdaInstance(
            restartGroup = 429586497,
            isRestartGroup = false,
            block = ClaimStateFormLambdaJ
        )
        ComposableLambdaInstance(
            restartGroup = -702283949,
            isRestartGroup = false,
            block = ClaimStateFormLambdaB
        )
        ComposableLambdaInstance(
            restartGroup = -224413287,
            isRestartGroup = false,
            block = ClaimStateFormLambdaC
        )
        ComposableLambdaInstance(
            restartGroup = -679501103,
            isRestartGroup = false,
            block = ClaimStateFormLambdaD
        )
        ComposableLambdaInstance(
            restartGroup = 1933641017,
            isRestartGroup = false,
            block = RequesterRoleDamagedLambda
        )
    }
}
