/*
 * Suspends until the given bottom sheet has finished hiding.
 */
package app.droplocation

import androidx.compose.material3.SheetState
internal suspend fun actionSuspendLambda(confirmBottomSheet: SheetState) {
    confirmBottomSheet.hide()
}
