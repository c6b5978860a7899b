package androidx.compose.material3

import kotlinx.coroutines.CoroutineScope

/**
 * The project's own block (not a material3 class) that shows a bottom sheet: launched on a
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
