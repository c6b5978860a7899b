package app.droplocation

import androidx.compose.material3.SheetState as j6_2
/**
 * Suspends while the bottom sheet runs its d() call.
 */
internal suspend fun actionSuspendLambda(confirmBottomSheet: j6_2) {
    confirmBottomSheet.hide()
}
