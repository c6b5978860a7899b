package app.delivery4

import androidx.compose.material3.SheetState as j6_2
import kotlinx.coroutines.CoroutineScope
public class AwaitSheetHideAction(public val enrollmentDialogState: j6_2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until d() on the sheet state returns.
        enrollmentDialogState.hide()
    }
}
