/*
 * Partially expands the bottom sheet if it is hidden when the effect starts for a given scaffold
 * state; a sheet in any other state is left as it is.
 */
package app.locator

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun VisibilityCoroutine(enrollmentState: BottomSheetScaffoldState) {
    LaunchedEffect(enrollmentState) {
        if (enrollmentState.bottomSheetState.currentValue == SheetValue.Hidden)
            enrollmentState.bottomSheetState.partialExpand()
    }
}
