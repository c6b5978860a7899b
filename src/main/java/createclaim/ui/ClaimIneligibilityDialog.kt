/*
 * Shows a modal bottom sheet with rounded top corners for a ClaimIneligibilityInfo, delegating the
 * body to IneligibilitySheetContent and the drag handle to BoxedBackdropContent. One coroutine
 * scope and one sheet state are created here and shared with the content, so the content can drive
 * the sheet itself. The dismiss lambda hides the sheet before calling onDismiss. A swipe or scrim
 * tap instead calls onDismiss directly through onDismissRequest.
 */
package createclaim.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import app.ui.theme2.AppColors
import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityInfo
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import kotlinx.coroutines.launch
import theme.DarkThemeChecker

/**
 * Bottom sheet shown when a claim may not be eligible. The user can dismiss it
 * or proceed through [onProceed].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ClaimIneligibilityDialog(
    info: ClaimIneligibilityInfo,
    onDismiss: () -> Unit,
    onProceed: (CreateClaimEvent) -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    val isDark = DarkThemeChecker.isDarkTheme()
    val scope = rememberCoroutineScope()

    // remember keyed on all three inputs keeps one lambda across recompositions and rebuilds it
    // only when one of them changes. onDismiss runs only after hide() returns, so the hide
    // animation finishes before the caller reacts.
    val dismiss: () -> Unit = remember(onDismiss, scope, sheetState) { { scope.launch { sheetState.hide(); onDismiss() } } }

    // Dark theme fills the sheet with the surface color, and light theme uses the highlight color.
    val containerColor = if (isDark) AppColors.surface else AppColors.highlight
    // The scrim behind the sheet is black at 32% opacity.
    val scrimColor = Color.Black.copy(alpha = 0.32f)
    // Only the two top corners are rounded, both by the same dimension, so the bottom edge stays
    // square against the screen.
    val shape = RoundedCornerShape(
        topStart = dimensionResource(2131165317),
        topEnd = dimensionResource(2131165317),
    )

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = shape,
        containerColor = containerColor,
        scrimColor = scrimColor,
        dragHandle = { BoxedBackdropContent(isDark) },
        content = {
            IneligibilitySheetContent(
                info = info,
                dismiss = dismiss,
                scope = scope,
                sheetState = sheetState,
                onProceed = onProceed,
                isDark = isDark,
            )
        },
    )
}
