package app.delivery4

import androidx.compose.material3.SheetState as j6_2
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState as MutableState2
public class ResetFlagAndAwaitAction(
    public val mutableState2: MutableState2<Boolean>,
    public val enrollmentDialogState: j6_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is cleared before suspending on the sheet state, so it is already false while
        // d() is awaited.
        mutableState2.value = false
        enrollmentDialogState.hide()
    }
}
