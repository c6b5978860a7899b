package createclaim.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * The project's own block (not a material3 class, though the build tools had placed it there) that shows a bottom sheet: launched on a
 * coroutine scope it animates [sheetState] open, and [await] does the same from a suspending
 * caller, returning once the sheet is shown, so that two of them show one sheet after the other.
 */
@OptIn(ExperimentalMaterial3Api::class)
class EnrollmentDialogState(private val sheetState: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = await()

    suspend fun await() {
        sheetState.show()
    }
}
